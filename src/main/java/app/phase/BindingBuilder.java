/*
 * Holds either the views of one of four screen layouts or the fields of an event record, in ten
 * shared Object slots, depending on which constructor ran. The four view constructors fill the
 * slots with widgets and set kind to 0, 1, 3 or 4. The no-argument constructor sets kind 2 and
 * leaves every slot null for a caller to fill. On that path, putAutoMetadata adds entries to a map
 * placed in autoMetadata, and build checks the required slots and passes all ten to a new i_2.
 */
package app.phase;

import java.util.HashMap;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import G2.a_2;
import U4.i_2;
import U4.m;
import app.binding2.ProgressTextBinding;
import app.kotlin.StringFormatter;

public final class BindingBuilder implements a_2 {

   public Object encodedPayload;
   public Object eventMillis;
   public Object uptimeMillis;
   public Object autoMetadata;
   public Object sequenceNum;
   public Object productId;
   public Object plainBytes;
   public Object encryptedBytes;
   public Object code;
   public Object transportName;
   // Selects which view layout (0, 1, 3, 4) or the event builder (2) this instance holds.
   public final int kind;

   /**
    * Builder form: every slot starts null, so autoMetadata needs a HashMap before putAutoMetadata
    * is called, and build fails until the five required slots are set.
    */
   public BindingBuilder() {
      this.kind = 2;
   }

   /**
    * Writes into the map already stored in autoMetadata and never creates one; a duplicate key
    * replaces the earlier value. Throws IllegalStateException while the slot is null, and
    * ClassCastException if it holds something else, such as a widget from a view kind.
    */
   public void putAutoMetadata(String key, String value) {
      if (this.autoMetadata == null) {
         throw new IllegalStateException("Property \"autoMetadata\" has not been set");
      } else {
         ((HashMap) this.autoMetadata).put(key, value);
      }
   }

   /**
    * Kind 4 layout: the root goes in transportName, the button in code, and the two inputs in
    * encodedPayload and autoMetadata. Their layouts go in encryptedBytes and plainBytes, the
    * progress text binding in sequenceNum, the texts in eventMillis and uptimeMillis, and the
    * toolbar in productId.
    */
   public BindingBuilder(
      ConstraintLayout root,
      CompCtaButtonDefault ctaButton,
      TextInputEditText firstInput,
      TextInputEditText secondInput,
      ProgressTextBinding progressText,
      TextInputLayout firstInputLayout,
      TextInputLayout secondInputLayout,
      MaterialTextView firstText,
      MaterialTextView secondText,
      MaterialToolbar toolbar) {
   this.kind = 4;
   this.transportName = root;
   this.code = ctaButton;
   this.encodedPayload = firstInput;
   this.autoMetadata = secondInput;
   this.sequenceNum = progressText;
   this.encryptedBytes = firstInputLayout;
   this.plainBytes = secondInputLayout;
   this.eventMillis = firstText;
   this.uptimeMillis = secondText;
   this.productId = toolbar;
}
/**
 * Kind 1 layout: the inner layout goes in encodedPayload, the image in sequenceNum, the progress
 * bar in encryptedBytes and the list in plainBytes. The three texts go in eventMillis,
 * uptimeMillis and autoMetadata in order; the getters below rely on this placement.
 */
public BindingBuilder(
      ConstraintLayout root,
      CompCtaButtonDefault ctaButton,
      ConstraintLayout contentLayout,
      AppCompatImageView image,
      ProgressBar progressBar,
      RecyclerView list,
      MaterialTextView firstText,
      MaterialTextView secondText,
      MaterialTextView thirdText,
      MaterialToolbar toolbar) {
      this.kind = 1;
      this.transportName = root;
      this.code = ctaButton;
      this.encodedPayload = contentLayout;
      this.sequenceNum = image;
      this.encryptedBytes = progressBar;
      this.plainBytes = list;
      this.eventMillis = firstText;
      this.uptimeMillis = secondText;
      this.autoMetadata = thirdText;
      this.productId = toolbar;
   }

   /** Kind 1 (workout details): the description, its "see more" label and arrow, as the click code reads them. */
   public Object getDescriptionText() {
      return eventMillis;
   }

   public Object getToggleText() {
      return uptimeMillis;
   }

   public Object getArrowIcon() {
      return sequenceNum;
   }


