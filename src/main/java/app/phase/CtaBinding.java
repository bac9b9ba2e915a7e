/*
 * Abstract binding that keeps one call-to-action button as a final field and passes the component
 * and root view to f_2 with a count of zero.
 */
package app.phase;

import android.view.View;

import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import N1.b_2;
import N1.f_2;

public abstract class CtaBinding extends f_2 {

   public static final int EMPTY_INDEX = 0;

   public final CompCtaButtonDefault ctaButton;

   public CtaBinding(b_2 bindingComponent, View root, CompCtaButtonDefault ctaButton) {
      super(bindingComponent, root, 0);
      this.ctaButton = ctaButton;
   }
}
