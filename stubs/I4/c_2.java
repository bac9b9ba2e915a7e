// MPAndroidChart's BarEntry under the decompiled name the code calls.
package I4;

public class c_2 extends com.github.mikephil.charting.data.BarEntry {
    public c_2(float x, float y) {
        super(x, y);
    }

    /** A bar at index [x]. */
    public c_2(int x, float y) {
        super(x, y);
    }
}
