// Stand-ins for Compose animation-core's renamed decay-animation parts (animation, type converter, vector
// helpers) that only the decay mode of app.tooltip.AnchoredTooltip reaches; vectors are app.path.LiveDataObserver.
package app.path

import app.dispatch3.MultiTypeHandler

/** A running animation, read by play time in nanoseconds. */
interface Animation {
    fun getConfig(): AnimationConfig
    fun isInfinite(): Boolean
    fun getDurationNanos(): Long
    fun getVectorAt(timeNanos: Long): LiveDataObserver
    fun getEndValue(): Any?
    fun getValueAt(timeNanos: Long): Any?
    fun isFinishedAt(timeNanos: Long): Boolean
}

/** Converts an animated value to its vector and back. */
class AnimationConfig(
    @JvmField val convertToVector: (Any?) -> LiveDataObserver,
    @JvmField val convertFromVector: (LiveDataObserver) -> Any?
)

/** A decay spec over floats (the MultiTypeHandler of kind 1 holding the fling calculator). */
class ActionButtonListener(@JvmField val floatSpec: MultiTypeHandler)

object AnimationSpecs {
    /** Compose's spring spec over floats. */
    fun spring(stiffness: Float, visibilityThreshold: Float) =
        androidx.compose.animation.core.spring(stiffness = stiffness, visibilityThreshold = visibilityThreshold)

    /** A new zero vector as long as [like]. */
    fun newInstance(like: LiveDataObserver): LiveDataObserver = FloatVector(FloatArray(like.size()))

    /** A new vector holding the values of [source]. */
    fun copy(source: LiveDataObserver): LiveDataObserver = FloatVector(FloatArray(source.size()) { source.get(it) })

    private class FloatVector(private val values: FloatArray) : LiveDataObserver {
        override fun count(): Int = values.size
        override fun valueAt(index: Int): Any? = values[index]
        override fun set(value: Float, index: Int) { values[index] = value }
    }
}

object AppComponent {
    /** An animation is finished once the play time reaches its duration. */
    fun isFinished(animation: Animation, timeNanos: Long): Boolean = timeNanos >= animation.getDurationNanos()
}
