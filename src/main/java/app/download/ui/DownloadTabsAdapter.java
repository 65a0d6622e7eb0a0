package app.download.ui;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import w0.r_2;
import w0.w_2;

/**
 * Serves pages from a list the caller fills; a page's index is its insertion order.
 */
public class DownloadTabsAdapter extends w_2{
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public DownloadTabsAdapter(r_2 fm) {
        super(fm);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public Fragment f(int i) {
        return fragments.get(i);
    }
}
