package app.workout.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * View binding of layout item_history_row: one history value row. The field names are the slots
 * the adapter reads: encodedPayload shows the position, autoMetadata/plainBytes the single value
 * pair, productId/uptimeMillis and eventMillis/sequenceNum the two value pairs, code the pair
 * marker and encryptedBytes the bottom separator.
 */
class MultiCardHorizontalBinding(
    private val rootView: View,
    @JvmField val encodedPayload: TextView,
    @JvmField val autoMetadata: TextView,
    @JvmField val plainBytes: TextView,
    @JvmField val productId: TextView,
    @JvmField val uptimeMillis: TextView,
    @JvmField val eventMillis: TextView,
    @JvmField val sequenceNum: TextView,
    @JvmField val code: View,
    @JvmField val encryptedBytes: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MultiCardHorizontalBinding {
            val view = inflater.inflate(R.layout.item_history_row, parent, false)
            if (attachToParent) parent?.addView(view)
            return MultiCardHorizontalBinding(
                view,
                view.findViewById(R.id.encodedPayload),
                view.findViewById(R.id.autoMetadata),
                view.findViewById(R.id.plainBytes),
                view.findViewById(R.id.productId),
                view.findViewById(R.id.uptimeMillis),
                view.findViewById(R.id.eventMillis),
                view.findViewById(R.id.sequenceNum),
                view.findViewById(R.id.code),
                view.findViewById(R.id.encryptedBytes),
            )
        }
    }
}
