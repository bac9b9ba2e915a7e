/*
 * Holds a card, its three text views and the root card view, handing the root out through b() and
 * three of the child views under alias getters.
 */
package ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardPairBinding implements G2.a_2 {

  public final MaterialCardView card;

  public final MaterialTextView detailText;

  public final MaterialTextView footerText;

  public final MaterialCardView rootView;

  public final MaterialTextView titleText;

  public CardPairBinding(MaterialCardView rootView, MaterialCardView card,
      MaterialTextView titleText, MaterialTextView detailText, MaterialTextView footerText) {
    this.rootView = rootView;
    this.card = card;
    this.titleText = titleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  public final View b() {
    return rootView;
  }

  // The names the exercise list's banner reads the views by.
  public MaterialCardView getCtaCard() { return card; }

  /**
   * Returns detailText, while getCtaText below returns footerText; titleText has no alias.
   */
  public MaterialTextView getDescriptionText() { return detailText; }

  public MaterialTextView getCtaText() { return footerText; }
}
