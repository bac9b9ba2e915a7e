/*
 * Makes a CoordinatorLayout that is also a nested-scrolling child. Scrolls and flings from its
 * scrolling descendants are handled by its own behaviors and then passed on to its
 * nested-scrolling ancestors. The on-methods take events from descendants, run the
 * CoordinatorLayout handling, and re-dispatch them through the dispatch methods, which all
 * delegate to one NestedScrollingChildHelper. Helper calls that take an input type pass 0, the
 * touch type.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import java.lang.reflect.Array;
import java.util.WeakHashMap;


public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {
    /**
     * Tracks the nested-scrolling parent and the enabled flag for this view in its role as a
     * child.
     */
    public final NestedScrollingChildHelper nestedScrollingHelper = new NestedScrollingChildHelper(this);

    public NestedCoordinatorLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Scrolling is enabled from construction, so events can reach ancestors without any
        // further setup.
        setNestedScrollingEnabled(true);
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0);
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return this.nestedScrollingHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return this.nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public final boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        super.onNestedFling(target, velocityX, velocityY, consumed);
        // The CoordinatorLayout's own fling result is dropped. Only whether an ancestor consumed
        // the fling is returned.
        return this.nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean consumedBySuper = super.onNestedPreFling(target, velocityX, velocityY);
        // The ancestor dispatch sits left of ||, so it always runs, even when the behaviors
        // already consumed the pre-fling.
        return this.nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY) || consumedBySuper;
    }

    @Override
    public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // This is a zero-filled 2x2 table: row 0 collects what the behaviors consume and row 1
        // what ancestors consume. Both are offered the full dx and dy.
        int[][] consumedByRow = (int[][]) Array.newInstance(Integer.TYPE, new int[]{2, 2});
        onNestedPreScroll(target, dx, dy, consumedByRow[0], 0);
        dispatchNestedPreScroll(dx, dy, consumedByRow[1], null);
        // Each total is a sum. If the behaviors take dy 30 and an ancestor takes dy 10 of a 50
        // scroll, consumed[1] reports 40.
        consumed[0] = consumedByRow[0][0] + consumedByRow[1][0];
        consumed[1] = consumedByRow[0][1] + consumedByRow[1][1];
    }

    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, 0);
        // Ancestors get the same consumed and unconsumed amounts this layout received, not what
        // its behaviors left over.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    @Override
    public final boolean onStartNestedScroll(View child, View target, int axes) {
        boolean startedBySuper = onStartNestedScroll(child, target, axes, 0);
        // Both calls run: the super result is computed first, and startNestedScroll stands left of
        // ||. So ancestors are joined whatever the behaviors decided.
        return startNestedScroll(axes) || startedBySuper;
    }

    @Override
    public final void onStopNestedScroll(View target) {
        onStopNestedScroll(target, 0);
        // Ends this layout's own nested scroll toward its ancestors after the behaviors have been
        // told.
        stopNestedScroll();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // The helper stops a running nested scroll when scrolling was enabled before this change.
        this.nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return this.nestedScrollingHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        this.nestedScrollingHelper.stopNestedScroll(0);
    }
}
