/*
 * Holds the views of one exercise row. The constructor leaves every field null, and
 * WorkoutAdapter.onCreateViewHolder fills each one with findViewById, because binding dereferences
 * them without null checks.
 */
package app.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.recycler.BaseViewHolder;

public final class ExerciseViewHolder extends BaseViewHolder {

    public ConstraintLayout rootLayout;
    public ImageView imageView;
    public TextView nameText;
    public TextView muscleText;
    public MaterialCardView cardView;
    public MaterialTextView titleText;
    public MaterialTextView descriptionText;
    public MaterialTextView ctaText;
    /**
     * Shown with remote-config texts only on the row at position 2; binding hides it at other
     * positions.
     */
    public MaterialCardView bannerCard;
    /**
     * Wraps rootLayout; binding applies or clears a render effect here and may move rootLayout
     * into a ComposeView.
     */
    public LinearLayoutCompat contentContainer;
    public LinearLayoutCompat ctaContainer;

    public ExerciseViewHolder(View itemView) {
        super(itemView);
    }
}
