/*
 * Binds the views of two layouts in one class. The inflate factory builds the current-exercise
 * card as variant 1, and the other constructor fills the same fields as variant 0. layoutVariant,
 * set once by the constructor, decides which view b() returns as root and which getters apply.
 * getBodySubtitleText and getCardWarmup search below headerLayout on every call instead of reading
 * a stored field.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

/**
 * Both constructors take 25 views but in different orders. Overload resolution picks one by the
 * first argument's type: LinearLayoutCompat for variant 1, ConstraintLayout for variant 0.
 */
public final class ExerciseFormBinding implements G2.a_2 {
  // Which of the layouts sharing this class is bound; chosen by the constructor used.
  public final int layoutVariant;

  /**
   * Holds the root of variant 1, since inflate passes the inflated view here; in variant 0 it is
   * an inner LinearLayoutCompat.
   */
  public final LinearLayoutCompat headerLayout;

  /**
   * A MaterialButton in variant 1 but a ConstraintLayout in variant 0, hence the View type.
   */
  public final View actionButton;

  public final MaterialCardView cardOne;

  public final ViewGroup cardTwo;

  public final ViewGroup cardThree;

  public final ViewGroup cardFour;

  /**
   * Holds the root of variant 0; in variant 1 it is the inner view with id rootView inside the
   * card.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout secondaryLayout;

  public final MaterialTextView titleText;

  public final MaterialTextView bodyText;

  public final View sectionA;

  public final MaterialTextView captionText;

  public final MaterialTextView labelText;

  public final ShapeableImageView imageOne;

  public final ShapeableImageView imageTwo;

  /**
   * An AppCompatImageView in variant 1 but a LinearProgressIndicator in variant 0.
   */
  public final View sectionB;

  public final LinearLayout listLayout;

  public final RecyclerView recyclerList;

  public final TextView statusText;

  public final TextView sectionC;

  public final MaterialTextView subtitleText;

  public final TextView sectionD;

  public final View sectionE;

  public final View sectionF;

  public final View sectionG;

  public ExerciseFormBinding(LinearLayoutCompat headerLayout, MaterialButton actionButton,
      MaterialCardView cardOne, MaterialCardView cardTwo, MaterialCardView cardThree,
      MaterialCardView cardFour, ConstraintLayout rootView, ConstraintLayout secondaryLayout,
      MaterialTextView titleText, MaterialTextView bodyText, View sectionA,
      MaterialTextView captionText, MaterialTextView labelText, ShapeableImageView imageOne,
      ShapeableImageView imageTwo, AppCompatImageView sectionB, LinearLayout listLayout,
      RecyclerView recyclerList, TextView statusText, TextView sectionC,
      MaterialTextView subtitleText, AppCompatTextView sectionD, View sectionE, View sectionF,
      View sectionG) {
    this.layoutVariant = 1;
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.rootView = rootView;
    this.secondaryLayout = secondaryLayout;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.sectionA = sectionA;
    this.captionText = captionText;
    this.labelText = labelText;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.sectionB = sectionB;
    this.listLayout = listLayout;
    this.recyclerList = recyclerList;
    this.statusText = statusText;
    this.sectionC = sectionC;
    this.subtitleText = subtitleText;
    this.sectionD = sectionD;
    this.sectionE = sectionE;
    this.sectionF = sectionF;
    this.sectionG = sectionG;
  }

  @Override
  public final View b() {
    // Only variant 0 is rooted at rootView. Every other value, which the constructors limit to 1,
    // returns headerLayout, the view inflate passes as root.
    switch (layoutVariant) {
      case 0:
        return rootView;
      default:
        return headerLayout;
    }
  }

  /** The workout-summary layout (variant 0) under the names its fragment uses: the root. */
  public ConstraintLayout getMainLayout() {
    return rootView;
  }

  /** Variant 0: the completion bar (fatigue_indicator). */
  public View getProgressIndicator() {
    return sectionB;
  }

