// Stand-ins for Compose's renamed fling parts that the decay mode of app.tooltip.AnchoredTooltip names: the
// calculator and rate are A.X_2 / A.Y_2; the spline's progress comes from the served SplineBasedFloatDecayAnimationSpec.
package app.animation

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
import androidx.compose.ui.unit.Density

typealias ExerciseCoroutineSync = A.X_2

typealias ExerciseCoroutineFinish = A.Y_2

object ControlClickListener {
    private val spline = SplineBasedFloatDecayAnimationSpec(Density(1f))
    private const val VELOCITY = 1000f

    /** The share of a fling's distance covered at [fraction] (0..1) of its duration. */
    fun flingProgress(fraction: Float): FlingProgress {
        val duration = spline.getDurationNanos(0f, VELOCITY)
        val distance = spline.getTargetValue(0f, VELOCITY)
        val value = spline.getValueFromNanos((fraction.coerceIn(0f, 1f) * duration).toLong(), 0f, VELOCITY)
        return FlingProgress(value / distance)
    }
}

class FlingProgress(@JvmField val distanceCoefficient: Float)
