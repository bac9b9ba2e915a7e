package D2

import androidx.transition.ChangeBounds

/** The bounds-change transition the code uses for expanding rows; [c] is its duration. */
open class g_2 : ChangeBounds() {
    var c: Long
        get() = duration
        set(value) {
            duration = value
        }
}
