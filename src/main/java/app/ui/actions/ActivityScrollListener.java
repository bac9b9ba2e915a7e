package app.ui.actions;

import android.view.ViewTreeObserver;

/**
 * Scroll listener registered by the sales activities; it takes no action
 * on scroll.
 */
public final class ActivityScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final int mode; // 0 = promotion, 1 = renewal, 2 = renewal V2, otherwise annual plan offer

    public ActivityScrollListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onScrollChanged() {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;

        }
    }
}
