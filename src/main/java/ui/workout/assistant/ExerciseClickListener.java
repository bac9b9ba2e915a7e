/*
 * Handles taps on an exercise row and on its checkbox, with mode choosing the action. Mode 0 asks
 * the running assistant service to jump to the tapped exercise; every other mode toggles that
 * exercise's finished flag, redraws its row and recomputes the summary panel's totals. Both paths
 * reach the panel through the adapter's summaryHolder and read the holder's adapter position at
 * tap time, so a row that moved acts on its current index.
 */
package ui.workout.assistant;

import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService;

import java.util.ArrayList;

import app.dispatch4.ActionDispatcher;
import app.listeners.WorkoutFinishHandler;
import app.recycler.BaseViewHolder;

public final class ExerciseClickListener implements View.OnClickListener {

    /**
     * 0 for the row container; any other value takes the checkbox path in the default branch.
     */
    public final int mode;

    public final ExerciseAdapter adapter;
    public final BaseViewHolder viewHolder;

    public ExerciseClickListener(ExerciseAdapter adapter, BaseViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0 -> {
                // Move the running workout to the tapped exercise
                ActionDispatcher dispatcher = adapter.summaryHolder;
                if (dispatcher != null) {
                    int position = viewHolder.getAdapterPosition();
                    // A position of -1 leaves no row to act on, so the tap is dropped.
                    if (position == -1) return;
                    WorkoutFinishHandler session = ((WorkoutSummaryPanel) dispatcher.getTarget()).session;
                    if (session != null) {
                        RealTimeWorkoutAssistantService service = session.getActivity().assistantService;
                        if (service != null) {
                            // Tapping the exercise that is already current does nothing; otherwise
                            // currentStatus is set to -1 before goToPosition(position, 0).
                            if (service.currentExercisePosition != position) {
                                service.currentStatus = -1;
                                service.goToPosition(position, 0);
                            }
                        }
                    }
                }
            }
            default -> {
                // Ignore taps within 500 ms of the previous one
                if (adapter.lastClickTime >= System.currentTimeMillis()) break;
                // Stores a deadline: a tap at 1000 ms sets 1500, so a tap at 1400 is dropped
                // because 1500 >= 1400, while one at 1600 is handled.
                adapter.lastClickTime = System.currentTimeMillis() + 500;
                ActionDispatcher dispatcher = adapter.summaryHolder;
                if (dispatcher != null) {
                    int position = viewHolder.getAdapterPosition();
                    if (position == -1) return;
                    WorkoutSummaryPanel summaryPanel = (WorkoutSummaryPanel) dispatcher.getTarget();
                    WorkoutFinishHandler session = summaryPanel.session;
                    if (session != null) {
                        ArrayList exercises = session.getExerciseModels();
                        // An empty list skips the toggle but the row and summary are still
                        // refreshed.
                        if (exercises.size() > 0) {
                            ((WorkoutExerciseModel) exercises.get(position)).setFinished(!(((WorkoutExerciseModel) exercises.get(position)).isFinished()));
                        }
                        summaryPanel.adapter.notifyItemChanged(position);
                        // Clearing isUpdating makes updateSummary skip posting a full list
                        // refresh, since notifyItemChanged already redraws this row; it is set
                        // true afterward whatever its earlier value.
                        summaryPanel.isUpdating = false;
                        summaryPanel.updateSummary();
                        summaryPanel.isUpdating = true;
                    }
                }
            }
        }
    }
}
