// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/ItemBinding.kt.
package app.geometry

import android.graphics.Matrix
import android.graphics.RectF

/** A chart's view port: its touch matrix, content rectangle and height. */
class BoundsHolder {
    @JvmField
    val matrix = Matrix()

    @JvmField
    val rect = RectF()

    @JvmField
    var offset = 0f
}

class PointHolder(@JvmField var x: Float, @JvmField var y: Float)
