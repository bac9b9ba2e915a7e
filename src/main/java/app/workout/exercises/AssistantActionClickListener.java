/*
 * Handles a tap on a list item's menu control in one of two ways, chosen by kind. Kind 0 expects a
 * WorkoutDayAdapter, a WorkoutDayViewHolder and a WorkoutDay, and shows the day menu on the
 * adapter's activity, anchored at the holder's menuButton. Any other kind expects an
 * ExerciseAdapter and, as item, an ExerciseViewHolder, then shows the exercise menu through the
 * summary panel's session. If kind does not match the stored objects, the click throws
 * ClassCastException.
 */
package app.workout.exercises;

import android.view.View;

import app.dispatch4.ActionDispatcher;
import app.listeners.WorkoutFinishHandler;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity;
import ui.workout.assistant.ExerciseAdapter;
import ui.workout.assistant.ExerciseViewHolder;
import ui.workout.assistant.WorkoutSummaryPanel;
import app.recycler.BaseAdapter2;
import app.recycler.BaseViewHolder;

public final class AssistantActionClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseAdapter2 owner;
    public final BaseViewHolder holder;
    /**
     * This is not always a data item: for kinds other than 0 it holds an ExerciseViewHolder whose
     * editArea anchors the menu.
     */
    public final Object item;

    public AssistantActionClickListener(BaseAdapter2 baseAdapter2, BaseViewHolder baseViewHolder, Object item, int kind) {
        this.kind = kind;
        this.owner = baseAdapter2;
        this.holder = baseViewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                WorkoutDayAdapter workoutDayAdapter = (WorkoutDayAdapter) owner;
                if (workoutDayAdapter.activity != null) {
                    WorkoutDayViewHolder workoutDayViewHolder = (WorkoutDayViewHolder) holder;
                    WorkoutDay workoutDay = (WorkoutDay) item;
                    if (workoutDayViewHolder.indicator.getVisibility() == View.VISIBLE) {
                        workoutDayAdapter.activity.showDayMenu(workoutDayViewHolder.menuButton, workoutDay);
                        return;
                    }
                    workoutDayAdapter.activity.showDayMenu(workoutDayViewHolder.menuButton, workoutDay);
                    return;
                }
                return;
            default:
                ActionDispatcher actionDispatcher = ((ExerciseAdapter) owner).summaryHolder;
                if (actionDispatcher != null) {
                    // The position is read at click time, so it reflects the item's current
                    // binding rather than the one it had when the listener was made.
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    View editArea = ((ExerciseViewHolder) item).editArea;
                    WorkoutFinishHandler workoutFinishHandler = ((WorkoutSummaryPanel) actionDispatcher.getTarget()).session;
                    // The dispatcher and its panel's session must both be non-null; otherwise the
                    // click is dropped without any error.
                    if (workoutFinishHandler != null) {
                        WorkoutAssistantActivity.showExerciseMenu(workoutFinishHandler.getActivity(), editArea, bindingAdapterPosition);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
