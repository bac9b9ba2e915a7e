package app.ui.actions;

import android.content.Intent;
import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizablePromotionActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

/**
 * Click listener for CustomizablePromotionActivity: mode 0 triggers the
 * view model's action; any other mode closes the screen, finishing it or
 * returning to MainActivity and finishing the task's activities.
 */
public final class PromotionClickListener implements View.OnClickListener {

    public final int mode; // 0 = view model action, otherwise close
    public final CustomizablePromotionActivity activity;

    public PromotionClickListener(CustomizablePromotionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.getViewModel().onButtonClick();
                break;
            default:
                // In onboarding only this screen is finished. Otherwise MainActivity starts first,
                // so it sits above this one and finishAffinity does not close it.
                if (activity.isOnboardingFlow) {
                    activity.finish();
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                    activity.finishAffinity();
                }
                break;
        }
    }
}
