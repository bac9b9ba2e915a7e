package base;

/** Rounding helpers: a scaled dimension to whole pixels, a value to the nearest whole number. */
public final class AlphaUtils {
    private AlphaUtils() {
    }

    /** Rounds an already-scaled size (dp times density) to whole pixels. */
    public static int dpToPx(float px) {
        return Math.round(px);
    }

    public static long round(double value) {
        return Math.round(value);
    }
}
