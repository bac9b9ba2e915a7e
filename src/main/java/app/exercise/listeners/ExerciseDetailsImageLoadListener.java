/*
 * Adjusts the exercise image and its edit button on ExerciseDetailsActivity after a Glide load
 * ends. On failure the image is centred inside its view and the edit button is shown. On success
 * the image is stretched to fill its view, any tint is cleared and the button is hidden. Kind 0
 * also sets a background colour in both outcomes, while other kinds set a background and a tint
 * only on failure. Both callbacks return false, so Glide still goes on to apply the error drawable
 * or the loaded drawable to the target.
 */
package app.exercise.listeners;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity;

public final class ExerciseDetailsImageLoadListener implements RequestListener<Drawable> {
    public final ExerciseDetailsActivity activity;
    public final int kind;

    public ExerciseDetailsImageLoadListener(ExerciseDetailsActivity exerciseDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = exerciseDetailsActivity;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        int i = this.kind;
        ExerciseDetailsActivity exerciseDetailsActivity = this.activity;
        switch (i) {
            // Kind 0 uses the same colour resource on failure and on success, so only the scale
            // type and the button visibility differ between the two outcomes.
            case 0:
                exerciseDetailsActivity.exerciseImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                exerciseDetailsActivity.exerciseImage.setBackgroundColor(exerciseDetailsActivity.getResources().getColor(2131101009));
                exerciseDetailsActivity.imageEditButton.setVisibility(View.VISIBLE);
                return false;
            default:
                exerciseDetailsActivity.exerciseImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                exerciseDetailsActivity.imageEditButton.setVisibility(View.VISIBLE);
                exerciseDetailsActivity.exerciseImage.setBackgroundColor(exerciseDetailsActivity.getResources().getColor(2131100968));
                // The tint set here stays on the view until a later successful load clears it with
                // a null tint list.
                exerciseDetailsActivity.exerciseImage.setImageTintList(ColorStateList.valueOf(exerciseDetailsActivity.getResources().getColor(2131099938)));
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        int i = this.kind;
        ExerciseDetailsActivity exerciseDetailsActivity = this.activity;
        switch (i) {
            case 0:
                exerciseDetailsActivity.exerciseImage.setScaleType(ImageView.ScaleType.FIT_XY);
                exerciseDetailsActivity.exerciseImage.setBackgroundColor(exerciseDetailsActivity.getResources().getColor(2131101009));
                exerciseDetailsActivity.exerciseImage.setImageTintList((ColorStateList) null);
                exerciseDetailsActivity.imageEditButton.setVisibility(View.GONE);
                return false;
            default:
                // Clearing the tint undoes the one a failed load of this kind applied, so a reload
                // after an error shows the picture untinted.
                exerciseDetailsActivity.exerciseImage.setImageTintList((ColorStateList) null);
                exerciseDetailsActivity.exerciseImage.setScaleType(ImageView.ScaleType.FIT_XY);
                exerciseDetailsActivity.imageEditButton.setVisibility(View.GONE);
                return false;
        }
    }
}
