// MPAndroidChart's LineData under the decompiled name the code calls.
package I4;

import java.util.List;

public class i_2 extends com.github.mikephil.charting.data.LineData {
    public i_2(List<?> dataSets) {
        super(dataSets);
    }
}
