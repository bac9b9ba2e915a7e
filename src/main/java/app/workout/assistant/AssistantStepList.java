/*
 * An ArrayList subclass that also keeps the workout assistant activity passed to its constructor,
 * adding no list behaviour of its own.
 */
package app.workout.assistant;

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantBaseActivity;

import java.util.ArrayList;

public final class AssistantStepList extends ArrayList {
    public final WorkoutAssistantBaseActivity activity;

    public AssistantStepList(WorkoutAssistantBaseActivity activity) {
        this.activity = activity;
    }
}
