package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import w0.e_2;
import w0.r_2;

/**
 * Stand-in for the app's obfuscated Fragment, hosted by {@code w0.w_2}: z = onCreate, E() = onResume
 * (field E = called), S = setUserVisibleHint (field D), f() = context, j() = activity, s = getString,
 * i() = child fragment manager.
 */
public class Fragment {
    public e_2 host;
    public View view;
    public r_2 children;
    public boolean D = true;
    public boolean E;

    public void z(Bundle savedInstanceState) {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void E() {
        E = true;
    }

    public void S(boolean isVisibleToUser) {
        D = isVisibleToUser;
    }

    public Context f() {
        return host;
    }

    public e_2 j() {
        return host;
    }

    public final String s(int resId) {
        return host.getString(resId);
    }

    public r_2 i() {
        if (children == null) {
            children = new r_2(host);
        }
        return children;
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}
