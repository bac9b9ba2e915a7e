/*
 * Inflates one of two chat layouts and holds typed references to its avatar, icon and label, with
 * the inflated root also serving as the card. Both factory methods run the same lookup chain and
 * differ only in the layout they inflate and the variant number they record. A view missing from
 * the layout makes either factory throw with that view's resource name, and b() returns the root
 * either way.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.galdeVik.pedro.gymWorkoutPlan.R;

public final class CardImageBinding implements G2.a_2 {

  /**
   * 0 when built by inflate and 1 when built by inflateVariant; b() returns the same view for
   * both.
   */
  public final int variant;

  public final ShapeableImageView avatar;

  public final ImageView icon;

  public final MaterialCardView rootView;

  public final TextView label;

  public final MaterialCardView card;

  public CardImageBinding(MaterialCardView rootView, ShapeableImageView avatar, ImageView icon,
      MaterialCardView card, TextView label, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.avatar = avatar;
    this.icon = icon;
    this.card = card;
    this.label = label;
  }

  public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing false keeps the new view out of parent, which only lends layout parameters, so the
    // caller must add the returned root itself.
    View root = inflater.inflate(R.layout.item_chat_media, parent, false);
    // id always holds the ID last looked up, so when a lookup yields null the exception below
    // names that view; for example, a found avatar with a missing icon reports the resource name
    // of R.id.icon.
    int id = R.id.avatar;
    ShapeableImageView avatar = (ShapeableImageView) e_2.o(root, id);
    if (avatar != null) {
      id = R.id.icon;
      ImageView icon = (ImageView) e_2.o(root, id);
      if (icon != null) {
        // The layout root must itself be a MaterialCardView or this cast throws; it is then passed
        // twice, as rootView and as card.
        MaterialCardView rootCard = (MaterialCardView) root;
        id = R.id.label;
        TextView label = (TextView) e_2.o(root, id);
        if (label != null) {
          return new CardImageBinding(rootCard, avatar, icon, rootCard, label, 0);
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardImageBinding inflateVariant(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.chat_message, parent, false);
    int id = R.id.avatar;
    ShapeableImageView avatar = (ShapeableImageView) e_2.o(root, id);
    if (avatar != null) {
      id = R.id.icon;
      ImageView icon = (ImageView) e_2.o(root, id);
      if (icon != null) {
        MaterialCardView rootCard = (MaterialCardView) root;
        id = R.id.label;
        TextView label = (TextView) e_2.o(root, id);
        if (label != null) {
          return new CardImageBinding(rootCard, avatar, icon, rootCard, label, 1);
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View b() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
