// MPAndroidChart's PieEntry under the decompiled name the code calls.
package I4;

public class m extends com.github.mikephil.charting.data.PieEntry {
    public m(float value) {
        super(value);
    }
}
