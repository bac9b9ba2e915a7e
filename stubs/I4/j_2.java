// MPAndroidChart's LineDataSet under the decompiled name the code calls (label first).
package I4;

import java.util.List;

public class j_2 extends com.github.mikephil.charting.data.LineDataSet {
    public j_2(String label, List<? extends h_2> entries) {
        super(entries, label);
    }
}
