// Stand-in for Compose's renamed precondition helpers, reached only by app.common2.AppHelpers.getAlignmentLine.
package preconditions

object PreconditionErrors {
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
