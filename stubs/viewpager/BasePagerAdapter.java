// Stand-in for the ViewPager adapter base under the name SwitcherPagerAdapter extends: androidx's
// PagerAdapter, whose container callbacks hand on to the ViewPager-typed ones its subclass overrides.
package viewpager;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Unlike androidx PagerAdapter, whose container callbacks accept any ViewGroup, each callback here
 * casts the container to ViewPager, so another container throws ClassCastException.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    public abstract void destroyItem(ViewPager viewPager, int position, Object object);

    public abstract void finishUpdate(ViewPager viewPager);

    public abstract Object instantiateItem(ViewPager viewPager, int position);

    public abstract void setPrimaryItem(ViewPager viewPager, int position, Object object);

    public abstract void startUpdate(ViewPager viewPager);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem((ViewPager) container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        finishUpdate((ViewPager) container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateItem((ViewPager) container, position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        setPrimaryItem((ViewPager) container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        startUpdate((ViewPager) container);
    }
}
