/*
 * Opens LandingPageActivity from the host adapter's activity with an explicit Intent; both kinds
 * do the same.
 */
package app.workout.exercises;

import android.content.Intent;
import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;

public final class OpenLandingClickListener implements View.OnClickListener {
    public final int kind;
    public final ExerciseAdapter host;

    public OpenLandingClickListener(ExerciseAdapter exerciseAdapter, int kind) {
        this.kind = kind;
        this.host = exerciseAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ExerciseAdapter exerciseAdapter = host;
                // getActivity() is called twice, once for the Intent's context and once to start
                // it, so it must return an activity at click time or this throws
                // NullPointerException.
                exerciseAdapter.getActivity().startActivity(new Intent(exerciseAdapter.getActivity(), LandingPageActivity.class));
                return;
            default:
                ExerciseAdapter exerciseAdapter2 = host;
                exerciseAdapter2.getActivity().startActivity(new Intent(exerciseAdapter2.getActivity(), LandingPageActivity.class));
                return;
        }
    }
}
