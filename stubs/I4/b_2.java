// MPAndroidChart's BarDataSet under the decompiled name the code calls (label first).
package I4;

import java.util.List;

public class b_2 extends com.github.mikephil.charting.data.BarDataSet {
    public b_2(String label, List<? extends h_2> entries) {
        super(entries, label);
    }
}
