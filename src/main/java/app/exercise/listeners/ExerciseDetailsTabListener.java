/*
 * Routes tab-button check events on the exercise details screen: the first tab shows view mode 0,
 * any other checked button logs a statistics screen view and shows mode 1, and both collapse the
 * app bar.
 */
package app.exercise.listeners;

import app.analytics2.EventTracker;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity;

import buttongroup.OnButtonCheckedListener;

public final class ExerciseDetailsTabListener implements OnButtonCheckedListener {
    public final ExerciseDetailsActivity activity;

    public ExerciseDetailsTabListener(ExerciseDetailsActivity exerciseDetailsActivity) {
        this.activity = exerciseDetailsActivity;
    }

    @Override
    public void onButtonChecked(int buttonId, boolean isChecked) {
        ExerciseDetailsActivity exerciseDetailsActivity = this.activity;
        int id = exerciseDetailsActivity.firstTabButton.getId();
        exerciseDetailsActivity.secondTabButton.getId();
        // Uncheck events are ignored, so each tab change acts once, on the button that became
        // checked.
        if (isChecked) {
            if (buttonId == id) {
                exerciseDetailsActivity.switchViewMode(0, true);
                exerciseDetailsActivity.appBarLayout.setExpanded(false);
            } else {
                exerciseDetailsActivity.firebaseAnalysis.registerSimpleEvent("statistics_screen");
                exerciseDetailsActivity.screenTracker.logScreenEvent("statistics_screen");
                exerciseDetailsActivity.switchViewMode(1, true);
                exerciseDetailsActivity.appBarLayout.setExpanded(false);
            }
        }
    }
}
