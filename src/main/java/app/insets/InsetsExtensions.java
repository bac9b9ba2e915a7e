/*
 * Static pass-throughs to Android framework APIs for SDK extension versions, window-insets
 * animations and insets builders; each method forwards its arguments to one platform call and adds
 * no logic of its own.
 */
package app.insets;

import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsExtensions {

    public static int getSdkExtensionVersionS() {
        // SdkExtensions, like WindowInsetsAnimation, exists only from API 30, so callers must
        // check Build.VERSION.SDK_INT before calling these methods.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
    public static void noOp() {}
    /** Calls WindowInsets.Builder#setInsets(). */
    public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

}
