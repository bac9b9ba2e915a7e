package app.support

import android.graphics.RectF
import com.google.android.material.shape.CornerSize

/** A corner of a fixed size in pixels, whatever the bounds (material's absolute corner size). */
class AbsoluteCornerSize(private val size: Float) : CornerSize {
    override fun getCornerSize(bounds: RectF): Float = size
}
