// MPAndroidChart's MPPointF under the decompiled name the code calls: a point (marker offset).
package P4;

public class c_2 {
    public float b;
    public float c;

    public c_2(float x, float y) {
        this.b = x;
        this.c = y;
    }
}
