package collectionutils

/** The shared empty list the loaders answer with. */
object NoItems {
    @JvmField
    val INSTANCE: List<Nothing> = emptyList()
}
