package l1

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat

/**
 * A notification builder (NotificationCompat.Builder) with the members the reminder code sets
 * directly: the fields of [notification] (when, icon, flags) are applied by build().
 */
open class ChipViewHolder(context: Context, channelId: String?) : NotificationCompat.Builder(context, channelId ?: "") {
    @JvmField
    val notification = Notification()

    /** Sets or clears notification flags (16 = auto-cancel, ...). */
    fun setFlag(mask: Int, value: Boolean) {
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    @get:JvmName("appPriority")
    @set:JvmName("putPriority")
    var priority: Int
        get() = getPriority()
        set(value) {
            setPriority(value)
        }

    @set:JvmName("putContentTitle")
    var contentTitle: CharSequence? = null
        set(value) {
            field = value
            setContentTitle(value)
        }

    @set:JvmName("putContentText")
    var contentText: CharSequence? = null
        set(value) {
            field = value
            setContentText(value)
        }

    @set:JvmName("putSubText")
    var subText: CharSequence? = null
        set(value) {
            field = value
            setSubText(value)
        }

    @set:JvmName("putContentIntent")
    var contentIntent: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    /** The notification's extras (the builder's own bundle); setting replaces them. */
    @get:JvmName("appExtras")
    @set:JvmName("putExtras")
    var extras: Bundle
        get() = getExtras()
        set(value) {
            setExtras(value)
        }

    override fun build(): Notification {
        setWhen(notification.`when`)
        if (notification.icon != 0) setSmallIcon(notification.icon)
        val built = super.build()
        built.flags = built.flags or notification.flags
        return built
    }

    companion object {
        /** The text cut to the 5 KiB a notification keeps. */
        fun limitCharSequenceLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5 * 1024) text.subSequence(0, 5 * 1024) else text
    }
}
