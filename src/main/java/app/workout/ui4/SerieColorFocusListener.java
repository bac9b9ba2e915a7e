/*
 * Focus listener that recolors spacerView for caseId 0, or dividerView for any other value, in an
 * ExerciseEditBinding: one color resource on focus and another on blur. The color is resolved from
 * the context of the root view of the holder's binding, which is cast to ExerciseEditBinding. A
 * holder whose binding has another type makes that cast throw ClassCastException.
 */
package app.workout.ui4;

import android.view.View;

import app.binding2.ExerciseEditBinding;
import androidx.core.content.ContextCompat;

public final class SerieColorFocusListener implements View.OnFocusChangeListener {
    public final int caseId;
    public final ExerciseEditBinding binding;
    public final SerieViewHolder holder;

    public SerieColorFocusListener(ExerciseEditBinding exerciseEditBinding, SerieViewHolder serieViewHolder, int caseId) {
        this.caseId = caseId;
        this.binding = exerciseEditBinding;
        this.holder = serieViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.caseId) {
            case 0:
                ExerciseEditBinding exerciseEditBinding = this.binding;
                SerieViewHolder serieViewHolder = this.holder;
                if (hasFocus) {
                    // The recolored view belongs to the captured binding, which can be a different
                    // object from the holder's binding, used here only for its context.
                    exerciseEditBinding.spacerView.setBackgroundColor(ContextCompat.getColor(((ExerciseEditBinding) serieViewHolder.binding).root.getContext(), 2131100961));
                    return;
                } else {
                    exerciseEditBinding.spacerView.setBackgroundColor(ContextCompat.getColor(((ExerciseEditBinding) serieViewHolder.binding).root.getContext(), 2131099936));
                    return;
                }
            default:
                ExerciseEditBinding exerciseEditBinding2 = this.binding;
                SerieViewHolder serieViewHolder2 = this.holder;
                if (hasFocus) {
                    exerciseEditBinding2.dividerView.setBackgroundColor(ContextCompat.getColor(((ExerciseEditBinding) serieViewHolder2.binding).root.getContext(), 2131100961));
                    return;
                } else {
                    exerciseEditBinding2.dividerView.setBackgroundColor(ContextCompat.getColor(((ExerciseEditBinding) serieViewHolder2.binding).root.getContext(), 2131099936));
                    return;
                }
        }
    }
}
