package app.path

/** An indexed stack of stroke values that a ShapeList is built from. */
interface LiveDataObserver {
    fun count(): Int
    fun valueAt(index: Int): Any?

    /** As an animation vector (app.path.AnimationSpecs): its length and float components. */
    fun size(): Int = count()
    fun get(index: Int): Float = valueAt(index) as Float
    fun set(value: Float, index: Int)
}
