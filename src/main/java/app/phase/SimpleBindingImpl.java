/*
 * Concrete binding with no bound values: X just clears the flags, b0 reports whether any bit is
 * set, and d0 sets bit 1 before calling g0.
 */
package app.phase;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleBindingImpl extends SimpleBinding {

   /**
    * Three integer keys mapped to slots 1 to 3, built once at class load.
    */
   public static final SparseIntArray sViewIdToIndex;

   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewIdToIndex = ids;
      ids.put(2131364320, 1);
      ids.put(2131364001, 2);
      ids.put(2131362329, 3);
   }

   public SimpleBindingImpl(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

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
