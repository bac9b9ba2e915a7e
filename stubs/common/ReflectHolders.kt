// Stand-in for renamed kotlin-reflect internals that only the merged library kind 2 of app/ui/layout/LayoutHolder.kt reaches.
package common

object AnnotationsHolder {
    lateinit var instance: Any
}

object BillingListsKt {
    fun wrapInList(element: Any?): List<*> = listOf(element)
}
