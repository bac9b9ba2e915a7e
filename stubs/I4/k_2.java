// MPAndroidChart's PieData under the decompiled name the code calls.
package I4;

public class k_2 extends com.github.mikephil.charting.data.PieData {
    public k_2(com.github.mikephil.charting.data.PieDataSet dataSet) {
        super(dataSet);
    }
}
