// Stand-in for MPAndroidChart's PercentFormatter: "12.3 %" when the pie chart shows percentages.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;
import java.text.DecimalFormat;

public class PercentFormatter extends J4.e_2 {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");
    private final PieChart chart;

    public PercentFormatter() {
        this(null);
    }

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String b(float value) {
        return format.format(value) + " %";
    }

    @Override
    public String getPieLabel(float value, com.github.mikephil.charting.data.PieEntry entry) {
        return chart != null && chart.e0 ? b(value) : format.format(value);
    }
}
