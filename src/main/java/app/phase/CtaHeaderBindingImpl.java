/*
 * Concrete binding that copies the current EvroTixModel's subtitle and title into two texts
 * whenever a pass finds the item bits dirty. Flags are swapped out under the lock and the views
 * updated outside it, so a bit set during the update waits for the next pass.
 */
package app.phase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import N1.b_2;
import app.analytics.DataHolder;
import app.helpers2.AppHelpers;
import app.workout2.EvroTixModel;

public final class CtaHeaderBindingImpl extends CtaHeaderBinding {

   public static final SparseIntArray sViewIdToIndex;

   /**
    * Starts at zero, and this constructor sets no bit itself; a pass has work only after d0 or
    * another writer sets a flag.
    */
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewIdToIndex = ids;
      ids.put(2131361892, 3);
      ids.put(2131362307, 4);
      ids.put(2131363503, 5);
      ids.put(2131364001, 6);
      ids.put(2131363636, 7);
      ids.put(2131362517, 8);
   }

   public CtaHeaderBindingImpl(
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
      super(bindingComponent, root, header, closeButton, ctaButton, contentLayout, itemList, primaryText,
              secondaryText, tertiaryText);
   }

   @Override
   public final void X() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      EvroTixModel model = this.item;
      // Mask 9 covers bit 1 and bit 8, which d0 sets. With flags 8 and a null item, both texts
      // receive null; with flags 2, neither text is touched.
      long itemDirty = flags & 9L;
      String subtitle;
      String title;
      if (itemDirty != 0L && model != null) {
         subtitle = model.evroTixSubtitle;
         title = model.evroTixTitle;
      } else {
         subtitle = null;
         title = null;
      }

      if (itemDirty != 0L) {
         // The subtitle goes to primaryText and the title to secondaryText.
         AppHelpers.setTextIfChanged(this.primaryText, subtitle);
         AppHelpers.setTextIfChanged(this.secondaryText, title);
      }
   }

   @Override
   public final boolean b0() {
      synchronized (this) {
         boolean pending;
         if (this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public final void d0() {
      synchronized (this) {
         this.dirtyFlags = 8L;
      }

      this.g0();
   }
}
