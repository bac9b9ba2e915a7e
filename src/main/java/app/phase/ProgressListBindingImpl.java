/*
 * Concrete binding that shows the item's progress count and two strings. setItem stores the model,
 * sets bit 1 and calls G and g0, and d0 sets bit 4. X updates the progress bar and both texts
 * together whenever either bit is pending.
 */
package app.phase;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import N1.b_2;
import app.helpers2.AppHelpers;
import app.workout2.EvroTixModel;

public final class ProgressListBindingImpl extends ProgressListBinding {

   public static final SparseIntArray sViewIdToIndex;

   /**
    * Starts at zero, and this constructor sets no bit itself, so nothing is pending until setItem
    * or d0 runs.
    */
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewIdToIndex = ids;
      ids.put(2131361904, 4);
      ids.put(2131364603, 5);
      ids.put(2131364225, 6);
      ids.put(2131363899, 7);
      ids.put(2131363628, 8);
      ids.put(2131364814, 9);
      ids.put(2131362800, 10);
      ids.put(2131363608, 11);
   }

   public ProgressListBindingImpl(
           b_2 bindingComponent,
           View root,
           ConstraintLayout rootLayout,
           ProgressBar progressBar,
           RecyclerView primaryList,
           RecyclerView secondaryList,
           TextView titleText,
           TextView subtitleText,
           TextView dateText,
           MaterialToolbar toolbar,
           View divider) {
      super(bindingComponent, root, rootLayout, progressBar, primaryList, secondaryList, titleText, subtitleText,
              dateText, toolbar, divider);
   }

   @Override
   public final void X() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      EvroTixModel model = this.item;
      // Mask 5 is bits 1 and 4. With flags 1 and a model whose totalBraraVik is 3, the bar gets 3.
      // With a null model the bar drops to 0 and both texts to null.
      long itemDirty = flags & 5L;
      String subtitle;
      String title;
      int finished;
      if (itemDirty != 0L && model != null) {
         subtitle = model.evroTixSubtitle;
         title = model.evroTixTitle;
         finished = model.totalBraraVik;
      } else {
         subtitle = null;
         finished = 0;
         title = null;
      }

      if (itemDirty != 0L) {
         this.progressBar.setProgress(finished);
         // titleText receives evroTixSubtitle and subtitleText receives evroTixTitle.
         AppHelpers.setTextIfChanged(this.titleText, subtitle);
         AppHelpers.setTextIfChanged(this.subtitleText, title);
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
