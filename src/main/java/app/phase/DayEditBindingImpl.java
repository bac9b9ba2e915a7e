/*
 * Concrete binding that builds two labels from one formatted string resource. startWeekText uses
 * startTag and endDay's week tag; endWeekText uses endTag and startDay's week tag. Each setter
 * stores its value, ORs in its own bit and calls G and g0. X then rebuilds only the label whose
 * mask overlaps the pending bits.
 */
package app.phase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

import app.helpers2.AppHelpers;

public final class DayEditBindingImpl extends DayEditBinding {

   public static final SparseIntArray sViewIdToIndex;

   /**
    * Starts with every bit set, but the constructor's final d0 call replaces this with 32, which
    * both masks include.
    */
   public long dirtyFlags = -1L;

   public final MaterialTextView startWeekText;

   public final MaterialTextView endWeekText;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewIdToIndex = ids;
      ids.put(2131361904, 3);
      ids.put(2131364603, 4);
      ids.put(2131364320, 5);
      ids.put(2131362087, 6);
      ids.put(2131362044, 7);
      ids.put(2131362853, 8);
      ids.put(2131362089, 9);
      ids.put(2131362133, 10);
      ids.put(2131362329, 11);
   }

   public DayEditBindingImpl(View root) {
      this(root, f0(root, 12, null, sViewIdToIndex));
   }

   /**
    * Reads 12 slots from f0: slot 0 is the root layout, slots 1 and 2 the two labels, slot 4 the
    * toolbar and slot 11 the button. Tags are cleared and h0 is called before d0 requests the
    * first pass.
    */
   private DayEditBindingImpl(View root, Object[] views) {
      super(
              null,
              root,
              (CompCtaButtonDefault) views[11],
              (MaterialToolbar) views[4]);
      ((ConstraintLayout) views[0]).setTag(null);
      this.startWeekText = (MaterialTextView) views[1];
      this.startWeekText.setTag(null);
      this.endWeekText = (MaterialTextView) views[2];
      this.endWeekText.setTag(null);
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
      EvroTixDay firstDay = this.endDay;
      String firstTag = this.startTag;
      EvroTixDay secondDay = this.startDay;
      String secondTag = this.endTag;
      // Mask 38 is bits 2 (endDay), 4 (startTag) and 32 (d0). For example, after only setEndTag
      // the flags are 16: 16 & 38 is 0 and 16 & 56 is 16, so only endWeekText is rebuilt.
      long startDirty = flags & 38L;
      String startText;
      if (startDirty != 0L) {
         String week;
         if (firstDay != null) {
            week = firstDay.getTagWeek();
         } else {
            week = null;
         }

         // Resources.getString fills the format with the tag first and the week second; a null day
         // passes null as the week.
         startText = this.startWeekText.getResources().getString(2132021006, firstTag, week);
      } else {
         startText = null;
      }

      // Mask 56 is bits 8, 16 (endTag) and 32; no setter in this class sets bit 8.
      long endDirty = flags & 56L;
      String endText;
      if (endDirty != 0L) {
         String week;
         if (secondDay != null) {
            week = secondDay.getTagWeek();
         } else {
            week = null;
         }

         endText = this.endWeekText.getResources().getString(2132021006, secondTag, week);
      } else {
         endText = null;
      }

      // Both strings are computed before any view is written, and each label is written only when
      // its own mask matched, so an unrelated setter leaves the other label untouched.
      if (startDirty != 0L) {
         AppHelpers.setTextIfChanged(this.startWeekText, startText);
      }

      if (endDirty != 0L) {
         AppHelpers.setTextIfChanged(this.endWeekText, endText);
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
         this.dirtyFlags = 32L;
      }

      this.g0();
   }

   @Override
   public final void setEndDay(EvroTixDay day) {
      this.endDay = day;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.G();
      this.g0();
   }

   @Override
   public final void setEndTag(String tag) {
      this.endTag = tag;
      synchronized (this) {
         this.dirtyFlags |= 16L;
      }

      this.G();
      this.g0();
   }

   @Override
   public final void setStartTag(String tag) {
      this.startTag = tag;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      this.G();
      this.g0();
   }
}
