/*
 * Handles taps on the floating menu entries. For its mode it stores a position under
 * LAST_POSITION_FLOATING_MENU_CLICK, calls openTab with id 2131361938 and that position, then
 * marks the same position as the selected floating item.
 */
package app.main;

import android.view.View;

import app.billing2.AppHelpers;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

public final class NavigationItemClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;

    public NavigationItemClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The saved value, the tab index and the selected item are the same number in every
        // branch: modes 0 to 2 map to themselves, and any other mode, such as 7 or -1, is treated
        // as position 3.
        switch (mode) {
            case 0: {
                AppHelpers.saveInt(this.activity.getApplicationContext(), 0, "LAST_POSITION_FLOATING_MENU_CLICK");
                this.activity.openTab(2131361938, 0);
                this.activity.selectFloatingMenuItem(0);
                return;
            }
            case 1: {
                AppHelpers.saveInt(this.activity.getApplicationContext(), 1, "LAST_POSITION_FLOATING_MENU_CLICK");
                this.activity.openTab(2131361938, 1);
                this.activity.selectFloatingMenuItem(1);
                return;
            }
            case 2: {
                AppHelpers.saveInt(this.activity.getApplicationContext(), 2, "LAST_POSITION_FLOATING_MENU_CLICK");
                this.activity.openTab(2131361938, 2);
                this.activity.selectFloatingMenuItem(2);
                return;
            }
            default: {
                AppHelpers.saveInt(this.activity.getApplicationContext(), 3, "LAST_POSITION_FLOATING_MENU_CLICK");
                this.activity.openTab(2131361938, 3);
                this.activity.selectFloatingMenuItem(3);
                return;
            }
        }
    }

}
