/*
 * Concrete binding that writes the item's subtitle into a title text. setItem stores the model,
 * sets bit 1 and calls G and g0, and d0 sets bit 4. X swaps the flags out under the lock and
 * updates the text when either bit was pending.
 */
package app.phase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

import app.helpers2.AppHelpers;
import app.workout2.EvroTixModel;

public final class IconListBindingImpl extends IconListBinding {

   public static final SparseIntArray sViewIdToIndex;

   /**
    * The -1 start is replaced by 4 when the constructor ends with d0.
    */
   public long dirtyFlags = -1L;

   public final TextView titleText;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewIdToIndex = ids;
      ids.put(2131363152, 2);
      ids.put(2131362365, 3);
      ids.put(2131362960, 4);
      ids.put(2131362113, 5);
      ids.put(2131362842, 6);
      ids.put(2131363899, 7);
      ids.put(2131363628, 8);
      ids.put(2131364814, 9);
      ids.put(2131362800, 10);
      ids.put(2131363608, 11);
   }

   public IconListBindingImpl(View root) {
      this(root, f0(root, 12, null, sViewIdToIndex));
   }

   /**
    * f0 fills 12 slots, and the table lists slots 2 through 11. Slot 0 is taken as the
    * NestedScrollView root and slot 1 as the title. The icons come from slots 4 and 6, the lists
    * from 11 and 8, and the divider from 9.
    */
   private IconListBindingImpl(View root, Object[] views) {
      super(
              null,
              root,
              (AppCompatImageView) views[4],
              (AppCompatImageView) views[6],
              (RecyclerView) views[11],
              (RecyclerView) views[8],
              (View) views[9]);
      ((NestedScrollView) views[0]).setTag(null);
      this.titleText = (TextView) views[1];
      this.titleText.setTag(null);
      this.h0(root);
      this.d0();
   }

   @Override
   public final void X() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      EvroTixModel model = this.item;
      // Mask 5 is bit 1 (setItem) and bit 4 (d0). With flags 4 and no item yet, the title is set
      // to null.
      long itemDirty = flags & 5L;
      String subtitle = null;
      if (itemDirty != 0L && model != null) {
         subtitle = model.evroTixSubtitle;
      }

      if (itemDirty != 0L) {
         AppHelpers.setTextIfChanged(this.titleText, subtitle);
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
         this.dirtyFlags = 4L;
      }

      this.g0();
   }

   @Override
   public final void setItem(EvroTixModel item) {
      this.item = item;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.G();
      this.g0();
   }
}
