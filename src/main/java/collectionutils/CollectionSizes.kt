package collectionutils

/** A list's starting capacity from an iterable: its size when it is a collection, else 10. */
object CollectionSizes {
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10
}
