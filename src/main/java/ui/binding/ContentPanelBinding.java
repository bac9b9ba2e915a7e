/*
 * Binds a screen in one of two shapes: inflate builds it from content_panel and inflateSheet from
 * content_panel_sheet, each pulling every view by ID and calling the constructor for its shape.
 * The two constructors fill almost the same fields but differ in variant, in what root and altRoot
 * hold and in the toolbar's type, which is why altRoot and toolbar are declared as ViewGroup. b()
 * then returns the view the variant points at. No lookup is checked, so a view absent from the
 * layout leaves its field null instead of failing at inflation.
 */
package ui.binding;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import android.view.View;
import android.view.ViewGroup;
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

public final class ContentPanelBinding implements G2.a_2 {

  // 0: root is the layout root; otherwise altRoot is.
  public final int variant;

  public final MaterialTextView captionText;

  /**
   * Holds the inflated view in both shapes; b() returns it only in variant 0.
   */
  public final ConstraintLayout root;

  public final ConstraintLayout layoutU;

  public final TextView counterText;

  public final MaterialCardView card1;

  public final MaterialCardView card2;

  public final MaterialCardView card3;

  public final MaterialCardView card4;

  public final MaterialCardView card5;

  public final TextView statusText;

  public final View divider;

  public final ConstraintLayout layoutV;

  public final HorizontalScrollView scrollRow;

  public final AppCompatImageView iconLeft;

  public final ImageView imageLeft;

  public final AppCompatImageView iconRight;

  public final ImageView imageRight;

  public final CompCtaButtonDefault ctaButton;

  public final RecyclerView list;

  public MaterialTextView emptyText;

  public final MaterialTextView footerText;

  public final ConstraintLayout layoutW;

  public final TextInputEditText noteInput;

  public final TextInputEditText searchInput;

  public final TextInputEditText titleInput;

  public final MaterialCardView searchCard;

  public final CardView cardView;

  public final MaterialTextView labelText;

  public final NestedScrollView scroll;

  /** The same scroll view, under the name the dialog's runnables read. */
  public NestedScrollView getScrollView() {
    return scroll;
  }

  public final MaterialTextView primaryText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView tagText;

  public final AppCompatTextView chipText;

  public final MaterialTextView valueText;

  public final View separatorView;

  public final ConstraintLayout layoutX;

  /**
   * A ConstraintLayout found by ID in variant 0; in variant 1 the CoordinatorLayout found by ID
   * that b() returns.
   */
  public final ViewGroup altRoot;

  /**
   * A ConstraintLayout in variant 0 and a MaterialToolbar in variant 1, so code reading it must
   * know the variant before casting.
   */
  public final ViewGroup toolbar;

  public final LinearLayout linearRow;

  /**
   * Variant 0 constructor; every argument is stored as given, with no null check. Many parameters
   * share a type, such as seven MaterialTextView and six MaterialCardView ones, so a swapped
   * argument compiles and binds the wrong view. rootView comes first here but eighth in the other
   * constructor, and toolbar follows captionText here but counterText there.
   */
  public ContentPanelBinding(ConstraintLayout rootView, MaterialCardView card1,
      MaterialCardView card2, MaterialCardView card3, MaterialCardView card4,
      MaterialCardView card5, CardView cardView, ConstraintLayout layoutU,
      ConstraintLayout layoutV, ConstraintLayout layoutW, ConstraintLayout layoutX,
      ConstraintLayout altRoot, CompCtaButtonDefault ctaButton, MaterialTextView primaryText,
      View divider, HorizontalScrollView scrollRow, ImageView imageLeft, ImageView imageRight,
      AppCompatImageView iconLeft, AppCompatImageView iconRight, LinearLayout linearRow,
      MaterialTextView labelText, TextInputEditText searchInput, MaterialCardView searchCard,
      RecyclerView list, TextInputEditText noteInput, MaterialTextView captionText,
      ConstraintLayout toolbar, NestedScrollView scroll, MaterialTextView subtitleText,
      TextView statusText, MaterialTextView tagText, AppCompatTextView chipText,
      MaterialTextView footerText, TextView counterText, TextInputEditText titleInput,
      MaterialTextView valueText, View separatorView) {
    this.variant = 0;
    this.root = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.cardView = cardView;
    this.layoutU = layoutU;
    this.layoutV = layoutV;
    this.layoutW = layoutW;
    this.layoutX = layoutX;
    this.altRoot = altRoot;
    this.ctaButton = ctaButton;
    this.primaryText = primaryText;
    this.divider = divider;
    this.scrollRow = scrollRow;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.linearRow = linearRow;
    this.labelText = labelText;
    this.searchInput = searchInput;
    this.searchCard = searchCard;
    this.list = list;
    this.noteInput = noteInput;
    this.captionText = captionText;
    this.toolbar = toolbar;
    this.scroll = scroll;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.tagText = tagText;
    this.chipText = chipText;
    this.footerText = footerText;
    this.counterText = counterText;
    this.titleInput = titleInput;
    this.valueText = valueText;
    this.separatorView = separatorView;
  }

