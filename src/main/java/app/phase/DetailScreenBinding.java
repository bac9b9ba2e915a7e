package app.phase;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import N1.b_2;
import N1.f_2;
import app.evrotix.adapter.EvroTixAdapter;
import app.workout2.WorkoutDataBindingInfoModel;
import app.workout2.WorkoutInfoModel;

/**
 * Base for the detail screen: four cards, eight texts, two dividers, a spacer and two image views,
 * all fixed at construction. Of its three bound variables, only detailItem and headerItem have
 * abstract setters. statusItem is a plain public field, so assigning it calls no subclass method.
 */
public abstract class DetailScreenBinding extends f_2 {

   public static final int EMPTY_INDEX = 0;

   public final AppCompatImageView avatarImage;

   public final MaterialCardView cardFour;

   public final MaterialCardView cardOne;

   public final MaterialCardView cardThree;

   public final MaterialCardView cardTwo;

   public final View dividerBottom;

   public final View dividerTop;

   public final LinearLayoutCompat infoContainer;

   public final ImageView iconImage;

   public final Space spacer;

   public final MaterialTextView textEight;

   public final MaterialTextView textFive;

   public final MaterialTextView textFour;

   public final MaterialTextView textOne;

   public final MaterialTextView textSeven;

   public final MaterialTextView textSix;

   public final MaterialTextView textThree;

   public final MaterialTextView textTwo;

   public WorkoutDataBindingInfoModel detailItem;

   /**
    * It is declared as EvroTixAdapter; use that type as written.
    */
   public EvroTixAdapter statusItem;

   public WorkoutInfoModel headerItem;

   public DetailScreenBinding(
           b_2 bindingComponent,
           View root,
           MaterialCardView cardOne,
           LinearLayoutCompat infoContainer,
           MaterialCardView cardTwo,
           MaterialCardView cardThree,
           MaterialCardView cardFour,
           ImageView iconImage,
           AppCompatImageView avatarImage,
           Space spacer,
           MaterialTextView textOne,
           MaterialTextView textTwo,
           MaterialTextView textThree,
           MaterialTextView textFour,
           MaterialTextView textFive,
           MaterialTextView textSix,
           MaterialTextView textSeven,
           MaterialTextView textEight,
           View dividerTop,
           View dividerBottom) {
      // Passes 0 as the third argument, as the other bases in this package that take a b_2 do.
      super(bindingComponent, root, 0);
      this.cardOne = cardOne;
      this.infoContainer = infoContainer;
      this.cardTwo = cardTwo;
      this.cardThree = cardThree;
      this.cardFour = cardFour;
      this.iconImage = iconImage;
      this.avatarImage = avatarImage;
      this.spacer = spacer;
      this.textOne = textOne;
      this.textTwo = textTwo;
      this.textThree = textThree;
      this.textFour = textFour;
      this.textFive = textFive;
      this.textSix = textSix;
      this.textSeven = textSeven;
      this.textEight = textEight;
      this.dividerTop = dividerTop;
      this.dividerBottom = dividerBottom;
   }

   public abstract void setDetailItem(WorkoutDataBindingInfoModel item);

   public abstract void setHeaderItem(WorkoutInfoModel item);
}
