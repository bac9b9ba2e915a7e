/*
 * Fill formatter that places a line chart's fill line at field F of the wrapped chart's left axis.
 * Both selector cases return that same field, and the data set and chart arguments are ignored.
 */
package app.statistics;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;

public final class AxisMinimumFormatter implements IFillFormatter {
    public final int switching_field;
    public final LineChart chart;

    public AxisMinimumFormatter(LineChart lineChart, int i_switch_id) {
        this.switching_field = i_switch_id;
        this.chart = lineChart;
    }

    @Override
    public final float getFillLinePosition(LineDataSet chartDataSet, LineChart chart) {
        switch(this.switching_field){
            case 0:
                return this.chart.getAxisLeft().F;
            default:
                return this.chart.getAxisLeft().F;
        }
    }
}
