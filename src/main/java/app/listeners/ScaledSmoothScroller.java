/*
 * Smooth scroller that centres the target view inside the box and scrolls at a pace of 100 divided
 * by the screen's densityDpi. The mode field is stored, but every method returns the same value
 * for every mode.
 */
package app.listeners;

import android.content.Context;
import android.util.DisplayMetrics;

import scroll.LinearSmoothScroller;

public final class ScaledSmoothScroller extends LinearSmoothScroller {
    public final int mode;

    public ScaledSmoothScroller(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    // Offset that puts the centre of the view on the centre of the box
    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (this.mode) {
            default: {
                // Example: a box from 0 to 100 and a view from 20 to 40 give (50 + 0) - (10 + 20)
                // = 20. The halves use integer division, so odd sizes round toward zero.
                return (((boxEnd - boxStart) / 2) + boxStart) - (((viewEnd - viewStart) / 2) + viewStart);
            }
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 0: {
                // Example: densityDpi 400 gives 0.25; denser screens give smaller values.
                return 100.0f / displayMetrics.densityDpi;
            }
            default: {
                return 100.0f / displayMetrics.densityDpi;
            }
        }
    }

    @Override
    public final int g() {
        switch (this.mode) {
            case 0: {
                return 0;
            }
            default: {
                return 0;
            }
        }
    }
}
