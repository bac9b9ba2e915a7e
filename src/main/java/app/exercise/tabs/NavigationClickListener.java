/*
 * Closes a TutorialOverlay when a view is clicked. The listener keeps the overlay and an index
 * that are fixed at construction, and it switches on that index. Every numbered case from 0 to 22,
 * and the default case, ends the same way: it calls dismiss on the stored overlay and returns. The
 * clicked view is never read, so one instance can serve several views with the same result.
 */
package app.exercise.tabs;

import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixActivity;
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.activitiesFragment.ui.fragment.MuscleFatigueActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.StatisticsRetrospective.StatisticsRetrospectiveActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity;

import app.tutorial.TutorialOverlay;

public final class NavigationClickListener implements View.OnClickListener {
    public final int index;
    public final TutorialOverlay owner;

    /**
     * The position argument is stored as index and only selects a switch case. It is not
     * range-checked, so any int is accepted.
     */
    public NavigationClickListener(TutorialOverlay overlay, int position) {
        index = position;
        owner = overlay;
    }

    @Override
    public final void onClick(View view) {
        TutorialOverlay overlay = owner;

        // Negative indexes and indexes above 22 fall to the default case, which also dismisses the
        // overlay.
        switch (index) {
            case 0:
                overlay.dismiss();
                return;
            case 1:
                overlay.dismiss();
                return;
            case 2:
                int value = EvroTixActivity.RESULT_NONE;
                overlay.dismiss();
                return;
            case 3:
                int value2 = EvroTixActivity.RESULT_NONE;
                overlay.dismiss();
                return;
            case 4:
                overlay.dismiss();
                return;
            case 5:
                overlay.dismiss();
                return;
            case 6:
                overlay.dismiss();
                return;
            case 7:
                overlay.dismiss();
                return;
            case 8:
                overlay.dismiss();
                return;
            case 9:
                int value3 = MuscleFatigueActivity.DEFAULT_VALUE;
                overlay.dismiss();
                return;
            case 10:
                overlay.dismiss();
                return;
            case 11:
                int value4 = StatisticsRetrospectiveActivity.ZERO_VALUE;
                overlay.dismiss();
                return;
            case 12:
                int value5 = FreestyleWorkoutActivity.DEFAULT_ZERO;
                overlay.dismiss();
                return;
            case 13:
                int value9 = FreestyleWorkoutActivity.DEFAULT_ZERO;
                overlay.dismiss();
                return;
            case 14:
                int value10 = FreestyleWorkoutActivity.DEFAULT_ZERO;
                overlay.dismiss();
                return;
            case 15:
                overlay.dismiss();
                return;
            case 16:
                overlay.dismiss();
                return;
            case 17:
                overlay.dismiss();
                return;
            case 18:
                int value6 = WorkoutAssistantActivity.DEFAULT_STATE;
                overlay.dismiss();
                return;
            case 19:
                int value7 = WorkoutAssistantActivity.DEFAULT_STATE;
                overlay.dismiss();
                return;
            case 20:
                int value8 = WorkoutAssistantActivity.DEFAULT_STATE;
                overlay.dismiss();
                return;
            case 21:
                int value11 = WorkoutAssistantActivity.DEFAULT_STATE;
                overlay.dismiss();
                return;
            case 22:
                int value12 = WorkoutAssistantActivity.DEFAULT_STATE;
                overlay.dismiss();
                return;
            default:
                boolean isRunning = WorkoutAssistant1RMActivity.isEditMode;
                overlay.dismiss();
        }
    }
}
