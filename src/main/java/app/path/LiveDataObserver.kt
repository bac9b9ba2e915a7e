package app.path

/** An indexed stack of stroke values that a ShapeList is built from. */
interface LiveDataObserver {
    fun count(): Int
    fun valueAt(index: Int): Any?
}
