// MPAndroidChart's ValueFormatter under the decompiled name the code extends: b(value) formats a
// value, a(value) an axis label (by default the same text).
package J4;

import java.text.DecimalFormat;

public abstract class e_2 {
    private static final DecimalFormat DEFAULT = new DecimalFormat("###,###,##0.#");

    public String b(float value) {
        return DEFAULT.format(value);
    }

    public String a(float value) {
        return b(value);
    }

    public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
        return a(value);
    }

    public String getPieLabel(float value, com.github.mikephil.charting.data.PieEntry entry) {
        return b(value);
    }
}
