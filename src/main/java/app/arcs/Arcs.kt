package app.arcs

/** A one-argument function. */
interface ArcHandler {
    fun apply(value: Any?): Any?
}

/** A one-argument test. */
interface ArcCollector {
    fun test(value: Any?): Boolean
}

/** Makes a new, empty collection. */
interface ArcFactory {
    fun newList(): Any?
}
