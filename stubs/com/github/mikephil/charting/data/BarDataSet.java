// Stand-in for MPAndroidChart's BarDataSet: bar entries and their styling (r: highlight colour).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarDataSet extends I4.g_2 implements IBarDataSet {
    public int r = 0xffbbbbbb;

    public BarDataSet(List<? extends I4.h_2> entries, String label) {
        super(entries, label);
    }

    public int getHighLightColor() {
        return r;
    }

    public void setHighLightColor(int color) {
        r = color;
    }

    public BarDataSet(String label, List<? extends I4.h_2> entries) {
        super(entries, label);
    }

    // The statistics screen styles the bars through these.
    public void setBarColor(int color) {
        setColor(color);
    }

    public void setBarValueTextColor(int color) {
        setValueTextColor(color);
    }

    public int getBarHighlightColor() {
        return r;
    }

    public void setBarHighlightColor(int color) {
        r = color;
    }
}
