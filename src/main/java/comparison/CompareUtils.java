package comparison;

/** The comparisons of Comparisons.kt under the class name the merged comparators call them by. */
public final class CompareUtils {
    private CompareUtils() {}

    public static <T extends Comparable<T>> int compareNullable(T a, T b) {
        return ComparisonsKt.compareNullable(a, b);
    }
}
