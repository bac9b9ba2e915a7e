/*
 * Abstract binding for a detail screen with four cards, an info container, two images, a spacer,
 * eight texts and two dividers. It also holds three bound objects: a detail item, a header item
 * and an adapter. The constructor stores every view in a final field. The two item setters are
 * left to the subclass, while the adapter has plain accessors.
 */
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

public abstract class DetailScreenBinding extends f_2 {

   public static final int EMPTY_INDEX = 0;

   public final AppCompatImageView preview_image;

   public final MaterialCardView card_four;

   public final MaterialCardView card_three;

   public final MaterialCardView cardThree;

   public final MaterialCardView cardTwo;

   public final View divider_bottom;

   public final View divider_top;

   public final LinearLayoutCompat infoContainer;

   public final ImageView iconImage;

   public final Space end_space;

   public final MaterialTextView textEight;

   public final MaterialTextView text_four;

   public final MaterialTextView text_two;

   public final MaterialTextView text_one;

   public final MaterialTextView text_five;

   public final MaterialTextView text_six;

   public final MaterialTextView text_three;

   public final MaterialTextView text_seven;

   public WorkoutDataBindingInfoModel mDetailItem;

   /**
    * It is declared as EvroTixAdapter; use that type as written.
    */
   public EvroTixAdapter mAdapter;

   public WorkoutInfoModel mHeaderItem;

   /**
    * Several parameters are stored in fields with other names. cardOne goes to card_three,
    * avatarImage to preview_image, spacer to end_space, textTwo to text_seven, textFour to
    * text_two, textFive to text_four and textSeven to text_five. Go by these assignments, not the
    * parameter order, when you look up a view.
    */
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
      super(bindingComponent, root, 0);
      this.card_three = cardOne;
      this.infoContainer = infoContainer;
      this.cardTwo = cardTwo;
      this.cardThree = cardThree;
      this.card_four = cardFour;
      this.iconImage = iconImage;
      this.preview_image = avatarImage;
      this.end_space = spacer;
      this.text_one = textOne;
      this.text_seven = textTwo;
      this.text_three = textThree;
      this.text_two = textFour;
      this.text_four = textFive;
      this.text_six = textSix;
      this.text_five = textSeven;
      this.textEight = textEight;
      this.divider_top = dividerTop;
      this.divider_bottom = dividerBottom;
   }

   public MaterialCardView getCardFour() {
      return card_four;
   }

   /**
    * Both accessors read or write mAdapter directly and touch no dirty flag, unlike the item
    * setters, which the subclass implements.
    */
   public EvroTixAdapter getStatusItem() {
      return mAdapter;
   }

   public void setStatusItem(EvroTixAdapter adapter) {
      mAdapter = adapter;
   }

   public WorkoutDataBindingInfoModel getDetailItem() {
      return mDetailItem;
   }

   public WorkoutInfoModel getHeaderItem() {
      return mHeaderItem;
   }

   /**
    * The getters above return mDetailItem and mHeaderItem as stored, so they reflect these setters
    * only if the subclass assigns those fields.
    */
   public abstract void setDetailItem(WorkoutDataBindingInfoModel item);

   public abstract void setHeaderItem(WorkoutInfoModel item);
}
