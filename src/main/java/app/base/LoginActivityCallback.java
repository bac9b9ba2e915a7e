/*
 * Calls MainIntroLoginActivity's layout setup once the activity's context becomes available; the
 * listener keeps the activity and a type code.
 */
package app.base;

import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LoginActivityCallback implements OnContextAvailableListener {
    public final int type;
    public final MainIntroLoginActivity activity;

    public LoginActivityCallback(MainIntroLoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    @Override
    public final void onContextAvailable(Context result) {
        // Each branch runs initLayout, so type makes no difference to the outcome.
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
