/*
 * Abstract binding for a layout with a close button, a call-to-action button, an item list, an
 * inner content layout and three texts, plus a DataHolder header, all fixed at construction. The
 * mutable item field holds the EvroTixModel whose strings the subclass writes into two of the
 * texts.
 */
package app.phase;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import N1.b_2;
import N1.f_2;
import app.analytics.DataHolder;
import app.workout2.EvroTixModel;

public abstract class CtaHeaderBinding extends f_2 {

   public static final int NO_INDEX = 0;

   public final AppCompatImageButton closeButton;

   public final CompCtaButtonDefault ctaButton;

   public final DataHolder header;

   public final RecyclerView itemList;

   /**
    * A plain field with no setter here, so assigning it directly sets no dirty bit; the views
    * change only on a later pass whose flags match the subclass's mask.
    */
   public EvroTixModel item;

   public final MaterialTextView primaryText;

   public final ConstraintLayout contentLayout;

   public final MaterialTextView secondaryText;

   public final MaterialTextView tertiaryText;

   public CtaHeaderBinding(
           b_2 bindingComponent,
           View root,
           DataHolder header,
           AppCompatImageButton closeButton,
           CompCtaButtonDefault ctaButton,
           ConstraintLayout contentLayout,
           RecyclerView itemList,
           MaterialTextView primaryText,
           MaterialTextView secondaryText,
           MaterialTextView tertiaryText) {
      super(bindingComponent, root, 0);
      this.header = header;
      this.closeButton = closeButton;
      this.ctaButton = ctaButton;
      this.contentLayout = contentLayout;
      this.itemList = itemList;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.tertiaryText = tertiaryText;
   }
}
