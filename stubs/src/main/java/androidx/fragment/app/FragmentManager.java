package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx's FragmentManager: it knows the activity that hosts its fragments and
 * resumes the created ones, and those they host, when the activity resumes.
 */
public class FragmentManager {
    public final FragmentActivity host;
    final List<Fragment> fragments = new ArrayList<>();

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    void resume() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.onResume();
            if (fragment.children != null) {
                fragment.children.resume();
            }
        }
    }
}
