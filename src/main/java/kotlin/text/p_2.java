package kotlin.text;

/** String helpers the code calls under this name; they hand on to kotlin.text.StringsKt. */
public final class p_2 {
    private p_2() {}

    /** Every [oldChar] replaced by [newChar]. */
    public static String l(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    /** Every [oldValue] replaced by [newValue]. */
    public static String m(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** Whether [text] starts with [prefix]. */
    public static boolean o(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
