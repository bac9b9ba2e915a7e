/*
 * Handles the outcome of an image load for one of two image views in an exercise form binding. On
 * failure, the chosen view switches to CENTER_INSIDE scaling and a gray tint taken from the
 * fragment's context. A successful load changes nothing. Both methods return false in every
 * branch.
 */
package app.workout.assistant2;

import app.binding2.ExerciseFormBinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.galdeVik.pedro.gymWorkoutPlan.R;

public final class ImageLoadListener implements K3.e_2 {
    /**
     * 0 selects imageOne; any other value, negatives included, selects imageTwo.
     */
    public final int kind;
    public final ExerciseFormBinding binding;
    public final CurrentExerciseFragment fragment;

    public ImageLoadListener(ExerciseFormBinding exerciseFormBinding, CurrentExerciseFragment currentExerciseFragment, int kind) {
        this.kind = kind;
        this.binding = exerciseFormBinding;
        this.fragment = currentExerciseFragment;
    }

    @Override // K3.e_2
    public final boolean onLoadFailed(GlideException glideException, Object model, L3.g_2 target, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                this.binding.imageOne.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                this.binding.imageOne.setImageTintList(ColorStateList.valueOf(m1.h_2.getColor(this.fragment.requireContext(), R.color.gray)));
                return false;
            default:
                this.binding.imageTwo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                this.binding.imageTwo.setImageTintList(ColorStateList.valueOf(m1.h_2.getColor(this.fragment.requireContext(), R.color.gray)));
                return false;
        }
    }

    @Override // K3.e_2
    public final boolean onResourceReady(Object resource, Object model, L3.g_2 target, u3.a_2 dataSource, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                Drawable drawable = (Drawable) resource;
                return false;
            default:
                Drawable drawable2 = (Drawable) resource;
                return false;
        }
    }
}
