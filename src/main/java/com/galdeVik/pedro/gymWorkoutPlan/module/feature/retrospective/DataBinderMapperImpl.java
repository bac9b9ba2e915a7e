/*
 * Builds the ControlClickListener binding for activity_retrospective, the one layout in
 * layoutIdMap. b turns the layout id into the local constant 1 and requires the root view's tag to
 * match the expected string. It then creates the binding from the views f_2.f0 collects and
 * returns it; any other layout id gives null. c inspects only views[0] and never builds a binding,
 * so it returns null or throws.
 */
package com.galdeVik.pedro.gymWorkoutPlan.module.feature.retrospective;

import N1.a_2;
import N1.f_2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import retrospectivebinding.ControlClickListener;

import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.storiesProgressView.StoriesProgressView;

import app.util6.WorkoutUtils;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {

  /**
   * Stored as the value in layoutIdMap; it must stay positive, because 0 is what a missing key
   * returns.
   */
  private static final int LAYOUT_ACTIVITYRETROSPECTIVE = 1;

  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(com.galdeVik.pedro.gymWorkoutPlan.R.layout.activity_retrospective, LAYOUT_ACTIVITYRETROSPECTIVE);
  }

  @Override
  public final List a() {
    ArrayList result = new ArrayList(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final f_2 b(View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRETROSPECTIVE: {
          if ("layout/activity_retrospective_0".equals(tag)) {
            // The eight slots are cast by index to the constructor's view types below, so a view
            // of another type at any index throws ClassCastException.
            Object[] bindings = f_2.f0(view, 8, null, ControlClickListener.viewsWithIds);
            ControlClickListener binding = new ControlClickListener(null, view, (View) bindings[3],
                (FrameLayout) bindings[1], (View) bindings[4], (View) bindings[5],
                (StoriesProgressView) bindings[2], (ImageView) bindings[6], (CardView) bindings[7]);
            // -1L sets every bit of dirtyFlags before h0 and d0 are called.
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.h0(view);
            binding.d0();
            return binding;
          }
          // A non-null tag that differs from the expected string throws, with the received tag
          // included in the message.
          throw new IllegalArgumentException(WorkoutUtils.concatObjectString(tag, "The tag for activity_retrospective is invalid. Received: "));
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
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
