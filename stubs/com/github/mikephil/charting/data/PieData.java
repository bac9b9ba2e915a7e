// Stand-in for MPAndroidChart's PieData: the one data set of a PieChart (n()).
package com.github.mikephil.charting.data;

import java.util.Collections;

public class PieData extends ChartData {
    public PieData(PieDataSet dataSet) {
        super(dataSet == null ? Collections.emptyList() : Collections.singletonList(dataSet));
    }

    public PieDataSet n() {
        return (PieDataSet) i.get(0);
    }

    public PieDataSet getDataSet() {
        return n();
    }
}
