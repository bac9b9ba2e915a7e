/*
 * Focus listener that recolors a bar in an ExerciseEditBinding while a field holds focus. For
 * caseId 0 it recolors spacerView; for any other value it recolors dividerView. Gaining focus
 * applies one color resource and losing focus applies another. The color is resolved through the
 * context of the root view of the holder's binding.
 */
package app.workout.ui4;

import android.view.View;

import app.binding2.ExerciseEditBinding;
import androidx.core.content.ContextCompat;

public final class ColorFocusListener implements View.OnFocusChangeListener {
    public final int caseId;
    public final ExerciseEditBinding binding;
    public final SerieViewHolder3 holder;

    public ColorFocusListener(ExerciseEditBinding exerciseEditBinding, SerieViewHolder3 serieViewHolder3, int caseId) {
        this.caseId = caseId;
        this.binding = exerciseEditBinding;
        this.holder = serieViewHolder3;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // caseId is fixed at construction, so each instance always drives the same bar; both bars
        // share the same pair of colors.
        switch (this.caseId) {
            case 0:
                ExerciseEditBinding exerciseEditBinding = this.binding;
                SerieViewHolder3 serieViewHolder3 = this.holder;
                if (hasFocus) {
                    // ContextCompat.getColor resolves the resource against the holder's context,
                    // so the holder's binding must already have a root view when focus changes.
                    exerciseEditBinding.spacerView.setBackgroundColor(ContextCompat.getColor(serieViewHolder3.getBinding().root.getContext(), 2131100961));
                    return;
                } else {
                    exerciseEditBinding.spacerView.setBackgroundColor(ContextCompat.getColor(serieViewHolder3.getBinding().root.getContext(), 2131099936));
                    return;
                }
            default:
                ExerciseEditBinding exerciseEditBinding2 = this.binding;
                SerieViewHolder3 serieViewHolder32 = this.holder;
                if (hasFocus) {
                    exerciseEditBinding2.dividerView.setBackgroundColor(ContextCompat.getColor(serieViewHolder32.getBinding().root.getContext(), 2131100961));
                    return;
                } else {
                    exerciseEditBinding2.dividerView.setBackgroundColor(ContextCompat.getColor(serieViewHolder32.getBinding().root.getContext(), 2131099936));
                    return;
                }
        }
    }
}
