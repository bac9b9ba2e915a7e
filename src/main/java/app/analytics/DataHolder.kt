package app.analytics

import android.view.View

/**
 * A view binding held as its root ([owner]) and up to three looked-up views; [kind] tells which
 * layout it binds (9 news photo item, 23 custom plan loading screen, 24 selectable card, 25 pair
 * row). Each caller reads [first], [second] and [third] in the order it passed them.
 */
class DataHolder(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) {
    /** Kind 26: a loaded emoji font, its typeface ([owner]) and metadata table ([first]). */
    constructor(typeface: android.graphics.Typeface, metadata: Any?) : this(26, typeface, metadata, null, null)

    /**
     * Kind 27: a decay spec over vectors, each component decaying by the float spec [owner] (a
     * MultiTypeHandler of kind 1); the three vectors are made on first use and reused.
     */
    constructor(floatDecaySpec: app.dispatch3.MultiTypeHandler) : this(27, floatDecaySpec, null, null, null)

    val floatDecaySpec: Any? get() = owner
    @JvmField var targetVector: Any? = null
    @JvmField var velocityVector: Any? = null
    @JvmField var valueVector: Any? = null

    /** The velocity at [timeNanos] of a decay from [start] at [velocity], from the served spline spec. */
    fun velocityAt(timeNanos: Long, start: app.path.LiveDataObserver, velocity: app.path.LiveDataObserver): app.path.LiveDataObserver {
        val calculator = (owner as app.dispatch3.MultiTypeHandler).flingCalculator as A.X_2
        val spec = androidx.compose.animation.SplineBasedFloatDecayAnimationSpec(
            androidx.compose.ui.unit.Density(calculator.density / (386.0878f * 160.0f * 0.84f)))
        if (velocityVector == null) velocityVector = app.path.AnimationSpecs.newInstance(start)
        val result = velocityVector as app.path.LiveDataObserver
        for (i in 0 until result.size()) result.set(spec.getVelocityFromNanos(timeNanos, start.get(i), velocity.get(i)), i)
        return result
    }

    /** The bound layout's root view. */
    val root: View
        get() = owner as View
}
