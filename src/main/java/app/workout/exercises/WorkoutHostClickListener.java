/*
 * Sends any tap to the host adapter's activity to open the landing page, and both kinds do the
 * same; activity is not null-checked, so it must be set before a click.
 */
package app.workout.exercises;

import android.view.View;

public final class WorkoutHostClickListener implements View.OnClickListener {
    public final int kind;
    public final WorkoutDayAdapter host;

    public WorkoutHostClickListener(WorkoutDayAdapter workoutDayAdapter, int kind) {
        this.kind = kind;
        this.host = workoutDayAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                host.activity.openLandingPage();
                return;
            default:
                host.activity.openLandingPage();
                return;
        }
    }
}
