package w0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Stand-in for the obfuscated FragmentPagerAdapter: a real PagerAdapter whose count, pages and titles
 * come from {@code c()}, {@code f(i)} and {@code d(i)}. Each page's fragment is created (z), its view
 * made (onCreateView) and resumed (E), then again with each resume of the activity; the page that becomes current hears {@code S(true)}.
 */
public abstract class w_2 extends PagerAdapter {
    public final r_2 fragmentManager;
    private Fragment current;

    public w_2(r_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment f(int position);

    public abstract int c();

    public CharSequence d(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return d(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = f(position);
        if (fragment.view == null) {
            fragment.host = fragmentManager.host;
            fragment.z(null);
            fragment.view = fragment.onCreateView(LayoutInflater.from(container.getContext()), container, null);
            container.addView(fragment.view);
            fragment.E();
            fragmentManager.fragments.add(fragment);
        } else if (fragment.view.getParent() == null) {
            container.addView(fragment.view);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((Fragment) object).view);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object != current) {
            if (current != null) {
                current.S(false);
            }
            current = (Fragment) object;
            current.S(true);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).view == view;
    }
}
