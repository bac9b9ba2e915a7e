/*
 * Click listener for ExerciseDetailsFragment in which kind picks the action. Kind 0 opens a
 * translation help dialog that carries the exercise's name and description. Kind 1 and every other
 * kind start LandingPageActivity from the fragment's context.
 */
package app.exercise.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.dialogs.TranslateHelpDialogFragment;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ExerciseDetailsFragment fragment;

    public ClickHandler(ExerciseDetailsFragment exerciseDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = exerciseDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ExerciseDetailsFragment exerciseDetailsFragment = this.fragment;
                // This casts exercise to InternalExerciseInfo, so kind 0 may be attached only when
                // the exercise is of that type, which onCreateView checks before it adds the
                // listener. The name goes under "nome" and the description under "descricao".
                Bundle bundle = androidx.compose.runtime.l_2.f("nome", ((InternalExerciseInfo) exerciseDetailsFragment.exercise).getNome(), "descricao", ((InternalExerciseInfo) exerciseDetailsFragment.exercise).getDescricao());
                TranslateHelpDialogFragment translateHelpDialogFragment = new TranslateHelpDialogFragment();
                translateHelpDialogFragment.setArguments(bundle);
                // The dialog is shown through the child fragment manager with the tag
                // "dialog_traducao", so it is tied to this fragment rather than to the activity.
                translateHelpDialogFragment.show(exerciseDetailsFragment.getChildFragmentManager(), "dialog_traducao");
                return;
            case 1:
                ExerciseDetailsFragment exerciseDetailsFragment2 = this.fragment;
                exerciseDetailsFragment2.getClass();
                exerciseDetailsFragment2.startActivity(new Intent(exerciseDetailsFragment2.getContext(), LandingPageActivity.class));
                return;
            // Kind 1 and kind 2, the two header icons in onCreateView, do exactly the same thing.
            default:
                ExerciseDetailsFragment exerciseDetailsFragment3 = this.fragment;
                exerciseDetailsFragment3.getClass();
                exerciseDetailsFragment3.startActivity(new Intent(exerciseDetailsFragment3.getContext(), LandingPageActivity.class));
                return;
        }
    }
}
