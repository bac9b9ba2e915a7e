// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt and app/holder/MultiHolder.kt (Material extended-FAB sizing).
package fabs;

import android.view.View;

/** The button measured for a size strategy. */
public final class ButtonSize {
    public final View button;

    public ButtonSize(View button) {
        this.button = button;
    }

    public int getWidth() {
        return button.getMeasuredWidth();
    }

    public int getHeight() {
        return button.getMeasuredHeight();
    }
}
