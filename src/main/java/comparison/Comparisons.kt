package comparison

/** Compares two values. Either value can be `null`, but `null` values are placed first both when comparing elements itself, and when comparing them with a `null`, so the `null` value is considered to be _less than_ any not-null value. */
public fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
    // Identical references, including two nulls, compare equal before any null check, so
    // compareNullable(null, null) returns 0.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1

    return a.compareTo(b)
}

/** Returns a comparator that compares [Comparable] objects in their natural order. */
@Suppress("UNCHECKED_CAST")
public fun <T: Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>

/** [compareNullable] under the name the merged comparators call it by. */
public fun <T : Comparable<T>> nullsLast(a: T?, b: T?): Int = compareNullable(a, b)
