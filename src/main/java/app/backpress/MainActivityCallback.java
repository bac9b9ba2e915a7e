package app.backpress;

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

import app.callbacks2.r_2;

/**
 * Every type value calls initLayout, and the result argument is ignored.
 */
public final class MainActivityCallback implements h.b_2 {
    public final int type;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    @Override
    public final void a(r_2 result) {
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
