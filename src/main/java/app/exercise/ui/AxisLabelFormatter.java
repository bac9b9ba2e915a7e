/*
 * Turns chart axis values into label text for a StatisticsFragment, and kind picks one of five
 * formats. The formats are an x-axis label lookup, a truncated number with the line unit, a
 * tenth-rounded number with the line unit, a bar entry's name, and a bar unit that switches to
 * seconds below one. Labels read the owner's lists and units each time they are drawn, so they
 * follow whatever the fragment holds at that moment.
 */
package app.exercise.ui;

import app.billing2.AppHelpers;
import app.charts.ChartLabelFormatter;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.DataChart;

public final class AxisLabelFormatter extends ChartLabelFormatter {
    public final int kind;
    public final StatisticsFragment owner;

    public AxisLabelFormatter(StatisticsFragment statisticsFragment, int i) {
        super();
        this.kind = i;
        this.owner = statisticsFragment;
    }

    @Override // app.charts.ChartLabelFormatter
    public final String formatLabel(float f) {
        String str;
        switch (this.kind) {
            case 0:
                // Zero and negative values give an empty label, so index 0 is never shown. For
                // example, 2.7 with five labels truncates to get(2).
                if (f > 0.0f) {
                    StatisticsFragment statisticsFragment = this.owner;
                    int size = statisticsFragment.xAxisLabels.size();
                    float f2 = size;
                    if (f < f2) {
                        return (String) statisticsFragment.xAxisLabels.get((int) f);
                    }
                }
                return "";
            case 1:
                return ((int) f) + " " + this.owner.lineChartUnit;
            case 2:
                StringBuilder sb = new StringBuilder();
                int whole = (int) f;
                // A whole value prints without a decimal, so 3.0 gives "3". Any other value is
                // printed as the float that AppHelpers.roundToTenth returns.
                if (f == whole) {
                    str = Integer.toString(whole);
                } else {
                    str = Float.toString(AppHelpers.roundToTenth(f));
                }
                sb.append(str);
                sb.append(" ");
                sb.append(this.owner.lineChartUnit);
                return sb.toString();
            case 3:
                int i = (int) f;
                StatisticsFragment statisticsFragment2 = this.owner;
                // An index past the end gives a single space, and an entry whose lookup throws
                // NullPointerException gives an empty string.
                if (i >= statisticsFragment2.barChartEntries.size()) {
                    return " ";
                }
                String str2 = "";
                try {
                    return ((DataChart) statisticsFragment2.barChartEntries.get(i)).getNome_eixo_x();
                } catch (NullPointerException unused) {
                    return str2;
                }
            default:
                String str3 = this.owner.barChartUnit;
                // Values strictly between 0 and 1 are scaled by 60 and labelled in seconds, so 0.5
                // gives "30 s". From 1 upward the value is truncated and keeps barChartUnit, so
                // 2.9 gives "2" plus that unit.
                if (f > 0.0f && f < 1.0f) {
                    f *= 60.0f;
                    str3 = "s";
                }
                return ((int) f) + " " + str3;
        }
    }
}
