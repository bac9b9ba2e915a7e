package laziness

/** How a lazy value guards its first computation. */
typealias LazyMode = LazyThreadSafetyMode

object LazyProvider {
    /** A lazy value computed by [initializer] under [mode]. */
    @JvmStatic
    fun <T> create(mode: LazyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
