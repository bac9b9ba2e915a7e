/*
 * Holds the view references of one all-workouts card. AllWorkoutsAdapter.onCreateViewHolder
 * assigns every field, and onBindViewHolder sets their content, visibility and listeners.
 */
package app.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;

import app.recycler.BaseViewHolder;

public final class AllWorkoutsCategoryViewHolder extends BaseViewHolder {
    /**
     * Hidden by the adapter when a locked card shows its lock parts.
     */
    public View badgeView;
    public LinearLayoutCompat ctaLayout;
    public MaterialCardView lockCard;
    public MaterialCardView categoryCard;
    public ImageView categoryImage;
    public ImageView lockIcon;
    public View separator;
    public TextView titleText;
    public LinearLayout tagsLayout;
    public View defaultBadge;
    public TextView lockTitle;
    public TextView lockDescription;
    public TextView lockCtaText;

    public AllWorkoutsCategoryViewHolder(View view) {
        super(view);
    }
}
