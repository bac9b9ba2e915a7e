/*
 * Concrete binding for the single-button layout; it binds no values, so its dirty flag only
 * records that a pass is pending.
 */
package app.phase;

import android.util.SparseIntArray;
import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import N1.b_2;

public final class CtaBindingImpl extends CtaBinding {

   /**
    * Static table of integer keys to slot indices 1 through 7, built once when the class loads.
    */
   public static final SparseIntArray sViewIdToIndex;

   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewIdToIndex = ids;
      ids.put(2131362841, 1);
      ids.put(2131364320, 2);
      ids.put(2131364001, 3);
      ids.put(2131364306, 4);
      ids.put(2131362213, 5);
      ids.put(2131364307, 6);
      ids.put(2131362512, 7);
   }

   public CtaBindingImpl(b_2 bindingComponent, View root, CompCtaButtonDefault ctaButton) {
      super(bindingComponent, root, ctaButton);
   }

   /**
    * X has nothing to write to views, so it only clears the flags under the lock. b0 reports true
    * until then, and d0 sets bit 1 before calling g0.
    */
   @Override
   public final void X() {
      synchronized (this) {
         this.dirtyFlags = 0L;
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
         this.dirtyFlags = 1L;
      }

      this.g0();
   }
}
