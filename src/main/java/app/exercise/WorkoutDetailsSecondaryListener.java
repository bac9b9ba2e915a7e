/*
 * Calls openLandingPage on the WorkoutAdapter's secondaryActivity, cast to WorkoutDetailsActivity,
 * when tapped. Actions 0 and 1 share one branch, and every other value takes the default, which
 * runs the same steps. A null secondaryActivity makes the tap do nothing.
 */
package app.exercise;

import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutDetailsActivity;

public final class WorkoutDetailsSecondaryListener implements View.OnClickListener {
    public final int action;
    public final WorkoutAdapter owner;

    public WorkoutDetailsSecondaryListener(WorkoutAdapter workoutAdapter, int action) {
        this.action = action;
        this.owner = workoutAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
            case 1:
                WorkoutDetailsActivity workoutDetailsActivity = (WorkoutDetailsActivity) this.owner.secondaryActivity;
                if (workoutDetailsActivity != null) {
                    workoutDetailsActivity.openLandingPage();
                    return;
                }
                return;
            default:
                WorkoutDetailsActivity workoutDetailsActivity2 = (WorkoutDetailsActivity) this.owner.secondaryActivity;
                if (workoutDetailsActivity2 != null) {
                    workoutDetailsActivity2.openLandingPage();
                    return;
                }
                return;
        }
    }
}
