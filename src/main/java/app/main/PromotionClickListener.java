/*
 * Opens the renewal promotion on tap. Every mode takes the same path: it passes the shared static
 * MainActivity.promotionModel to openRenewalPromotion on activity, but only while contextActivity
 * still returns an application context.
 */
package app.main;

import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

public final class PromotionClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;
    public final MainActivity contextActivity;

    public PromotionClickListener(
            MainActivity activity,
            MainActivity contextActivity,
            int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.contextActivity = contextActivity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // When the application context is null, nothing is opened and the tap is ignored.
                if (contextActivity.getApplicationContext() != null) {
                    this.activity.openRenewalPromotion(MainActivity.promotionModel);
                }
                return;
            default:
                if (contextActivity.getApplicationContext() != null) {
                    this.activity.openRenewalPromotion(MainActivity.promotionModel);
                }
                return;
        }

    }

}
