/*
 * Serves ViewPager pages from a public list that callers must fill before setting the adapter; the
 * page count and page i are read straight from that list.
 */
package app.download.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DownloadTabsAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public DownloadTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
