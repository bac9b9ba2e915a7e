/*
 * Writes a fixed int into a Y_2 holder through setValue each time it is invoked. Both mode
 * branches box the value with Integer.valueOf and store it the same way, then return Unit.
 */
package app.dialogs;

import androidx.compose.runtime.Y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetIntStateAction implements Function0 {
   public final int mode;
   /**
    * Captured at construction and written unchanged on every call.
    */
   public final int value;
   public final Y_2 owner;

   public SetIntStateAction(int value, Y_2 owner, int mode) {
      this.mode = mode;
      this.value = value;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            return updateStateValue(this.value, this.owner);
      }
      return updateStateValueDefault(this.value, this.owner);
   }

   public static Unit updateStateValue(int value, Y_2 state) {
      state.setValue(Integer.valueOf(value));
      return Unit.INSTANCE;
   }

   public static Unit updateStateValueDefault(int value, Y_2 state) {
      state.setValue(Integer.valueOf(value));
      return Unit.INSTANCE;
   }
}
