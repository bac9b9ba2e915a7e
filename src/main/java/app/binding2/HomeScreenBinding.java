/*
 * Serves three layouts through one set of fields. The static inflate builds variant 0 from the
 * super-series exercise card, and the two other constructors fill the same fields as variants 1
 * and 2. Each constructor fixes layoutVariant, and b() casts rootView to that variant's root type.
 * Because one field name holds different widgets per variant, the two plan getters and any direct
 * field reads depend on which constructor built the instance.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Constructors list the fields in different orders and assign them by name. The first argument's
 * type picks the overload: CoordinatorLayout for variant 1, LinearLayoutCompat for 0 and
 * ConstraintLayout for 2.
 */
public final class HomeScreenBinding implements G2.a_2 {
  // Which of the layouts sharing this class is bound; chosen by the constructor used.
  public final int layoutVariant;

  public final ViewGroup rootView;

  /**
   * An AdView only in variant 1; variant 0 stores the add-series MaterialButton here, and variant
   * 2 a MaterialCardView.
   */
  public final View adView;

  public final ViewGroup appBar;

  public final ViewGroup contentLayout;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final View sectionA;

  public final View sectionB;

  public final AppCompatImageView logoImage;

  public final View tagImage;

  public final ViewGroup toolbarLayout;

  public final ViewGroup bottomCard;

  public final View scrollContent;

  /**
   * A RecyclerView in variants 0 and 1 but a MaterialTextView in variant 2, so it is declared as
   * View.
   */
  public final View recyclerList;

  public final MaterialTextView countText;

  /**
   * A MaterialTextView in variant 1, an AppCompatTextView in variant 0 and a plain View in variant
   * 2.
   */
  public final View sectionD;

  public final View sectionE;

  public final View sectionF;

  public final View toolbarView;

  /** The plan-name view of the workout-day list layout (sectionD). */
  public View getWorkoutPlanName() {
    // Returned as View because sectionD's type differs per variant; cast it only after checking
    // layoutVariant.
    return sectionD;
  }

  /** The plan-details view of the workout-day list layout (subtitleText). */
  public MaterialTextView getWorkoutPlanDetails() {
    return subtitleText;
  }

  public HomeScreenBinding(CoordinatorLayout rootView, AdView adView, AppBarLayout appBar,
      ConstraintLayout contentLayout, ConstraintLayout bottomCard, ConstraintLayout sectionA,
      ExtendedFloatingActionButton sectionB, AppCompatImageView logoImage,
      LinearLayout toolbarLayout, LinearLayout tagImage, NestedScrollView scrollContent,
      RecyclerView recyclerList, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView countText, MaterialTextView sectionD, MaterialTextView sectionE,
      MaterialTextView sectionF, MaterialToolbar toolbarView) {
    // Variant 1 has a CoordinatorLayout root together with the AdView, AppBarLayout and
    // MaterialToolbar.
    this.layoutVariant = 1;
    this.rootView = rootView;
    this.adView = adView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.bottomCard = bottomCard;
    this.sectionA = sectionA;
    this.sectionB = sectionB;
    this.logoImage = logoImage;
    this.toolbarLayout = toolbarLayout;
    this.tagImage = tagImage;
    this.scrollContent = scrollContent;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.sectionD = sectionD;
    this.sectionE = sectionE;
    this.sectionF = sectionF;
    this.toolbarView = toolbarView;
  }

