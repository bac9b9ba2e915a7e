package toggles

import androidx.compose.runtime.Y_2

/** Flips the boolean [state] (e.g. shows or hides the year picker); [kind] tells where it was made. */
class StateToggleLambda(@JvmField val state: Y_2<*>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val flag = state as Y_2<Boolean>
        flag.value = !flag.value
    }
}
