package app.base;

import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity;

import app.callbacks2.r_2;

/**
 * Both type values call initLayout, so the type does not change behavior, and the result is not
 * read.
 */
public final class LoginActivityCallback implements h.b_2 {
    public final int type;
    public final MainIntroLoginActivity activity;

    public LoginActivityCallback(MainIntroLoginActivity activity, int type) {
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
