/*
 * Click listener that forwards to StatisticsFragment according to kind. Kinds 0 to 2 pass the same
 * number to updateLineChart. Kinds 3 and 4 pass 0 and 1 to updateMetricToggle. Any other kind
 * opens the edit dialog for a new finished-exercise record.
 */
package app.exercise.ui;

import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise;

import java.util.Calendar;

public final class ExerciseActionClickListener implements View.OnClickListener {
    public final int kind;
    public final StatisticsFragment owner;

    public ExerciseActionClickListener(StatisticsFragment statisticsFragment, int kind) {
        this.kind = kind;
        this.owner = statisticsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.updateLineChart(0);
                return;
            case 1:
                this.owner.updateLineChart(1);
                return;
            case 2:
                this.owner.updateLineChart(2);
                return;
            case 3:
                this.owner.updateMetricToggle(0);
                return;
            case 4:
                this.owner.updateMetricToggle(1);
                return;
            default:
                StatisticsFragment statisticsFragment = this.owner;
                String exerciseId = statisticsFragment.getExerciseId();
                int tagExercise = statisticsFragment.getTagExercise();
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                // The new record takes the fragment's exercise id and tag and the current time in
                // milliseconds. Its other string fields are empty, its numeric fields are 0 or -1,
                // and its flag is true.
                statisticsFragment.showEditDialog(new FinishedExercise("", "", exerciseId, tagExercise, timeInMillis, "", 0, "", -1, true, -1));
                return;
        }
    }
}
