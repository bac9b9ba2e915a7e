/*
 * Holds the views of three layouts in one set of fields, and each constructor sets layoutVariant
 * to 0, 1 or 2. Every variant is rooted at the ConstraintLayout in rootView, so b() and
 * getRootLayout return the same view whatever the variant. The other fields change widget type per
 * variant, so cast them with layoutVariant in mind.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

/**
 * Fields are final and set once; the constructors list them in different orders and assign them by
 * name.
 */
public final class ProgressScreenBinding implements G2.a_2 {
  // Which of the layouts sharing this class is bound; chosen by the constructor used.
  public final int layoutVariant;

  public final ConstraintLayout rootView;

  /** rootView under the name the exercise row holders read it by. */
  public final ConstraintLayout getRootLayout() {
    // No cast is needed because all three constructors take rootView as a ConstraintLayout.
    return rootView;
  }

  public final View statsCard;

  public final View chartCard;

  /**
   * Declared ViewGroup because it is a MaterialCardView in variant 1, a ConstraintLayout in 2 and
   * a PieChart in 0.
   */
  public final ViewGroup goalCard;

  public final ViewGroup summaryCard;

  public final AppCompatImageView iconImage;

  public final View footerLayout;

  public final View detailCard;

  public final View sectionOne;

  public final View sectionTwo;

  public final View labelText;

  /**
   * A MaterialTextView in variants 0 and 1 but a ProgressBar in variant 2.
   */
  public final View footerText;

  public final View avatarImage;

  /**
   * A LinearLayoutCompat in variant 1 and a RecyclerView in variants 0 and 2.
   */
  public final ViewGroup headerBar;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView valueText;

  public final MaterialTextView captionText;

  public final View sectionThree;

  public final View sectionFour;

  public final View sectionFive;

  public final View sectionSix;

  /**
   * A MaterialCardView in variant 1, a plain View in 2 and the MaterialToolbar in 0.
   */
  public final View sectionCard;

  public ProgressScreenBinding(ConstraintLayout rootView, MaterialCardView summaryCard,
      MaterialCardView statsCard, MaterialCardView chartCard, MaterialCardView goalCard,
      ConstraintLayout footerLayout, AppCompatImageView iconImage, ShapeableImageView avatarImage,
      LinearLayoutCompat headerBar, MaterialCardView detailCard, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView valueText, MaterialTextView captionText,
      MaterialTextView labelText, View sectionOne, View sectionTwo, View sectionThree,
      View sectionFour, View sectionFive, View sectionSix, MaterialCardView sectionCard,
      MaterialTextView footerText) {
    // Variant 1 is the only one with a LinearLayoutCompat in headerBar and a ShapeableImageView in
    // avatarImage.
    this.layoutVariant = 1;
    this.rootView = rootView;
    this.summaryCard = summaryCard;
    this.statsCard = statsCard;
    this.chartCard = chartCard;
    this.goalCard = goalCard;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.headerBar = headerBar;
    this.detailCard = detailCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.labelText = labelText;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.sectionCard = sectionCard;
    this.footerText = footerText;
  }

  @Override
  public final View b() {
    // All three cases return rootView, so the result does not depend on layoutVariant; a variant-2
    // binding, for example, returns the same ConstraintLayout as getRootLayout.
    switch (layoutVariant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

  public ProgressScreenBinding(ConstraintLayout rootView, ConstraintLayout statsCard,
      ConstraintLayout chartCard, ConstraintLayout goalCard, CompCtaButtonDefault summaryCard,
      AppCompatImageView iconImage, AppCompatImageView footerLayout,
      AppCompatImageView detailCard, LinearLayoutCompat sectionOne,
      AppCompatImageView sectionTwo, NestedScrollView labelText, ProgressBar footerText,
      RecyclerView avatarImage, RecyclerView headerBar, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView valueText, MaterialTextView captionText,
      View sectionThree, View sectionFour, View sectionFive, View sectionSix, View sectionCard) {
    // Variant 2 uses two RecyclerViews, in avatarImage and headerBar, and keeps a NestedScrollView
    // in labelText and a ProgressBar in footerText.
    this.layoutVariant = 2;
    this.rootView = rootView;
    this.statsCard = statsCard;
    this.chartCard = chartCard;
    this.goalCard = goalCard;
    this.summaryCard = summaryCard;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.detailCard = detailCard;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.labelText = labelText;
    this.footerText = footerText;
    this.avatarImage = avatarImage;
    this.headerBar = headerBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.sectionCard = sectionCard;
  }

  public ProgressScreenBinding(ConstraintLayout rootView, CompCtaButtonDefault summaryCard,
      ImageView statsCard, ImageView chartCard, PieChart goalCard,
      LinearProgressIndicator footerLayout, RecyclerView avatarImage, RecyclerView headerBar,
      TextInputEditText detailCard, TextInputLayout sectionTwo, TextInputEditText sectionOne,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView valueText,
      MaterialTextView captionText, MaterialTextView labelText, MaterialTextView footerText,
      MaterialTextView sectionThree, MaterialTextView sectionFour, MaterialTextView sectionFive,
      MaterialTextView sectionSix, MaterialToolbar sectionCard, AppCompatImageView iconImage) {
    // Variant 0 keeps a PieChart in goalCard, a LinearProgressIndicator in footerLayout and a
    // MaterialToolbar in sectionCard.
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.summaryCard = summaryCard;
    this.statsCard = statsCard;
    this.chartCard = chartCard;
    this.goalCard = goalCard;
    this.footerLayout = footerLayout;
    this.avatarImage = avatarImage;
    this.headerBar = headerBar;
    this.detailCard = detailCard;
    this.sectionTwo = sectionTwo;
    this.sectionOne = sectionOne;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.labelText = labelText;
    this.footerText = footerText;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.sectionCard = sectionCard;
    this.iconImage = iconImage;
  }
}
