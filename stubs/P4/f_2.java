// MPAndroidChart's Utils under the decompiled name the code calls: display metrics and dp-to-px.
package P4;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class f_2 {
    public static DisplayMetrics a = Resources.getSystem().getDisplayMetrics();

    /** dp to pixels. */
    public static float c(float dp) {
        return dp * a.density;
    }
}
