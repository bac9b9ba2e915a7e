package app.animation

import android.graphics.Path
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/** Path-based interpolators for motion easing values (androidx PathInterpolatorCompat). */
object InterpolatorFactory {
    /** A cubic Bezier from (0,0) to (1,1) with control points (x1,y1) and (x2,y2). */
    @JvmStatic
    fun createCubicBezier(x1: Float, y1: Float, x2: Float, y2: Float): Interpolator =
        PathInterpolatorCompat.create(x1, y1, x2, y2)

    @JvmStatic
    fun createFromPath(path: Path): Interpolator = PathInterpolatorCompat.create(path)
}
