// Stand-in for MPAndroidChart's BarData: the bar data sets of a BarChart.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends I4.f_2 {
    public float barWidth = 0.85f;

    public BarData(List<?> dataSets) {
        super(dataSets);
    }
}
