// androidx ColorUtils under the decompiled name the code calls: e sets a colour's alpha, c lays one
// colour over another, a is the per-thread scratch array for XYZ conversions. Hands on to androidx.
package p1;

import androidx.core.graphics.ColorUtils;

public final class c_2 {
    public static final ThreadLocal<double[]> a = new ThreadLocal<>();

    private c_2() {}

    /** The colour with its alpha replaced (0..255). */
    public static int e(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** foreground composited over background. */
    public static int c(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
