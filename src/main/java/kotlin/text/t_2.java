package kotlin.text;

/** Number parsing the code calls under this name; it hands on to kotlin.text.StringsKt. */
public final class t_2 {
    private t_2() {}

    /** The decimal number in [text], or null when it is not one. */
    public static Integer R(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
