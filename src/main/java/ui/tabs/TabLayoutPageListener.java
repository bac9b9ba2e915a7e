/*
 * Keeps a TabLayout in step with a pager: a records each scroll state, b forwards scroll progress,
 * and c selects the tab at a new position. The flags in b and c come from the current and previous
 * scroll states that a stores.
 */
package ui.tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/** Listener para monitorear cambios en un ViewPager2 y sincronizar con TabLayout. */
public final class TabLayoutPageListener extends K2.h_2 {
    /**
     * Held weakly so this listener does not keep the TabLayout alive; each method skips its work
     * once the reference is cleared.
     */
    public final WeakReference layoutRef;
    public int previousScrollState;
    public int scrollState;

    public TabLayoutPageListener(TabLayout tabLayout) {
        this.layoutRef = new WeakReference(tabLayout);
        this.scrollState = ViewPager2.SCROLL_STATE_IDLE;
        this.previousScrollState = ViewPager2.SCROLL_STATE_IDLE;
    }

    @Override // K2.h_2
    public void a(int state) {
        this.previousScrollState = this.scrollState;
        this.scrollState = state;

        TabLayout tabLayout = (TabLayout)this.layoutRef.get();
        if (tabLayout != null) {
            tabLayout.i0 = this.scrollState;
        }
    }

    @Override // K2.h_2
    public void b(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = (TabLayout)this.layoutRef.get();
        if (tabLayout != null) {
            // While settling, text updates only if the settle followed a drag, and the indicator
            // only if it did not start from idle: IDLE then SETTLING gives false, false, while
            // DRAGGING then SETTLING gives true, true.
            boolean updateText = this.scrollState != ViewPager2.SCROLL_STATE_SETTLING || this.previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
            boolean updateIndicator = this.scrollState != ViewPager2.SCROLL_STATE_SETTLING || this.previousScrollState != ViewPager2.SCROLL_STATE_IDLE;
            tabLayout.m(position, positionOffset, updateText, updateIndicator, false);
        }
    }

    @Override // K2.h_2
    public void c(int position) {
        TabLayout tabLayout = (TabLayout)this.layoutRef.get();
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            boolean updateIndicator = this.scrollState == ViewPager2.SCROLL_STATE_IDLE || (this.scrollState == ViewPager2.SCROLL_STATE_SETTLING && this.previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
            tabLayout.k(tabLayout.g(position), updateIndicator);
        }
    }
}
