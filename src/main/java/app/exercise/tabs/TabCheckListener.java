/*
 * Keeps three MaterialButtons in step with a ViewPager2. When a page is selected, the button for
 * that page is checked: page 0 checks the first, page 1 the second and page 2 the third. The index
 * given at construction picks a switch branch, but both branches map pages the same way, so the
 * outcome does not depend on it.
 */
package app.exercise.tabs;

import com.google.android.material.button.MaterialButton;

import androidx.viewpager2.widget.ViewPager2;

public final class TabCheckListener extends ViewPager2.OnPageChangeCallback {
    public final int index;

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;

    public TabCheckListener(MaterialButton button, MaterialButton secondButton, MaterialButton thirdButton, int i) {
        index = i;
        firstButton = button;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public final void onPageSelected(int i) {
        switch (index) {
            case 0:
                if (i == 0) {
                    firstButton.setChecked(true);
                    return;
                } else if (i == 1) {
                    secondButton.setChecked(true);
                    return;
                } else if (i != 2) {
                    return;
                } else {
                    thirdButton.setChecked(true);
                    return;
                }
            default:
                if (i == 0) {
                    firstButton.setChecked(true);
                    return;
                } else if (i == 1) {
                    secondButton.setChecked(true);
                    return;
                } else if (i != 2) {
                    return;
                } else {
                    thirdButton.setChecked(true);
                    return;
                }
        }
    }
}