  /** Inflates the exercise editor's panel (layout content_panel, variant 0). */
  public static ContentPanelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only lends layout parameters; the next line
    // attaches it by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_panel, parent, false);
    if (attachToParent) parent.addView(root);
    // Each findViewById result is cast to its parameter type at this call, so a view of a
    // mismatched class throws ClassCastException while a missing ID passes null. The
    // ConstraintLayout cast on the first argument also selects the variant 0 constructor.
    return new ContentPanelBinding(
        (ConstraintLayout) root, root.findViewById(R.id.card1), root.findViewById(R.id.card2),
        root.findViewById(R.id.card3), root.findViewById(R.id.card4),
        root.findViewById(R.id.card5), root.findViewById(R.id.cardView),
        root.findViewById(R.id.layoutU), root.findViewById(R.id.layoutV),
        root.findViewById(R.id.layoutW), root.findViewById(R.id.layoutX),
        root.findViewById(R.id.altRoot), root.findViewById(R.id.ctaButton),
        root.findViewById(R.id.primaryText), root.findViewById(R.id.divider),
        root.findViewById(R.id.scrollRow), root.findViewById(R.id.imageLeft),
        root.findViewById(R.id.imageRight), root.findViewById(R.id.iconLeft),
        root.findViewById(R.id.iconRight), root.findViewById(R.id.linearRow),
        root.findViewById(R.id.labelText), root.findViewById(R.id.searchInput),
        root.findViewById(R.id.searchCard), root.findViewById(R.id.list),
        root.findViewById(R.id.noteInput), root.findViewById(R.id.captionText),
        root.findViewById(R.id.toolbar), root.findViewById(R.id.scroll),
        root.findViewById(R.id.subtitleText), root.findViewById(R.id.statusText),
        root.findViewById(R.id.tagText), root.findViewById(R.id.chipText),
        root.findViewById(R.id.footerText), root.findViewById(R.id.counterText),
        root.findViewById(R.id.titleInput), root.findViewById(R.id.valueText),
        root.findViewById(R.id.separatorView));
  }

  /** Inflates the exercise editor's sheet (layout content_panel_sheet, variant 1). */
  public static ContentPanelBinding inflateSheet(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_panel_sheet, parent, false);
    // As in inflate, the view added to parent is the inflated root, not the altRoot view that b()
    // returns for this shape.
    if (attachToParent) parent.addView(root);
    // The CoordinatorLayout found by the altRoot ID goes first and the inflated view eighth,
    // matching the variant 1 constructor; the toolbar view must be a MaterialToolbar in this
    // layout.
    return new ContentPanelBinding(
        (CoordinatorLayout) root.findViewById(R.id.altRoot), root.findViewById(R.id.card1),
        root.findViewById(R.id.card2), root.findViewById(R.id.card3), root.findViewById(R.id.card4),
        root.findViewById(R.id.card5), root.findViewById(R.id.cardView), (ConstraintLayout) root,
        root.findViewById(R.id.layoutU), root.findViewById(R.id.layoutV),
        root.findViewById(R.id.layoutW), root.findViewById(R.id.layoutX),
        root.findViewById(R.id.ctaButton), root.findViewById(R.id.primaryText),
        root.findViewById(R.id.divider), root.findViewById(R.id.scrollRow),
        root.findViewById(R.id.imageLeft), root.findViewById(R.id.imageRight),
        root.findViewById(R.id.iconLeft), root.findViewById(R.id.iconRight),
        root.findViewById(R.id.linearRow), root.findViewById(R.id.labelText),
        root.findViewById(R.id.searchInput), root.findViewById(R.id.searchCard),
        root.findViewById(R.id.list), root.findViewById(R.id.noteInput),
        root.findViewById(R.id.captionText), root.findViewById(R.id.scroll),
        root.findViewById(R.id.subtitleText), root.findViewById(R.id.statusText),
        root.findViewById(R.id.tagText), root.findViewById(R.id.chipText),
        root.findViewById(R.id.footerText), root.findViewById(R.id.counterText),
        root.findViewById(R.id.toolbar), root.findViewById(R.id.titleInput),
        root.findViewById(R.id.valueText), root.findViewById(R.id.separatorView));
  }

  @Override
  public final View b() {
    // Variant 0 returns the inflated root. Any other variant returns altRoot, which the variant 1
    // constructor always sets from a CoordinatorLayout parameter, so the cast holds; the result is
    // null if the sheet layout has no altRoot view.
    switch (variant) {
      case 0:
        return root;
      default:
        return (CoordinatorLayout) altRoot;
    }
  }

  /**
   * Variant 1 constructor; it takes altRoot as a CoordinatorLayout and toolbar as a
   * MaterialToolbar, storing both in the ViewGroup fields, and like the other constructor it
   * stores every argument as given.
   */
  public ContentPanelBinding(CoordinatorLayout altRoot, MaterialCardView card1,
      MaterialCardView card2, MaterialCardView card3, MaterialCardView card4,
      MaterialCardView card5, CardView cardView, ConstraintLayout rootView,
      ConstraintLayout layoutU, ConstraintLayout layoutV, ConstraintLayout layoutW,
      ConstraintLayout layoutX, CompCtaButtonDefault ctaButton, MaterialTextView primaryText,
      View divider, HorizontalScrollView scrollRow, ImageView imageLeft, ImageView imageRight,
      AppCompatImageView iconLeft, AppCompatImageView iconRight, LinearLayout linearRow,
      MaterialTextView labelText, TextInputEditText searchInput, MaterialCardView searchCard,
      RecyclerView list, TextInputEditText noteInput, MaterialTextView captionText,
      NestedScrollView scroll, MaterialTextView subtitleText, TextView statusText,
      MaterialTextView tagText, AppCompatTextView chipText, MaterialTextView footerText,
      TextView counterText, MaterialToolbar toolbar, TextInputEditText titleInput,
      MaterialTextView valueText, View separatorView) {
    // Marks the sheet shape so b() takes its default branch.
    this.variant = 1;
    this.altRoot = altRoot;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.cardView = cardView;
    this.root = rootView;
    this.layoutU = layoutU;
    this.layoutV = layoutV;
    this.layoutW = layoutW;
    this.layoutX = layoutX;
    this.ctaButton = ctaButton;
    this.primaryText = primaryText;
    this.divider = divider;
    this.scrollRow = scrollRow;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.linearRow = linearRow;
    this.labelText = labelText;
    this.searchInput = searchInput;
    this.searchCard = searchCard;
    this.list = list;
    this.noteInput = noteInput;
    this.captionText = captionText;
    this.scroll = scroll;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.tagText = tagText;
    this.chipText = chipText;
    this.footerText = footerText;
    this.counterText = counterText;
    this.toolbar = toolbar;
    this.titleInput = titleInput;
    this.valueText = valueText;
    this.separatorView = separatorView;
  }
}
