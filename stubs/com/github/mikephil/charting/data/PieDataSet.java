// Stand-in for MPAndroidChart's PieDataSet: slices and their styling (o: slice space, s: selection
// shift).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends I4.g_2 {
    public float s = 18f;
    public float sliceSpace;

    public PieDataSet(List<? extends I4.h_2> entries, String label) {
        super(entries, label);
    }

    public void o(float space) {
        // The space is stored as given, while MPAndroidChart limits it to 0–20 dp.
        sliceSpace = space;
    }

    public void setSliceSpace(float space) {
        o(space);
    }

    public void setEntries(List<? extends I4.h_2> entries) {
        n(entries);
    }

    public PieDataSet(List<? extends I4.h_2> entries) {
        this(entries, "");
    }

    public float getSelectionShift() {
        return s;
    }

    public void setSelectionShift(float shift) {
        s = shift;
    }
}
