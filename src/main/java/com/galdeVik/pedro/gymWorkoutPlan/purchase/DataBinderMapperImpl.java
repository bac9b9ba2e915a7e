/*
 * Looks up a data binding for a layout id, and lists the other binding mappers this module depends
 * on. Both lookup methods read layoutIds first and return null for a layout it does not hold. A
 * layout that is held returns null when its view has a tag, and raises an error when it has none.
 */
package com.galdeVik.pedro.gymWorkoutPlan.purchase;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends N1.a_2 {

    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        // Each call returns a new list holding two mappers: the base-adapters mapper and the
        // commonComponents mapper.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding b(View view, int layoutId) {
        // SparseIntArray.get gives 0 for an absent key, so an id missing from layoutIds returns
        // null at the next check.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        if (view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
        // An empty array returns null before views[0] is read.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
