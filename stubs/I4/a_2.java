// MPAndroidChart's BarData under the decompiled name the code calls.
package I4;

import java.util.List;

public class a_2 extends com.github.mikephil.charting.data.BarData {
    public a_2(List<?> dataSets) {
        super(dataSets);
    }
}
