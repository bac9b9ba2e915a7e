package kotlin.text;

/** Unboxing the code calls under this name. */
public final class a_2 {
    private a_2() {}

    /** The value of a parsed number; a null (nothing parsed) throws NullPointerException. */
    public static int a(Integer value) {
        return value.intValue();
    }
}
