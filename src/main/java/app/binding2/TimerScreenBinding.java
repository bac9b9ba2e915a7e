/*
 * Wraps two layouts in one class. The first constructor fills the fields as variant 1, rooted at a
 * ConstraintLayout, and the second as variant 0, rooted at a NestedScrollView. b() picks the root
 * by layoutVariant, and getSectionI casts a field that only variant 0 fills with a toggle group,
 * so the variant decides which reads are valid.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.countdownview.CountdownView;

/**
 * The two constructors swap the roles of rootView and rootLayout: each is the root in one variant
 * and an inner view in the other.
 */
public final class TimerScreenBinding implements G2.a_2 {
  // Which of the layouts sharing this class is bound; chosen by the constructor used.
  public final int layoutVariant;

  public final ConstraintLayout rootLayout;

  public final LinearLayoutCompat contentBar;

  /**
   * A LinearLayoutCompat in variant 1 and a NestedScrollView in variant 0.
   */
  public final ViewGroup timerContainer;

  public final View ctaButtonA;

  public final View ctaButtonB;

  /**
   * A CountdownView in variant 1 but a MaterialButton in variant 0.
   */
  public final View ctaButtonC;

  public final View ctaButtonD;

  public final View ctaButtonE;

  public final FrameLayout frameHolder;

  public final ImageView logoImage;

  public final AppCompatImageView backImage;

  public final View sectionA;

  public final ViewGroup sectionB;

  public final NestedScrollView rootView;

  public final ProgressBar progressBar;

  public final MaterialTextView titleText;

  public final View sectionC;

  public final View sectionD;

  /**
   * A MaterialTextView in variant 1 and a ComposeView in variant 0.
   */
  public final View sectionE;

  public final View sectionF;

  public final View sectionG;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  /**
   * A MaterialTextView in variant 1 and the MaterialButtonToggleGroup in variant 0, which is why
   * getSectionI must cast it.
   */
  public final View sectionH;

  /**
   * A ConstraintLayout in variant 1 and a ViewPager2 in variant 0, so it is declared ViewGroup.
   */
  public final ViewGroup pagerGroup;

  public final View footerView;

  public TimerScreenBinding(ConstraintLayout rootLayout, LinearLayoutCompat contentBar,
      LinearLayoutCompat timerContainer, ConstraintLayout ctaButtonA,
      LinearLayoutCompat ctaButtonB, CountdownView ctaButtonC, CompCtaButtonDefault ctaButtonD,
      CompCtaButtonDefault ctaButtonE, FrameLayout frameHolder, ImageView logoImage,
      AppCompatImageView backImage, ImageView sectionA, LinearLayoutCompat sectionB,
      NestedScrollView rootView, ProgressBar progressBar, MaterialTextView titleText,
      MaterialTextView sectionC, MaterialTextView sectionD, MaterialTextView sectionE,
      MaterialTextView sectionF, MaterialTextView sectionG, MaterialTextView labelOne,
      MaterialTextView labelTwo, MaterialTextView labelThree, MaterialTextView labelFour,
      MaterialTextView labelFive, MaterialTextView labelSix, MaterialTextView sectionH,
      ConstraintLayout pagerGroup, View footerView) {
    // Variant 1 is rooted at rootLayout; rootView here is a NestedScrollView that b() does not
    // return.
    this.layoutVariant = 1;
    this.rootLayout = rootLayout;
    this.contentBar = contentBar;
    this.timerContainer = timerContainer;
    this.ctaButtonA = ctaButtonA;
    this.ctaButtonB = ctaButtonB;
    this.ctaButtonC = ctaButtonC;
    this.ctaButtonD = ctaButtonD;
    this.ctaButtonE = ctaButtonE;
    this.frameHolder = frameHolder;
    this.logoImage = logoImage;
    this.backImage = backImage;
    this.sectionA = sectionA;
    this.sectionB = sectionB;
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.sectionC = sectionC;
    this.sectionD = sectionD;
    this.sectionE = sectionE;
    this.sectionF = sectionF;
    this.sectionG = sectionG;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.sectionH = sectionH;
    this.pagerGroup = pagerGroup;
    this.footerView = footerView;
  }

  /** The period toggle group of variant 0 (sectionH), as the statistics screen reads it. */
  public final MaterialButtonToggleGroup getSectionI() {
    // On a variant-1 binding sectionH is a MaterialTextView, so this cast throws
    // ClassCastException; call it only when layoutVariant is 0.
    return (MaterialButtonToggleGroup) sectionH;
  }

  @Override
  public final View b() {
    // Variant 0 returns its NestedScrollView. Any other value, which the constructors limit to 1,
    // returns the ConstraintLayout in rootLayout.
    switch (layoutVariant) {
      case 0:
        return rootView;
      default:
        return rootLayout;
    }
  }

  public TimerScreenBinding(NestedScrollView rootView, MaterialButton ctaButtonA,
      MaterialButton ctaButtonB, MaterialButton ctaButtonC, MaterialButton ctaButtonD,
      Button ctaButtonE, MaterialCardView sectionA, MaterialCardView sectionB,
      MaterialCardView sectionC, MaterialCardView sectionD, AppCompatImageView backImage,
      ComposeView sectionE, ConstraintLayout rootLayout, FrameLayout frameHolder,
      FrameLayout sectionF, LinearLayoutCompat contentBar, FrameLayout sectionG,
      ProgressBar progressBar, NestedScrollView timerContainer, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView labelFour, MaterialTextView titleText,
      TextView labelFive, TextView labelSix, MaterialButtonToggleGroup sectionH,
      ImageView logoImage, View footerView, ViewPager2 pagerGroup) {
    // Variant 0 is rooted at rootView. rootLayout is an inner ConstraintLayout, and sectionH is
    // the toggle group that getSectionI returns.
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.ctaButtonA = ctaButtonA;
    this.ctaButtonB = ctaButtonB;
    this.ctaButtonC = ctaButtonC;
    this.ctaButtonD = ctaButtonD;
    this.ctaButtonE = ctaButtonE;
    this.sectionA = sectionA;
    this.sectionB = sectionB;
    this.sectionC = sectionC;
    this.sectionD = sectionD;
    this.backImage = backImage;
    this.sectionE = sectionE;
    this.rootLayout = rootLayout;
    this.frameHolder = frameHolder;
    this.sectionF = sectionF;
    this.contentBar = contentBar;
    this.sectionG = sectionG;
    this.progressBar = progressBar;
    this.timerContainer = timerContainer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.titleText = titleText;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.sectionH = sectionH;
    this.logoImage = logoImage;
    this.footerView = footerView;
    this.pagerGroup = pagerGroup;
  }
}
