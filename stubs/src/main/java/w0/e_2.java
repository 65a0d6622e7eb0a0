package w0;

import android.app.Activity;

/**
 * Stand-in for the obfuscated FragmentActivity: {@code v()} gives its fragment manager, whose
 * fragments are resumed with the activity.
 */
public class e_2 extends Activity {
    private final r_2 fragmentManager = new r_2(this);

    public r_2 v() {
        return fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.resume();
    }
}
