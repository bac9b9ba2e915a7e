// Stand-ins for Compose's renamed fling-decay internals that the merged MultiTypeHandler names: the calculator (X_2) and its constants.
package A

class X_2 {
    @JvmField var a: Float = 0f
    @JvmField var b: Float = 0f

    /** The scroll friction [a] and the density-scaled deceleration [b], as the decay code reads them. */
    val friction: Float get() = a
    val density: Float get() = b

    /** The fling's log-deceleration for [velocity]: ln(0.35 * |velocity| / (friction * density)). */
    fun deceleration(velocity: Float): Double = Math.log(0.35 * Math.abs(velocity) / (a * b))

    /** Distance and duration of a fling at [velocity] (0 for a zero velocity). */
    fun flingInfo(velocity: Float): FlingInfo {
        val l = deceleration(velocity)
        val rate = Y_2.a.toDouble()
        return FlingInfo(velocity, (a * b * Math.exp(rate / (rate - 1.0) * l)).toFloat(), (Math.exp(l / (rate - 1.0)) * 1000.0).toLong())
    }
}

class FlingInfo(@JvmField val initialVelocity: Float, @JvmField val distance: Float, @JvmField val durationMillis: Long)

object Y_2 {
    @JvmField val a: Float = (Math.log(0.78) / Math.log(0.9)).toFloat()
    val decelerationRate: Float get() = a
}

object b0_2 {
    @JvmField val a: Float = 0.015f
}
