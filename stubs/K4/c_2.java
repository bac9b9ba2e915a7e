// MPAndroidChart's Highlight under the decompiled name the code calls: a highlighted value
// (x, y, data set index e).
package K4;

public class c_2 {
    public final float a;
    public final float b;
    public float c;
    public float d;
    public final int e;
    public int f;

    public c_2(float x, float y, int dataSetIndex) {
        this.a = x;
        this.b = y;
        this.e = dataSetIndex;
    }

    /** A pie slice: x is the slice index. */
    public c_2(int x, float y, float xPx, float yPx, int dataSetIndex, int axis) {
        this((float) x, y, xPx, yPx, dataSetIndex, axis);
    }

    public c_2(float x, float y, float xPx, float yPx, int dataSetIndex, int axis) {
        this(x, y, dataSetIndex);
        this.c = xPx;
        this.d = yPx;
        this.f = axis;
    }
}
