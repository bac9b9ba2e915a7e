/*
 * Runs MainActivity's layout setup once the activity's context becomes available, as an
 * OnContextAvailableListener holding the activity and a type code.
 */
package app.backpress;

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityCallback implements OnContextAvailableListener {
    public final int type;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    @Override
    public final void onContextAvailable(Context result) {
        // Both branches call initLayout, so the type value does not change what happens.
        switch (type) {
            case 0:
                activity.initLayout();
                break;
            default:
                activity.initLayout();
                break;
        }
    }
}
