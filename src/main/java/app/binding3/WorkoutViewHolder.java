/*
 * Holds direct references to the views of one of two layouts, so callers reach them through fields
 * instead of lookups. Each constructor fills every field for its layout and records which one in
 * variant: 0 for the first constructor, 1 for the second. Many fields are typed as View, ViewGroup
 * or TextView because the two layouts supply different concrete classes for the same slot, so code
 * that needs the specific class must check variant before casting.
 */
package app.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import app.animation.ViewBinding;

/**
 * View binding shared by two layouts; {@link #variant} tells which constructor built it.
 */
public final class WorkoutViewHolder implements ViewBinding {
  /**
   * 0 when built by the first constructor, 1 by the second; getRoot returns the same view either
   * way, so this matters only to callers choosing a cast.
   */
  public final int variant;

  /**
   * The ConstraintLayout returned by getRoot in both variants.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout in variant 0 and a MaterialCardView in variant 1.
   */
  @NonNull
  public final ViewGroup cardView;

  /**
   * A ConstraintLayout in variant 0 but a CompCtaButtonDefault in variant 1, hence the ViewGroup
   * type.
   */
  @NonNull
  public final ViewGroup secondaryButtonContainer;

  @NonNull
  public final CompCtaButtonDefault primaryButton;

  /**
   * An AppCompatImageView in variant 0 and a FrameLayout in variant 1; only the common View type
   * can be used without checking variant.
   */
  @NonNull
  public final View iconFirst;

  /**
   * iconSecond and iconThird are AppCompatImageView in variant 0 and plain ImageView in variant 1,
   * so both are usable as ImageView.
   */
  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A RecyclerView in variant 0 but a TextView in variant 1; titleView below has the same split.
   */
  @NonNull
  public final View listFirst;

  @NonNull
  public final View titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  /**
   * A MaterialToolbar in variant 0 and a plain TextView in variant 1.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final View footerView;

  /**
   * The three dividers are bare Views in variant 0 and TextViews in variant 1.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  /**
   * Builds variant 0; the parameter types fix the concrete class behind each widened field.
   */
  public WorkoutViewHolder(@NonNull final ConstraintLayout rootLayout,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final ConstraintLayout cardView,
      @NonNull final ConstraintLayout secondaryButtonContainer,
      @NonNull final CompCtaButtonDefault primaryButton,
      @NonNull final AppCompatImageView iconFirst,
      @NonNull final AppCompatImageView iconSecond,
      @NonNull final AppCompatImageView iconThird,
      @NonNull final LinearLayoutCompat headerLayout, @NonNull final NestedScrollView scrollView,
      @NonNull final ProgressBar progressBar, @NonNull final RecyclerView listFirst,
      @NonNull final RecyclerView titleView, @NonNull final MaterialTextView subtitleView,
      @NonNull final MaterialTextView labelFirst, @NonNull final MaterialTextView labelSecond,
      @NonNull final MaterialTextView labelThird, @NonNull final MaterialToolbar toolbar,
      @NonNull final View footerView, @NonNull final View dividerFirst,
      @NonNull final View dividerSecond, @NonNull final View dividerThird) {
    this.variant = 0;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.secondaryButtonContainer = secondaryButtonContainer;
    this.primaryButton = primaryButton;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.listFirst = listFirst;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.toolbar = toolbar;
    this.footerView = footerView;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
  }

  /**
   * Builds variant 1; the parameters come in a different order than in the first constructor, so
   * match them by name, not position.
   */
  public WorkoutViewHolder(@NonNull final ConstraintLayout rootLayout,
      @NonNull final LinearLayoutCompat headerLayout, @NonNull final MaterialCardView cardView,
      @NonNull final CompCtaButtonDefault primaryButton,
      @NonNull final CompCtaButtonDefault secondaryButtonContainer,
      @NonNull final FrameLayout iconFirst, @NonNull final ImageView iconSecond,
      @NonNull final ImageView iconThird,
      @NonNull final ConstraintLayout contentLayout, @NonNull final NestedScrollView scrollView,
      @NonNull final ProgressBar progressBar, @NonNull final TextView listFirst,
      @NonNull final TextView titleView,
      @NonNull final TextView subtitleView, @NonNull final TextView labelFirst,
      @NonNull final TextView labelSecond, @NonNull final TextView labelThird,
      @NonNull final TextView toolbar,
      @NonNull final TextView dividerFirst, @NonNull final TextView dividerSecond,
      @NonNull final TextView dividerThird, @NonNull final View footerView) {
    this.variant = 1;
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.cardView = cardView;
    this.primaryButton = primaryButton;
    this.secondaryButtonContainer = secondaryButtonContainer;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.listFirst = listFirst;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.toolbar = toolbar;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Both branches return rootLayout, so the root is the same for either variant.
    switch (variant) {
      case 0:
        return rootLayout;
      default:
        return rootLayout;
    }
  }
}
