/*
 * Holds the view references of one workout-category card.
 * WorkoutCategoryAdapter.onCreateViewHolder assigns each field once, and onBindViewHolder sets
 * text, images, visibility and listeners on them.
 */
package app.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;

import app.recycler.BaseViewHolder;

public final class WorkoutCategoryItemViewHolder extends BaseViewHolder {
    public View badgeView;
    public LinearLayoutCompat ctaLayout;
    public MaterialCardView lockCard;
    public MaterialCardView categoryCard;
    public ImageView categoryImage;
    public ImageView lockIcon;
    public View separator;
    public TextView titleText;
    public LinearLayout tagsLayout;
    /**
     * Shown only for non-premium users when the lock version is DEFAULT.
     */
    public View defaultBadge;
    public TextView lockTitle;
    public TextView lockDescription;
    public TextView lockCtaText;

    public WorkoutCategoryItemViewHolder(View view) {
        super(view);
    }
}
