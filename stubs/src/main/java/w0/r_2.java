package w0;

import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the obfuscated FragmentManager: it knows the activity that hosts its fragments and
 * resumes the created ones, and those they host, when the activity resumes.
 */
public class r_2 {
    public final e_2 host;
    final List<Fragment> fragments = new ArrayList<>();

    public r_2(e_2 host) {
        this.host = host;
    }

    void resume() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.E();
            if (fragment.children != null) {
                fragment.children.resume();
            }
        }
    }
}
