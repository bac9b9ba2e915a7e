/*
 * Inflates one of two collapsing-card layouts rooted at a ConstraintLayout and binds its avatar,
 * icon, card and label. When any of the four lookups yields null, the factory throws with that
 * view's resource name. Both factories run the same chain and differ only in layout and recorded
 * variant, and b() returns the root for either.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.galdeVik.pedro.gymWorkoutPlan.R;

public final class ShapeableCardBinding implements G2.a_2 {

  /**
   * 0 from inflate and 1 from inflateVariant; b() returns rootView in both cases.
   */
  public final int variant;

  public final ShapeableImageView avatar;

  public final ImageView icon;

  public final ConstraintLayout rootView;

  public final TextView label;

  public final MaterialCardView card;

  public ShapeableCardBinding(ConstraintLayout rootView, ShapeableImageView avatar,
      ImageView icon, MaterialCardView card, TextView label, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.avatar = avatar;
    this.icon = icon;
    this.card = card;
    this.label = label;
  }

  public static ShapeableCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.collapsing_title_card, parent, false);
    // id is reassigned before each lookup, so the message below names the first view that came
    // back null; for example, a missing card reports the resource name of screen_bg.
    int id = R.id.avatar;
    ShapeableImageView avatar = (ShapeableImageView) e_2.o(root, id);
    if (avatar != null) {
      id = R.id.icon;
      ImageView icon = (ImageView) e_2.o(root, id);
      if (icon != null) {
        // Unlike CardImageBinding, the card is a separate child looked up by the screen_bg ID
        // instead of the root itself.
        id = R.id.screen_bg;
        MaterialCardView card = (MaterialCardView) e_2.o(root, id);
        if (card != null) {
          id = R.id.label;
          TextView label = (TextView) e_2.o(root, id);
          if (label != null) {
            // The root is cast to ConstraintLayout only here, so a layout with another root class
            // throws ClassCastException after all four views were found.
            return new ShapeableCardBinding((ConstraintLayout) root, avatar, icon, card, label, 0);
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ShapeableCardBinding inflateVariant(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.stateful_collapsing_card, parent, false);
    int id = R.id.avatar;
    ShapeableImageView avatar = (ShapeableImageView) e_2.o(root, id);
    if (avatar != null) {
      id = R.id.icon;
      ImageView icon = (ImageView) e_2.o(root, id);
      if (icon != null) {
        id = R.id.screen_bg;
        MaterialCardView card = (MaterialCardView) e_2.o(root, id);
        if (card != null) {
          id = R.id.label;
          TextView label = (TextView) e_2.o(root, id);
          if (label != null) {
            return new ShapeableCardBinding((ConstraintLayout) root, avatar, icon, card, label, 1);
          }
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