  /** Inflates the current exercise's card of the workout assistant (layout current_exercise_card, variant 1). */
  public static ExerciseFormBinding inflate(android.view.LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the inflater use parent for layout
    // parameters while still returning the card's own root; inflating with true would return
    // parent instead. parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.current_exercise_card, parent, false);
    if (attachToParent) parent.addView(root);
    // Each findViewById result is converted to its parameter's type by inference, so a view of
    // another class under an id throws ClassCastException, while an absent id stores null. The
    // leading LinearLayoutCompat cast selects the variant-1 constructor.
    return new ExerciseFormBinding((LinearLayoutCompat) root, root.findViewById(R.id.actionButton),
        root.findViewById(R.id.cardOne), root.findViewById(R.id.cardTwo), root.findViewById(R.id.cardThree),
        root.findViewById(R.id.cardFour), root.findViewById(R.id.rootView), root.findViewById(R.id.secondaryLayout),
        root.findViewById(R.id.titleText), root.findViewById(R.id.bodyText), root.findViewById(R.id.sectionA),
        root.findViewById(R.id.captionText), root.findViewById(R.id.labelText), root.findViewById(R.id.imageOne),
        root.findViewById(R.id.imageTwo), (AppCompatImageView) root.findViewById(R.id.sectionB), root.findViewById(R.id.listLayout),
        root.findViewById(R.id.recyclerList), root.findViewById(R.id.statusText), root.findViewById(R.id.sectionC),
        root.findViewById(R.id.subtitleText), (AppCompatTextView) root.findViewById(R.id.sectionD), root.findViewById(R.id.sectionE),
        root.findViewById(R.id.sectionF), root.findViewById(R.id.sectionG));
  }

  /** Variant 1: the exercise's muscle groups under its name. */
  public MaterialTextView getBodySubtitleText() {
    // Searches the subtree under headerLayout on each call and returns null if no descendant has
    // this id.
    return headerLayout.findViewById(R.id.bodySubtitleText);
  }

  /** Variant 1: the warm-up card, shown for a warm-up set of the first exercise. */
  public MaterialCardView getCardWarmup() {
    // The warm-up card has no field of its own, so it is found on demand with the same search
    // below headerLayout.
    return headerLayout.findViewById(R.id.cardWarmup);
  }

  /** Variant 0: the unit label of the pro stats, hidden for free users. */
  public View getProStatsView() {
    // sectionF is a MaterialTextView in variant 0 but only a View in variant 1, hence the View
    // return type.
    return sectionF;
  }

  public ExerciseFormBinding(ConstraintLayout rootView, RelativeLayout cardTwo,
      ConstraintLayout secondaryLayout, LinearLayout listLayout, LinearLayout cardThree,
      ConstraintLayout actionButton, CompCtaButtonDefault cardFour, ShapeableImageView imageOne,
      ShapeableImageView imageTwo, LinearLayoutCompat headerLayout, MaterialCardView cardOne,
      NestedScrollView sectionA, LinearProgressIndicator sectionB, RecyclerView recyclerList,
      TextInputEditText sectionC, TextInputLayout sectionE, MaterialTextView titleText,
      TextInputEditText sectionD, TextView statusText, MaterialTextView bodyText,
      MaterialTextView captionText, MaterialTextView labelText, MaterialTextView subtitleText,
      MaterialTextView sectionF, MaterialToolbar sectionG) {
    // Variant 0 is rooted at rootView. Here sectionB is the LinearProgressIndicator that
    // getProgressIndicator returns, and sectionF is the MaterialTextView that getProStatsView
    // returns.
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.cardTwo = cardTwo;
    this.secondaryLayout = secondaryLayout;
    this.listLayout = listLayout;
    this.cardThree = cardThree;
    this.actionButton = actionButton;
    this.cardFour = cardFour;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.headerLayout = headerLayout;
    this.cardOne = cardOne;
    this.sectionA = sectionA;
    this.sectionB = sectionB;
    this.recyclerList = recyclerList;
    this.sectionC = sectionC;
    this.sectionE = sectionE;
    this.titleText = titleText;
    this.sectionD = sectionD;
    this.statusText = statusText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.sectionF = sectionF;
    this.sectionG = sectionG;
  }
}
