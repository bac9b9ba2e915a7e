/*
 * Holds a SquareCardView root, an inner card and three text views, returning the root through b()
 * and all four child views through alias getters.
 */
package ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.ui.custom.SquareCardView;

public final class SquareCardBinding implements G2.a_2 {

  public final MaterialCardView card;

  public final MaterialTextView primaryText;

  /**
   * The view b() returns; the constructor takes it as rootView.
   */
  public final SquareCardView root;

  public final MaterialTextView secondaryText;

  public final MaterialTextView tertiaryText;

  public SquareCardBinding(SquareCardView rootView, MaterialCardView card,
      MaterialTextView primaryText, MaterialTextView secondaryText,
      MaterialTextView tertiaryText) {
    this.root = rootView;
    this.card = card;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  public final View b() {
    return root;
  }

  // The names the exercise list's banner reads the views by, as its inflate passes them.
  public MaterialCardView getCtaCard() { return card; }

  /**
   * The aliases follow constructor order: primaryText is the description, secondaryText the title
   * and tertiaryText the CTA text.
   */
  public MaterialTextView getDescriptionText() { return primaryText; }

  public MaterialTextView getTitleText() { return secondaryText; }

  public MaterialTextView getCtaText() { return tertiaryText; }
}
