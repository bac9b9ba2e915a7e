/*
 * Maps no layouts of its own: layoutIdMap is empty and SparseIntArray.get returns 0 for a missing
 * key, so b and c always return null without checking any tag. Its only content is a, which lists
 * nine other mappers, among them the freestyleWorkout, retrospective and onboard mappers.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.workouts;

import N1.a_2;
import N1.f_2;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {

  public static final SparseIntArray layoutIdMap;

  static {
    layoutIdMap = new SparseIntArray(0);
  }

  @Override
  public final List a() {
    // Capacity 9 matches the nine entries; besides the feature mappers, it includes the androidx
    // base adapters mapper and the common components one.
    ArrayList result = new ArrayList(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.module.feature.retrospective.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.onboard.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.purchase.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.sales.DataBinderMapperImpl());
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
    }
    return null;
  }

  @Override
  public final f_2 c(View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, avoiding an out-of-bounds access.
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
