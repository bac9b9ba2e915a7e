// MPAndroidChart's bar/line data base (BarLineScatterCandleBubbleData) under the decompiled name
// the code calls.
package I4;

import java.util.List;

public class f_2 extends com.github.mikephil.charting.data.ChartData {
    public f_2(List<?> dataSets) {
        super(dataSets);
    }
}
