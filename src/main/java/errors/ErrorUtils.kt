package errors

/** Throw helper of the semantics capture pass. */
object ErrorUtils {
    @JvmStatic
    fun throwNoSuchElement(message: String): Nothing = throw NoSuchElementException(message)
}
