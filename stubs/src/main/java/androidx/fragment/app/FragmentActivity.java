package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for androidx's FragmentActivity (the fragment library is left out of the build): its
 * fragment manager's fragments are resumed with the activity.
 */
public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only resume reaches fragments here; androidx dispatches every lifecycle stage to them.
        fragmentManager.resume();
    }
}
