// Stand-in for the Kotlin runtime's renamed lazy() (LazyKt), under the name PopupMenuWindow and GpsTopics call it by.
package de

object g_2 {
    /** A value computed by [initializer] on first read. */
    @JvmStatic
    fun b(initializer: () -> Any?): f_2 = f_2(initializer)
}
