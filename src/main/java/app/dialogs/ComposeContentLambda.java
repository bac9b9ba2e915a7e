/*
 * Replays one of two composable calls when Compose restarts a group, and mode picks which one.
 * Mode 0 calls DownloadSheetFragment.Content with the Function1 payload. Every other mode calls
 * AppHelpersKt.WeekSelectorBar with the Function0 owner and the List payload. Both paths take the
 * captured changed flags, set bit 0, pass them through d_2.R and hand on composer.composer. The
 * Integer given to invoke is unboxed and then discarded.
 */
package app.dialogs;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.p_2;

import app.helpers2.AppHelpersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
   /**
    * Flags captured at construction; invoke uses these instead of its second argument.
    */
   public final int changed;
   public final int mode;
   public final Object owner;
   public final Object payload;

   public ComposeContentLambda(Object owner, int changed, int mode, Object payload) {
      this.mode = mode;
      this.owner = owner;
      this.payload = payload;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      p_2 composer = (p_2) composerArg;
      ((Integer) changedArg).intValue();
      switch (this.mode) {
         case 0:
            return recomposeContent((DownloadSheetFragment) this.owner, (Function1) this.payload, this.changed, composer);
      }
      return recomposeWeekSelector((Function0) this.owner, (List) this.payload, this.changed, composer);
   }

   public static Unit recomposeContent(DownloadSheetFragment fragment, Function1 callback, int changed, p_2 composer) {
      // Restart with the force flag set
      int flags = d_2.R(changed | 1);
      fragment.Content(callback, composer.composer, flags);
      return Unit.INSTANCE;
   }

   public static Unit recomposeWeekSelector(Function0 onClick, List days, int changed, p_2 composer) {
      // Restart with the force flag set
      int flags = d_2.R(changed | 1);
      AppHelpersKt.WeekSelectorBar(onClick, days, composer.composer, flags);
      return Unit.INSTANCE;
   }
}
