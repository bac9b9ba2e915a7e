/*
 * Maps no layouts of its own: layoutIdMap stays empty, so b and c always return null, and a
 * supplies the other mappers to consult. SparseIntArray.get yields 0 for a missing key, so the
 * positive-id branch that demands a view tag never runs here.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout;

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
    // Capacity 5 matches the five mappers added below: the androidx base adapters mapper plus the
    // common components, exercises, purchase and sales ones.
    ArrayList result = new ArrayList(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DataBinderMapperImpl());
    result.add(new com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.DataBinderMapperImpl());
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
