/*
 * Maps clicks on ExerciseDetailsActivity controls to actions by kind. Kinds 0 to 2 redraw the line
 * chart with the same index, and kinds 3 and 4 select tab 0 or 1. Kind 5 opens the edit dialog for
 * a new record, and kind 6 shows a dialog with the exercise's name and description. Kind 7 and any
 * higher kind start LandingPageActivity. Each instance stores a single kind, so every control
 * needs its own listener.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;

import app.ui.actions.DeferredAction;
import app.binding.ContentBinding;

import java.util.Calendar;

public final class ExerciseDetailsMenuClickListener implements View.OnClickListener {
    public final ExerciseDetailsActivity activity;
    public final int kind;

    public ExerciseDetailsMenuClickListener(ExerciseDetailsActivity exerciseDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = exerciseDetailsActivity;
    }

    @Override
    public final void onClick(View v) {
        ExerciseDetailsActivity exerciseDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = ExerciseDetailsActivity.ZERO_INT;
                exerciseDetailsActivity.updateLineChart(0);
                return;
            case 1:
                int i2 = ExerciseDetailsActivity.ZERO_INT;
                exerciseDetailsActivity.updateLineChart(1);
                return;
            case 2:
                int i3 = ExerciseDetailsActivity.ZERO_INT;
                exerciseDetailsActivity.updateLineChart(2);
                return;
            case 3:
                int i4 = ExerciseDetailsActivity.ZERO_INT;
                exerciseDetailsActivity.updateSelectedTab(0);
                return;
            case 4:
                int i5 = ExerciseDetailsActivity.ZERO_INT;
                exerciseDetailsActivity.updateSelectedTab(1);
                return;
            case 5:
                // This is the same new record that ExerciseDetailsClickListener builds for kind 0:
                // exercise id, tag and current time, with the other fields empty, 0 or -1.
                exerciseDetailsActivity.openEditDialog(new FinishedExercise("", "", exerciseDetailsActivity.getExerciseId(), exerciseDetailsActivity.getExerciseTag(), Calendar.getInstance().getTimeInMillis(), "", 0, "", -1, true, -1));
                return;
            case 6:
                ExerciseDetailsActivity exerciseDetailsActivity2 = this.activity;
                // getExerciseExtra must return an InternalExerciseInfo, otherwise both casts throw
                // ClassCastException before any dialog is built.
                String nome = ((InternalExerciseInfo) exerciseDetailsActivity2.getExerciseExtra()).getNome();
                String descricao = ((InternalExerciseInfo) exerciseDetailsActivity2.getExerciseExtra()).getDescricao();
                // ContentBinding receives the activity, the name and the description, four strings
                // resolved from resources at click time, and a DeferredAction built on the same
                // activity with the number 29. showDialog then displays it.
                new ContentBinding(exerciseDetailsActivity2, nome, descricao, exerciseDetailsActivity2.getString(2132023273), exerciseDetailsActivity2.getString(2132020571), exerciseDetailsActivity2.getString(2132018563), exerciseDetailsActivity2.getString(2132018500), new DeferredAction(exerciseDetailsActivity2, 29)).showDialog();
                return;
            case 7:
                int i6 = ExerciseDetailsActivity.ZERO_INT;
                exerciseDetailsActivity.getClass();
                // Kinds 7 and above share this action. The Intent names LandingPageActivity
                // explicitly and carries no extras.
                exerciseDetailsActivity.startActivity(new Intent(exerciseDetailsActivity, LandingPageActivity.class));
                return;
            default:
                int i7 = ExerciseDetailsActivity.ZERO_INT;
                exerciseDetailsActivity.getClass();
                exerciseDetailsActivity.startActivity(new Intent(exerciseDetailsActivity, LandingPageActivity.class));
                return;
        }
    }
}
