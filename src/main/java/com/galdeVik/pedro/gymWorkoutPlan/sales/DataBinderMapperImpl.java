/*
 * Looks up a data binding for a layout id, and lists the mappers this module depends on. Both
 * lookup methods return null for an id that is not in layoutIds. A held layout returns null when
 * the first view has a tag, and throws when it has none.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales;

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
        // The list has three dependencies, and one of them is the purchase module's mapper, which
        // lists two of its own.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DataBinderMapperImpl());
        arrayList.add(new com.galdeVik.pedro.gymWorkoutPlan.purchase.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding b(View view, int layoutId) {
        // An absent key reads as 0 from SparseIntArray, so for example an unknown id ends here
        // with null.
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
        // The array is checked for emptiness before views[0] is dereferenced.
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
