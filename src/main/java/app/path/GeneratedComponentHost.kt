package app.path

/** One stroke entry of a ShapeList: its position (x, y) and the stroke value it was built from. */
class GeneratedComponentHost(@JvmField val x: Float, @JvmField val y: Float, @JvmField val value: Any?) : Node
