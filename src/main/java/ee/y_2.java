package ee;

/** Collection sizing the code calls under this name; it hands on to the Kotlin standard library. */
public final class y_2 {
    private y_2() {}

    /** The size of a collection, or 10 for any other iterable. */
    public static int n(Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
