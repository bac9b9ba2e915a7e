/*
 * Abstract binding that only forwards its component, root view and local field count to f_2.
 */
package app.phase;

import android.view.View;

import N1.f_2;

public abstract class SimpleBinding extends f_2 {

   public SimpleBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