  @Override
  public final View b() {
    // Each cast matches the rootView parameter type of the constructor that set the variant, so it
    // succeeds for that variant. Variant 2 reaches default and gets its ConstraintLayout.
    switch (layoutVariant) {
      case 0:
        return (LinearLayoutCompat) rootView;
      case 1:
        return (CoordinatorLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Inflates variant 0, the super-series exercise card (layout workout_super_serie_card): add-series
   * button, note card, exercise card, muscles, name, notes row, right link, note icon, exercise
   * image, add-note row, card, left link, series list, add-note label, note text, info button and
   * the two side spaces.
   */
  public static HomeScreenBinding inflate(android.view.LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the card root as the value to bind, while
    // parent still supplies layout parameters. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(com.galdeVik.pedro.gymWorkoutPlan.R.layout.workout_super_serie_card, parent, false);
    if (attachToParent) parent.addView(root);
    // Arguments follow the variant-0 constructor's order, so ids map to fields by position:
    // add_series to adView, note_card to appBar, exercise_card to contentLayout, muscles to
    // titleText, name to subtitleText, notes_scroll to sectionA, right_link to sectionB, note_icon
    // to logoImage, image to tagImage, add_note to toolbarLayout, card to bottomCard, left_link to
    // scrollContent, series to recyclerList, note_label to countText, note to sectionD, info to
    // sectionE, left_space to sectionF, right_space to toolbarView. A view of the wrong class
    // throws ClassCastException; a missing id passes null.
    return new HomeScreenBinding((LinearLayoutCompat) root,
        (MaterialButton) root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_add_series),
        (MaterialCardView) root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_note_card),
        (MaterialCardView) root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_exercise_card),
        (MaterialTextView) root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_muscles),
        (MaterialTextView) root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_name),
        (HorizontalScrollView) root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_notes_scroll),
        (ShapeableImageView) root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_right_link),
        (AppCompatImageView) root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_note_icon),
        (AppCompatImageView) root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_image),
        (LinearLayout) root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_add_note),
        (MaterialCardView) root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_card),
        (AppCompatImageView) root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_left_link),
        (RecyclerView) root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_series),
        (MaterialTextView) root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_note_label),
        (AppCompatTextView) root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_note),
        root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_info),
        root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_left_space),
        root.findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.super_serie_right_space));
  }

  public HomeScreenBinding(LinearLayoutCompat rootView, MaterialButton adView,
      MaterialCardView appBar, MaterialCardView contentLayout, MaterialTextView titleText,
      MaterialTextView subtitleText, HorizontalScrollView sectionA, ShapeableImageView sectionB,
      AppCompatImageView logoImage, AppCompatImageView tagImage, LinearLayout toolbarLayout,
      MaterialCardView bottomCard, AppCompatImageView scrollContent, RecyclerView recyclerList,
      MaterialTextView countText, AppCompatTextView sectionD, View sectionE, View sectionF,
      View toolbarView) {
    // Variant 0 is rooted at the inflated LinearLayoutCompat in rootView, which b() returns for
    // case 0.
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.adView = adView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.sectionA = sectionA;
    this.sectionB = sectionB;
    this.logoImage = logoImage;
    this.tagImage = tagImage;
    this.toolbarLayout = toolbarLayout;
    this.bottomCard = bottomCard;
    this.scrollContent = scrollContent;
    this.recyclerList = recyclerList;
    this.countText = countText;
    this.sectionD = sectionD;
    this.sectionE = sectionE;
    this.sectionF = sectionF;
    this.toolbarView = toolbarView;
  }

  public HomeScreenBinding(ConstraintLayout rootView, MaterialCardView appBar,
      MaterialCardView contentLayout, MaterialCardView bottomCard, MaterialCardView adView,
      Chip sectionA, Chip tagImage, ConstraintLayout scrollContent, AppCompatImageView logoImage,
      ShapeableImageView sectionB, MaterialCardView toolbarLayout, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView countText, MaterialTextView recyclerList,
      View sectionE, View sectionF, View toolbarView, View sectionD) {
    // Variant 2 stores Chips in sectionA and tagImage and a MaterialTextView in recyclerList; b()
    // returns its rootView through the default branch.
    this.layoutVariant = 2;
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.bottomCard = bottomCard;
    this.adView = adView;
    this.sectionA = sectionA;
    this.tagImage = tagImage;
    this.scrollContent = scrollContent;
    this.logoImage = logoImage;
    this.sectionB = sectionB;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.recyclerList = recyclerList;
    this.sectionE = sectionE;
    this.sectionF = sectionF;
    this.toolbarView = toolbarView;
    this.sectionD = sectionD;
  }
}
