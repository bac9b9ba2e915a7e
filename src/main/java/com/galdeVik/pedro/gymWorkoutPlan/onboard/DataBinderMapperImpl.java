/*
 * Creates the binding objects for four onboarding layouts: exercise style, grid option, option and
 * week-day-hour option. layoutIdMap turns each layout resource id into a local constant from 1 to
 * 4, and b switches on it. Each case checks that the root view carries the exact expected tag,
 * collects views with f_2.f0 and casts them by index into a new binding. It then clears tags,
 * attaches the binding to the view and calls d0. Unknown layout ids give null, c never builds a
 * binding, and a lists three other mappers.
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard;

import N1.a_2;
import N1.f_2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import onboardbinding.ExerciseStyleBinding;
import onboardbinding.WorkoutItemBinding;
import onboardbinding.ActivityComponent;
import onboardbinding.ObserverLambda;

import app.util6.WorkoutUtils;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {

  /**
   * The four local ids run from 1 to 4 and must stay positive, since SparseIntArray.get returns 0
   * for layouts not put in the map and b treats only positive values as known.
   */
  private static final int LAYOUT_LAYOUTEXERCISESTYLE = 1;

  private static final int LAYOUT_LAYOUTGRIDOPTION = 2;

  private static final int LAYOUT_LAYOUTOPTION = 3;

  private static final int LAYOUT_LAYOUTWEEKDAYHOUROPTION = 4;

  /**
   * Initial capacity 4 fits the four entries put in the static block.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

  static {
    layoutIdMap.put(com.galdeVik.pedro.gymWorkoutPlan.R.layout.layout_exercise_style, LAYOUT_LAYOUTEXERCISESTYLE);
    layoutIdMap.put(com.galdeVik.pedro.gymWorkoutPlan.R.layout.layout_grid_option, LAYOUT_LAYOUTGRIDOPTION);
    layoutIdMap.put(com.galdeVik.pedro.gymWorkoutPlan.R.layout.layout_option, LAYOUT_LAYOUTOPTION);
    layoutIdMap.put(com.galdeVik.pedro.gymWorkoutPlan.R.layout.layout_week_day_hour_option, LAYOUT_LAYOUTWEEKDAYHOUROPTION);
  }

  @Override
  public final List a() {
    // Capacity 3 covers the base adapters, common components and purchase mappers.
    ArrayList result = new ArrayList(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.purchase.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final f_2 b(View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view without a tag throws here for any of the four layouts, before the switch picks
      // a case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTEXERCISESTYLE: {
          if ("layout/layout_exercise_style_0".equals(tag)) {
            // The second argument is the slot count; indices 0 to 3 are cast below, so each cast
            // throws ClassCastException if the layout puts a different view type at that index.
            Object[] bindings = f_2.f0(view, 4, null, ExerciseStyleBinding.viewsWithIds);
            MaterialCardView card = (MaterialCardView) bindings[0];
            ShapeableImageView image = (ShapeableImageView) bindings[3];
            LinearLayout layout = (LinearLayout) bindings[2];
            TextView label = (TextView) bindings[1];
            ExerciseStyleBinding binding = new ExerciseStyleBinding(null, view, card, image, label);
            // -1L sets every bit in dirtyFlags before d0 is called.
            binding.dirtyFlags = -1L;
            binding.card.setTag(null);
            binding.label.setTag(null);
            // Root tag under which the binding is stored on its view.
            view.setTag(2131362557, binding);
            binding.d0();
            return binding;
          }
          throw new IllegalArgumentException(WorkoutUtils.concatObjectString(tag, "The tag for layout_exercise_style is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTGRIDOPTION: {
          if ("layout/layout_grid_option_0".equals(tag)) {
            Object[] bindings = f_2.f0(view, 4, null, ObserverLambda.viewsWithIds);
            MaterialCardView card = (MaterialCardView) bindings[0];
            LinearLayout layout = (LinearLayout) bindings[1];
            // The indices cross: firstText comes from slot 3 and secondText from slot 2, whereas
            // the option layout takes them from slots 2 and 1.
            MaterialTextView firstText = (MaterialTextView) bindings[3];
            MaterialTextView secondText = (MaterialTextView) bindings[2];
            ObserverLambda binding = new ObserverLambda(null, view, card, layout, firstText, secondText);
            binding.dirtyFlags = -1L;
            binding.card.setTag(null);
            view.setTag(2131362557, binding);
            binding.d0();
            return binding;
          }
          throw new IllegalArgumentException(WorkoutUtils.concatObjectString(tag, "The tag for layout_grid_option is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTOPTION: {
          if ("layout/layout_option_0".equals(tag)) {
            Object[] bindings = f_2.f0(view, 4, null, WorkoutItemBinding.viewsWithIds);
            MaterialCardView card = (MaterialCardView) bindings[0];
            LinearLayout layout = (LinearLayout) bindings[3];
            MaterialTextView firstText = (MaterialTextView) bindings[2];
            MaterialTextView secondText = (MaterialTextView) bindings[1];
            WorkoutItemBinding binding = new WorkoutItemBinding(null, view, card, layout, firstText, secondText);
            binding.dirtyFlags = -1L;
            binding.card.setTag(null);
            binding.firstText.setTag(null);
            binding.secondText.setTag(null);
            view.setTag(2131362557, binding);
            binding.d0();
            return binding;
          }
          throw new IllegalArgumentException(WorkoutUtils.concatObjectString(tag, "The tag for layout_option is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTWEEKDAYHOUROPTION: {
          if ("layout/layout_week_day_hour_option_0".equals(tag)) {
            // Only three slots here; the card at slot 0 has its tag cleared but is not kept in the
            // binding.
            Object[] bindings = f_2.f0(view, 3, null, ActivityComponent.viewsWithIds);
            MaterialTextView firstText = (MaterialTextView) bindings[2];
            MaterialTextView secondText = (MaterialTextView) bindings[1];
            ActivityComponent binding = new ActivityComponent(null, view, firstText, secondText);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            // Unlike the three cases above, this one passes the root view to h0 instead of calling
            // view.setTag with the numeric key directly.
            binding.h0(view);
            binding.d0();
            return binding;
          }
          // Each case throws when the tag is non-null but not the exact string for its layout,
          // naming the received tag in the message.
          throw new IllegalArgumentException(WorkoutUtils.concatObjectString(tag, "The tag for layout_week_day_hour_option is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final f_2 c(View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked: for any of the four known layout ids an untagged first view
      // throws, and otherwise null is returned.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
