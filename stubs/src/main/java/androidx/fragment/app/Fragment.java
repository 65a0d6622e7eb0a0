package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx's Fragment (the fragment library is left out of the build), hosted by
 * {@link FragmentPagerAdapter}.
 */
public class Fragment {
    public FragmentActivity host;
    public View view;
    public FragmentManager children;
    public boolean userVisibleHint = true;

    public void onCreate(Bundle savedInstanceState) {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {}

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public Context getContext() {
        return host;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    /**
     * This stub calls host directly, so an unattached fragment throws NullPointerException, while
     * androidx throws IllegalStateException.
     */
    public final String getString(int resId) {
        return host.getString(resId);
    }

    public FragmentManager getChildFragmentManager() {
        if (children == null) {
            children = new FragmentManager(host);
        }
        return children;
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}
