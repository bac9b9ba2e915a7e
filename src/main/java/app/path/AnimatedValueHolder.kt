/*
 * Holds the live state of one animation: the current value and a running flag each sit in holders
 * created by d_2.F, and the velocity starts from MotionVectors.copy of the given vector.
 */
package app.path

import androidx.compose.runtime.d_2
import androidx.compose.runtime.f0_2

class AnimatedValueHolder(
    initialValue: Any?,
    @JvmField val typeConverter: ValueConverter,
    initialVelocity: MotionVector,
    lastFrameTimeNanos: Long,
    @JvmField val targetValue: Any?,
    @JvmField val startTimeNanos: Long,
    @JvmField val onCancel: () -> Unit
) {

    @JvmField
    val valueState: f0_2<Any?> = d_2.F(initialValue)

    @JvmField
    var velocityVector: MotionVector = MotionVectors.copy(initialVelocity)

    @JvmField
    var lastFrameTimeNanos: Long = lastFrameTimeNanos

    /**
     * Starts at Long.MIN_VALUE until code elsewhere assigns a finish time.
     */
    @JvmField
    var finishedTimeNanos: Long = Long.MIN_VALUE

    @JvmField
    val runningState: f0_2<Boolean> = d_2.F(true)
}
