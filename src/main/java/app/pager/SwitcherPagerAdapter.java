/*
 * A ViewPager adapter over parallel lists of fragments and titles. Between startUpdate and
 * finishUpdate, instantiateItem and destroyItem queue add, attach and detach operations on one
 * lazily begun FragmentTransaction, and finishUpdate commits it synchronously. Each page's
 * fragment is tagged with the pager id and its position, so a fragment already in the manager is
 * reattached rather than added twice. setPrimaryItem tracks the current page, switches menu
 * visibility and the user-visible hint, and gives nested scrolling only to that page's view. No
 * pager state is saved or restored.
 */
package app.pager;

import android.os.Parcelable;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import viewpager.BasePagerAdapter;

public final class SwitcherPagerAdapter extends BasePagerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * Indexed in step with titles: page n shows fragments[n] under titles[n]. Both lists start
     * empty, and nothing in this class adds to them.
     */
    public final ArrayList fragments;
    public final ArrayList titles;
    /**
     * Shared by every instantiate and destroy call in one update pass. It is null outside a pass
     * and after a commit.
     */
    public FragmentTransaction curTransaction = null;
    /**
     * The page last passed to setPrimaryItem. It is cleared when that fragment is detached.
     */
    public Fragment currentPrimary = null;
    /**
     * Set during a commit, so a re-entrant finishUpdate does not commit the same transaction a
     * second time.
     */
    public boolean committing;

    public SwitcherPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.titles = new ArrayList();
        this.fragments = new ArrayList();
    }

    @Override // viewpager.BasePagerAdapter
    public final void destroyItem(ViewPager viewPager, int pos, Object item) {
        Fragment fragment = (Fragment) item;
        // Begins the pass's transaction on first use, whichever of destroyItem or instantiateItem
        // runs first.
        if (this.curTransaction == null) {
            FragmentManager manager = this.fragmentManager;
            this.curTransaction = manager.beginTransaction();
        }
        // Detach, not remove: the fragment stays in the FragmentManager under its tag, so
        // instantiateItem can find it and reattach it later.
        this.curTransaction.detach(fragment);
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override // viewpager.BasePagerAdapter
    public final void finishUpdate(ViewPager viewPager) {
        FragmentTransaction transaction = this.curTransaction;
        if (transaction != null) {
            // When a commit is already running, this call skips committing but still drops the
            // transaction below.
            if (!this.committing) {
                try {
                    this.committing = true;
                    // commitNow applies the queued operations before returning, so page views
                    // exist when the pager lays out. The AllowingStateLoss form also runs after
                    // the host has saved its state.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.committing = false;
                }
            }
            this.curTransaction = null;
        }
    }

    @Override // viewpager.BasePagerAdapter
    public final int getCount() {
        return this.fragments.size();
    }

    @Override // viewpager.BasePagerAdapter
    public final CharSequence getPageTitle(int pos) {
        // Throws IndexOutOfBoundsException if titles is shorter than fragments.
        return (CharSequence) this.titles.get(pos);
    }

    @Override // viewpager.BasePagerAdapter
    public final Object instantiateItem(ViewPager viewPager, int pos) {
        if (this.curTransaction == null) {
            FragmentManager manager = this.fragmentManager;
            this.curTransaction = manager.beginTransaction();
        }
        // Tag example: pager id 2131 and position 3 give "android:switcher:2131:3". The same tag
        // is used in add(), so a later call finds that fragment again.
        long itemId = pos;
        Fragment fragment = this.fragmentManager.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + itemId);
        // Reattach if the manager already holds this page, for example after destroyItem detached
        // it. Otherwise add the list's fragment into the pager's container.
        if (fragment != null) {
            this.curTransaction.attach(fragment);
        } else {
            fragment = (Fragment) this.fragments.get(pos);
            this.curTransaction.add(viewPager.getId(), fragment, "android:switcher:" + viewPager.getId() + ":" + itemId);
        }
        // Non-primary pages start with their menu hidden and the user-visible hint off.
        // setPrimaryItem turns both on for the current page.
        if (fragment != this.currentPrimary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override // viewpager.BasePagerAdapter
    public final boolean isViewFromObject(View view, Object item) {
        return ((Fragment) item).getView() == view;
    }

    @Override // viewpager.BasePagerAdapter
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override // viewpager.BasePagerAdapter
    public final Parcelable saveState() {
        return null;
    }

    @Override // viewpager.BasePagerAdapter
    public final void setPrimaryItem(ViewPager viewPager, int pos, Object item) {
        Fragment fragment = (Fragment) item;
        Fragment fragment2 = this.currentPrimary;
        // Only when the primary page changes does the old page lose its menu and hint and the new
        // page gain them.
        if (fragment != fragment2) {
            if (fragment2 != null) {
                fragment2.setMenuVisibility(false);
                this.currentPrimary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimary = fragment;
        }
        // This part runs on every call, even when the page is unchanged. It casts the root view to
        // NestedScrollView, so a page whose root is any other view throws ClassCastException.
        if (fragment.getView() != null) {
            // Only the primary page's scroll view takes part in nested scrolling
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                viewPager.getChildAt(i).setNestedScrollingEnabled(false);
            }
            ((NestedScrollView) fragment.getView()).setNestedScrollingEnabled(true);
            // Requests a layout pass once the nested-scrolling flags have changed.
            viewPager.requestLayout();
        }
    }

    @Override // viewpager.BasePagerAdapter
    public final void startUpdate(ViewPager viewPager) {
        // Both the tag scheme and the add() container use the pager's id, so an id of -1
        // (View.NO_ID) is rejected before any page is built.
        if (viewPager.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
