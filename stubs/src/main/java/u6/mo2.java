package u6;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ads SDK's ad request builder; {@code d} holds test device ids. */
public class mo2 {
    public final Set<String> d = new HashSet<>();
}
