// MPAndroidChart's PieDataSet under the decompiled name the code calls (no label).
package I4;

import java.util.List;

public class l_2 extends com.github.mikephil.charting.data.PieDataSet {
    public l_2(List<? extends h_2> entries) {
        super(entries, "");
    }
}
