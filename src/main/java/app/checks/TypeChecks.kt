package app.checks

object TypeChecks {
    /** A value failed the cast the caller needed: throws ClassCastException naming it. */
    @JvmStatic
    fun reportBadCast(value: Any?): Nothing =
        throw ClassCastException((value?.javaClass?.name ?: "null") + " cannot be cast to the expected type")
}
