package z0;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the obfuscated MethodCallsLogger: which observer methods one dispatch has called. */
public class n_2 {
    public final Map<String, Integer> a = new HashMap<>();
}
