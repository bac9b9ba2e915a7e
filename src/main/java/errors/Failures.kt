package errors

/** Throw helpers shared by the registry and node code. */
object Failures {
    /** The error for a Glide module left in the list the registry builder expects empty. */
    @JvmStatic
    fun unexpectedModule(modules: Iterator<*>): IllegalStateException =
        IllegalStateException("Unexpected module in the registry build: " + modules.next())

    /** Throws IllegalStateException with the message. */
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
