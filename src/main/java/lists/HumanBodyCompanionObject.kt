package lists

/** List helpers under the decompiled name the locale code calls. */
object HumanBodyCompanionObject {
    /** A read-only list holding only element. */
    @JvmStatic
    fun <T> BillingListsKt(element: T): List<T> = listOf(element)
}
