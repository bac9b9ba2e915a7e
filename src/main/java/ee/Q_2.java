package ee;

/** Map sizing the code calls under this name; it hands on to the Kotlin standard library. */
public final class Q_2 {
    private Q_2() {}

    /** The initial capacity of a hash map meant to hold [expectedSize] entries. */
    public static int a(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
