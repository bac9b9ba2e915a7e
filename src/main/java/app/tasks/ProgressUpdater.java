package app.tasks;

import java.util.ArrayList;

import ui.workout.assistant.ExerciseAdapter;
import ui.workout.assistant.WorkoutSummaryPanel;

/**
 * Posted on the summary panel's list so it redraws on the next frame: the panel's adapter gets the
 * session's exercises and the current one (kind 3, the only kind posted).
 */
public final class ProgressUpdater implements Runnable {
    public final WorkoutSummaryPanel panel;
    public final ArrayList exercises;
    public final int currentPosition;
    public final int kind;
    public final boolean animate;

    public ProgressUpdater(WorkoutSummaryPanel panel, ArrayList exercises, int currentPosition, int kind, boolean animate) {
        this.panel = panel;
        this.exercises = exercises;
        this.currentPosition = currentPosition;
        this.kind = kind;
        this.animate = animate;
    }

    @Override
    public void run() {
        ExerciseAdapter adapter = panel.adapter;
        adapter.exercises = exercises;
        adapter.selectedPosition = currentPosition;
        adapter.notifyDataSetChanged();
    }
}
