package com.galdeVik.pedro.gymWorkoutPlan.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import java.lang.reflect.Array;
import java.util.WeakHashMap;


/**
 * Acts as a nested-scroll parent for its children and as a child of its own parent, forwarding
 * what it receives through nestedScrollingHelper.
 */
public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {
    public final NestedScrollingChildHelper nestedScrollingHelper = new NestedScrollingChildHelper(this);

    public NestedCoordinatorLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Enabled here so that forwarding to the outer parent works from the start.
        setNestedScrollingEnabled(true);
    }

    @Override
    public final boolean dispatchNestedFling(float f, float f2, boolean z) {
        return this.nestedScrollingHelper.dispatchNestedFling(f, f2, z);
    }

    @Override
    public final boolean dispatchNestedPreFling(float f, float f2) {
        return this.nestedScrollingHelper.dispatchNestedPreFling(f, f2);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int i, int i2, int[] iArr, int[] iArr2) {
        return this.nestedScrollingHelper.dispatchNestedPreScroll(i, i2, iArr, iArr2, 0);
    }

    @Override
    public final boolean dispatchNestedScroll(int i, int i2, int i3, int i4, int[] iArr) {
        return this.nestedScrollingHelper.dispatchNestedScroll(i, i2, i3, i4, iArr, 0);
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        // Only type 0 is checked; a parent for another type is not reported.
        return this.nestedScrollingHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return this.nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public final boolean onNestedFling(View view, float f, float f2, boolean z) {
        super.onNestedFling(view, f, f2, z);
        return this.nestedScrollingHelper.dispatchNestedFling(f, f2, z);
    }

    @Override
    public final boolean onNestedPreFling(View view, float f, float f2) {
        boolean consumedBySuper = super.onNestedPreFling(view, f, f2);
        // The dispatch sits on the left of ||, so it always runs; the fling counts as consumed if
        // either side took it.
        return this.nestedScrollingHelper.dispatchNestedPreFling(f, f2) || consumedBySuper;
    }

    @Override
    public final void onNestedPreScroll(View view, int i, int i2, int[] iArr) {
        // Row 0 holds what this layout's children consume and row 1 what the outer parent
        // consumes. Both get the original dx/dy, and the totals are summed, e.g. (0,10) + (0,5)
        // gives (0,15).
        int[][] iArr2 = (int[][]) Array.newInstance(Integer.TYPE, new int[]{2, 2});
        onNestedPreScroll(view, i, i2, iArr2[0], 0);
        dispatchNestedPreScroll(i, i2, iArr2[1], null);
        iArr[0] = iArr2[0][0] + iArr2[1][0];
        iArr[1] = iArr2[0][1] + iArr2[1][1];
    }

    @Override
    public final void onNestedScroll(View view, int i, int i2, int i3, int i4) {
        // The scroll is handled locally first and then forwarded unchanged to the outer parent.
        onNestedScroll(view, i, i2, i3, i4, 0);
        dispatchNestedScroll(i, i2, i3, i4, null);
    }

    @Override
    public final boolean onStartNestedScroll(View view, View view2, int i) {
        boolean startedBySuper = onStartNestedScroll(view, view2, i, 0);
        // startNestedScroll is on the left of ||, so it always runs; this returns true if either
        // side accepts.
        return startNestedScroll(i) || startedBySuper;
    }

    @Override
    public final void onStopNestedScroll(View view) {
        // The local nested scroll is stopped before the outer one.
        onStopNestedScroll(view, 0);
        stopNestedScroll();
    }

    @Override
    public void setNestedScrollingEnabled(boolean z) {
        // The helper stops a running nested scroll when scrolling was enabled before this change.
        this.nestedScrollingHelper.setNestedScrollingEnabled(z);
    }

    @Override
    public final boolean startNestedScroll(int i) {
        return this.nestedScrollingHelper.startNestedScroll(i, 0);
    }

    @Override
    public final void stopNestedScroll() {
        this.nestedScrollingHelper.stopNestedScroll(0);
    }
}
