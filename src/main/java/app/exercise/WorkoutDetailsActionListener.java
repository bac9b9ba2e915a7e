/*
 * Forwards a tap to openLandingPage on the WorkoutAdapter's secondaryActivity, cast to
 * WorkoutDetailsActivity, whatever the action value.
 */
package app.exercise;

import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutDetailsActivity;

public final class WorkoutDetailsActionListener implements View.OnClickListener {
    public final int action;
    public final WorkoutAdapter owner;

    public WorkoutDetailsActionListener(WorkoutAdapter workoutAdapter, int action) {
        this.action = action;
        this.owner = workoutAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Case 0 and the default branch check for null and ignore the tap while
            // secondaryActivity is unset.
            case 0:
                WorkoutDetailsActivity workoutDetailsActivity = (WorkoutDetailsActivity) this.owner.secondaryActivity;
                if (workoutDetailsActivity != null) {
                    workoutDetailsActivity.openLandingPage();
                    return;
                }
                return;
            case 1:
                ((WorkoutDetailsActivity) this.owner.secondaryActivity).openLandingPage();
                return;
            case 2:
                ((WorkoutDetailsActivity) this.owner.secondaryActivity).openLandingPage();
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
