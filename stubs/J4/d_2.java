// MPAndroidChart's PercentFormatter under the decompiled name the code calls.
package J4;

public class d_2 extends com.github.mikephil.charting.formatter.PercentFormatter {
    public d_2(com.github.mikephil.charting.charts.PieChart chart) {
        super(chart);
    }
}
