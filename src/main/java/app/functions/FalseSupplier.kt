/*
 * Singleton function object that returns false on every invocation.
 */
package app.functions

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
