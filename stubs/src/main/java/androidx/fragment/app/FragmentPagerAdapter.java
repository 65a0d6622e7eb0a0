package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Stand-in for androidx's FragmentPagerAdapter: a real PagerAdapter whose pages come from
 * {@code getItem(i)}. Each page's fragment is created, its view made and resumed, then again with
 * each resume of the activity; the page that becomes current hears {@code setUserVisibleHint(true)}.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    private Fragment current;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        if (fragment.view == null) {
            // Lifecycle methods run directly here, with no FragmentManager transaction as in
            // androidx.
            fragment.host = fragmentManager.host;
            fragment.onCreate(null);
            fragment.view = fragment.onCreateView(LayoutInflater.from(container.getContext()), container, null);
            container.addView(fragment.view);
            fragment.onResume();
            fragmentManager.fragments.add(fragment);
        } else if (fragment.view.getParent() == null) {
            container.addView(fragment.view);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view leaves; androidx detaches the fragment in a transaction, which also
        // destroys its view.
        container.removeView(((Fragment) object).view);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object != current) {
            if (current != null) {
                current.setUserVisibleHint(false);
            }
            current = (Fragment) object;
            current.setUserVisibleHint(true);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).view == view;
    }
}
