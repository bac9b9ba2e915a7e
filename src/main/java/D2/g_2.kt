package D2

import androidx.transition.AutoTransition

/** The transition the code uses for expanding rows (fade and bounds change); [c] is its duration. */
open class g_2 : AutoTransition() {
    var c: Long
        get() = duration
        set(value) {
            duration = value
        }
}
