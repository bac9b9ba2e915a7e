// Stand-in for MPAndroidChart's LineData: the line data sets of a LineChart.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends I4.f_2 {
    public LineData(List<?> dataSets) {
        super(dataSets);
    }
}
