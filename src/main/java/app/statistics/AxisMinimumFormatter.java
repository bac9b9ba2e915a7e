package app.statistics;

import app.charts.AxisValueFormatter;
import chartdata.ChartDataSet;
import com.github.mikephil.charting.charts.LineChart;

public final class AxisMinimumFormatter implements AxisValueFormatter {
    public final int switching_field;
    public final LineChart chart;

    public AxisMinimumFormatter(LineChart lineChart, int i_switch_id) {
        this.switching_field = i_switch_id;
        this.chart = lineChart;
    }

    @Override // app.charts.AxisValueFormatter
    public final float getFillLinePosition(ChartDataSet chartDataSet, LineChart chart) {
        switch(this.switching_field){
            case 0:
                return this.chart.getAxisLeft().F;
            default:
                return this.chart.getAxisLeft().F;
        }
    }
}
