package l1

import androidx.core.app.NotificationCompat

/** The big-text notification style; setting [bigText] sets the expanded text. */
open class ActionButtonListener(@JvmField val kind: Int) : NotificationCompat.BigTextStyle() {
    @set:JvmName("putBigText")
    var bigText: CharSequence? = null
        set(value) {
            field = value
            bigText(value)
        }
}
