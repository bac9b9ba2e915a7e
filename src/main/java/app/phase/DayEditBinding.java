/*
 * Abstract binding for a screen with a call-to-action button and a toolbar that also holds two
 * days and two tags. The three abstract setters let the subclass mark which displayed label must
 * be rebuilt.
 */
package app.phase;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import N1.b_2;
import N1.f_2;

public abstract class DayEditBinding extends f_2 {

   public static final int EMPTY_INDEX = 0;

   /**
    * startDay has no setter in this class, so assigning it marks nothing dirty.
    */
   public EvroTixDay startDay;

   public String endTag;

   public EvroTixDay endDay;

   public String startTag;

   public final CompCtaButtonDefault ctaButton;

   public final MaterialToolbar toolbar;

   public DayEditBinding(
           b_2 bindingComponent, View root, CompCtaButtonDefault ctaButton, MaterialToolbar toolbar) {
      super(bindingComponent, root, 0);
      this.ctaButton = ctaButton;
      this.toolbar = toolbar;
   }

   public abstract void setStartTag(String tag);

   public abstract void setEndDay(EvroTixDay day);

   public abstract void setEndTag(String tag);
}
