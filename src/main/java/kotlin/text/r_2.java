package kotlin.text;

/** String helpers the code calls under this name; they hand on to kotlin.text.StringsKt. */
public final class r_2 {
    private r_2() {}

    /** The part before the first [delimiter], or the whole string when it is absent. */
    public static String O(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** The part after the first [delimiter], or [missingDelimiterValue] when it is absent. */
    public static String K(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** Whether [other] occurs in [text]. */
    public static boolean q(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
