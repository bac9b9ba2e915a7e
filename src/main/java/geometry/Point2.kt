package geometry

/** A point in a shape's coordinate space. */
data class Point2(val x: Float, val y: Float)
