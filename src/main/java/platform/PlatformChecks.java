package platform;

import android.os.Build;

/** Platform checks made before API-dependent calls. */
public final class PlatformChecks {
    private PlatformChecks() {
    }

    /** LocaleList exists from API 24 on; below it the locale-list calls cannot be made. */
    public static void ensureLocaleListSupport() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            throw new UnsupportedOperationException("LocaleList needs API 24");
        }
    }
}
