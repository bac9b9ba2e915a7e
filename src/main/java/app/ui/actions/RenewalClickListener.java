package app.ui.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

/**
 * Click listener for CustomizableRenewalActivity: mode 0 triggers the
 * view model's action, mode 1 opens the privacy policy in a browser and
 * any other mode closes the screen.
 */
public final class RenewalClickListener implements View.OnClickListener {
    public final int mode;
    public final CustomizableRenewalActivity activity;

    public RenewalClickListener(CustomizableRenewalActivity activity,
            int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override public void onClick(View v) {
        switch (mode) {
            case 0: // view model action
                activity.getViewModel().onButtonClick();
                break;
            case 1: // privacy policy link
                Intent intent = new Intent();
                // ACTION_VIEW together with CATEGORY_BROWSABLE limits the match to activities that
                // accept browsable links, so a browser shows the policy page.
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse("http://privacy.example/politica-de-privacidade/"));
                activity.startActivity(intent);
                break;
            default: // close (flow-aware)
                // This follows the same close rule as the promotion screen. MainActivity must
                // start before finishAffinity, because that call closes only this activity and the
                // ones below it in the task.
                if (activity.isOnboardingFlow()) {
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
