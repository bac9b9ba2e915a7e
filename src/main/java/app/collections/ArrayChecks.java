package app.collections;

/** Checks that an array holds no nulls in its first length places. */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    public static Object[] checkNotNullElements(int length, Object[] elements) {
        for (int i = 0; i < length; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return elements;
    }
}