   /**
    * Kind 3 layout: the card goes in code and the divider in encryptedBytes. The seven texts fill
    * encodedPayload, eventMillis, uptimeMillis, autoMetadata, sequenceNum, productId and
    * plainBytes in that order.
    */
   public BindingBuilder(
      ConstraintLayout root,
      MaterialCardView card,
      TextView firstText,
      TextView secondText,
      TextView thirdText,
      TextView fourthText,
      TextView fifthText,
      TextView sixthText,
      TextView seventhText,
      View divider) {
   this.kind = 3;
   this.transportName = root;
   this.code = card;
   this.encodedPayload = firstText;
   this.eventMillis = secondText;
   this.uptimeMillis = thirdText;
   this.autoMetadata = fourthText;
   this.sequenceNum = fifthText;
   this.productId = sixthText;
   this.plainBytes = seventhText;
   this.encryptedBytes = divider;
}
   /**
    * Kind 0 layout, read back by the named getters further down. The dividers go in encryptedBytes
    * and then plainBytes, so the slot names say nothing about the views they hold.
    */
   public BindingBuilder(
      ConstraintLayout root,
      CompCtaButtonDefault firstButton,
      CompCtaButtonDefault secondButton,
      MaterialTextView firstText,
      MaterialTextView secondText,
      MaterialTextView thirdText,
      MaterialTextView fourthText,
      MaterialToolbar toolbar,
      View firstDivider,
      View secondDivider) {
   this.kind = 0;
   this.transportName = root;
   this.code = firstButton;
   this.encodedPayload = secondButton;
   this.eventMillis = firstText;
   this.uptimeMillis = secondText;
   this.autoMetadata = thirdText;
   this.sequenceNum = fourthText;
   this.productId = toolbar;
   this.encryptedBytes = firstDivider;
   this.plainBytes = secondDivider;
}

   /**
    * Appends the name of each required slot that is still null, in the order transportName,
    * encodedPayload, eventMillis, uptimeMillis, autoMetadata, and then fails once with all of
    * them. For example, with only transportName and eventMillis unset the message is "Missing
    * required properties: transportName eventMillis". The other five slots may stay null. If a
    * slot holds a widget, the casts throw ClassCastException.
    */
   public i_2 build() {
      String missing;
      if ((String) this.transportName == null) {
         missing = " transportName";
      } else {
         missing = "";
      }

      if ((m) this.encodedPayload == null) {
         missing = missing.concat(" encodedPayload");
      }

      if ((Long) this.eventMillis == null) {
         missing = StringFormatter.concat(missing, " eventMillis");
      }

      if ((Long) this.uptimeMillis == null) {
         missing = StringFormatter.concat(missing, " uptimeMillis");
      }

      if ((HashMap) this.autoMetadata == null) {
         missing = StringFormatter.concat(missing, " autoMetadata");
      }

      if (!missing.isEmpty()) {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      } else {
         // Passes the slots in this fixed order: code and sequenceNum as Integer, productId as
         // String, and encryptedBytes ahead of plainBytes as byte arrays. Reordering here changes
         // which i_2 parameter each value fills.
         return new i_2(
                 (String) this.transportName,
                 (Integer) this.code,
                 (m) this.encodedPayload,
                 (Long) this.eventMillis,
                 (Long) this.uptimeMillis,
                 (HashMap) this.autoMetadata,
                 (Integer) this.sequenceNum,
                 (String) this.productId,
                 (byte[]) this.encryptedBytes,
                 (byte[]) this.plainBytes);
      }
   }

   // Kind 0 (the planner resume screen) under its views' names.
   public MaterialToolbar getToolbar() { return (MaterialToolbar) this.productId; }
   public CompCtaButtonDefault getReset() { return (CompCtaButtonDefault) this.code; }
   public CompCtaButtonDefault getResumeBtn() { return (CompCtaButtonDefault) this.encodedPayload; }
   public MaterialTextView getWeeksPeriodText() { return (MaterialTextView) this.eventMillis; }
   public MaterialTextView getDaysPeriodText() { return (MaterialTextView) this.uptimeMillis; }
   public MaterialTextView getSeriesPeriodText() { return (MaterialTextView) this.autoMetadata; }
   public MaterialTextView getTimePeriodText() { return (MaterialTextView) this.sequenceNum; }

   /**
    * Every branch returns the same transportName slot cast to ConstraintLayout. On a kind 2
    * instance that slot holds a String or null, so the cast throws or null is returned.
    */
   @Override
   public View b(){
      switch(this.kind){
         case 1:
            return (ConstraintLayout) this.transportName;
         case 3:
            return (ConstraintLayout) this.transportName;
         default:
            return (ConstraintLayout) this.transportName;
      }
   }

}
