/*
 * Holds typed references to the views of a screen rooted at a CoordinatorLayout and hands that
 * root out through b(). The object is built only by passing every view to the constructor, which
 * stores each one as given with no lookup or null check, so whoever builds it decides which views
 * are present and which are null.
 */
package ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

public final class ScreenWorkoutBinding implements G2.a_2 {

  public final AppCompatTextView captionText;

  public final LinearLayout contentLayout;

  public final MaterialTextView counterText;

  public final MaterialCardView card1;

  public final MaterialCardView card2;

  public final MaterialCardView card3;

  public final MaterialCardView card4;

  public final MaterialCardView card5;

  public final MaterialCardView card6;

  public final TextView badgeText;

  public final View divider;

  /**
   * The only view b() returns; the constructor takes it as its first argument.
   */
  public final CoordinatorLayout rootView;

  public final HorizontalScrollView scrollRow;

  public final AppCompatImageView iconLeft;

  public final ImageView imageLeft;

  public final AppCompatImageView iconRight;

  public final ImageView imageRight;

  public final TextView hintText;

  /**
   * ctaPrimary and ctaSecondary share a type and are the thirteenth and fourteenth constructor
   * arguments, so their order alone decides which field each button lands in.
   */
  public final CompCtaButtonDefault ctaPrimary;

  public final CompCtaButtonDefault ctaSecondary;

  public final ConstraintLayout headerLayout;

  public final RecyclerView list;

  public final MaterialTextView emptyText;

  public final MaterialTextView footerText;

  public final ConstraintLayout bodyLayout;

  public final TextInputEditText noteInput;

  public final TextInputEditText searchInput;

  public final TextInputEditText titleInput;

  public final MaterialCardView searchCard;

  public final CardView cardView;

  public final MaterialTextView labelText;

  public final NestedScrollView scrollView;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView valueText;

  public final ConstraintLayout overlayLayout;

  public final View separator;

  public final ConstraintLayout sideLayout;

  /**
   * Typed as MaterialToolbar here, while ContentPanelBinding keeps its toolbar as a ViewGroup that
   * may also be a ConstraintLayout.
   */
  public final MaterialToolbar toolbar;

  public final ConstraintLayout footerLayout;

  /**
   * Parameters run in a different order from the field declarations, and many share a type, among
   * them seven MaterialTextView and seven MaterialCardView ones, so a transposed argument compiles
   * and binds the wrong view; for example, titleText is the sixteenth parameter and emptyText,
   * also a MaterialTextView, the twenty-fourth.
   */
  public ScreenWorkoutBinding(CoordinatorLayout rootView, MaterialCardView card1,
      MaterialCardView card2, MaterialCardView card3, MaterialCardView card4,
      MaterialCardView card5, CardView cardView, ConstraintLayout headerLayout,
      ConstraintLayout bodyLayout, ConstraintLayout footerLayout, ConstraintLayout sideLayout,
      ConstraintLayout overlayLayout, CompCtaButtonDefault ctaPrimary,
      CompCtaButtonDefault ctaSecondary, MaterialCardView card6, MaterialTextView titleText,
      View divider, HorizontalScrollView scrollRow, ImageView imageLeft, ImageView imageRight,
      AppCompatImageView iconLeft, AppCompatImageView iconRight, LinearLayout contentLayout,
      MaterialTextView emptyText, TextInputEditText searchInput, MaterialCardView searchCard,
      RecyclerView list, TextInputEditText noteInput, MaterialTextView labelText,
      NestedScrollView scrollView, MaterialTextView subtitleText, TextView badgeText,
      MaterialTextView counterText, AppCompatTextView captionText, MaterialTextView valueText,
      TextView hintText, MaterialToolbar toolbar, TextInputEditText titleInput,
      MaterialTextView footerText, View separator) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.cardView = cardView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.sideLayout = sideLayout;
    this.overlayLayout = overlayLayout;
    this.ctaPrimary = ctaPrimary;
    this.ctaSecondary = ctaSecondary;
    this.card6 = card6;
    this.titleText = titleText;
    this.divider = divider;
    this.scrollRow = scrollRow;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.searchInput = searchInput;
    this.searchCard = searchCard;
    this.list = list;
    this.noteInput = noteInput;
    this.labelText = labelText;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
    this.counterText = counterText;
    this.captionText = captionText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.toolbar = toolbar;
    this.titleInput = titleInput;
    this.footerText = footerText;
    this.separator = separator;
  }

  @Override
  public final View b() {
    // Returns the CoordinatorLayout given as the first constructor argument, or null if null was
    // passed.
    return rootView;
  }
}
