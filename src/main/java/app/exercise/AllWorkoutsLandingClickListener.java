/*
 * Opens LandingPageActivity from the adapter's landingActivity when a lock icon (action 0), CTA
 * row (action 1) or lock card (action 2) on an all-workouts card is tapped. Every action runs the
 * same steps. landingActivity is read at click time, and a null value makes the tap do nothing.
 */
package app.exercise;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;

public final class AllWorkoutsLandingClickListener implements View.OnClickListener {
    public final int action;
    public final AllWorkoutsAdapter adapter;

    public AllWorkoutsLandingClickListener(AllWorkoutsAdapter allWorkoutAdapter, int action) {
        this.action = action;
        this.adapter = allWorkoutAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context;
        switch (this.action) {
            case 0:
                context = this.adapter.landingActivity;
                if (context != null) {
                    context.startActivity(new Intent(context, LandingPageActivity.class));
                    return;
                }
                return;
            case 1:
                Context context2 = this.adapter.landingActivity;
                if (context2 != null) {
                    context2.startActivity(new Intent(context2, LandingPageActivity.class));
                    return;
                }
                return;
            // Action 2, from the lock card, and any other value end up here.
            default:
                context = this.adapter.landingActivity;
                if (context != null) {
                    context.startActivity(new Intent(context, LandingPageActivity.class));
                    return;
                }
                return;
        }
    }
}
