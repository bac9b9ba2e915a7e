// Stand-in for renamed library internals reached only by the merged library kinds of ml/tensor/AppHelper.kt.
package geometry

/** A rectangle with four packed corner radii (read with CornerRadii.x / CornerRadii.y). */
class RoundedRect(
    @JvmField val topLeft: Long,
    @JvmField val topRight: Long,
    @JvmField val bottomRight: Long,
    @JvmField val bottomLeft: Long
)
