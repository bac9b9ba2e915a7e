/*
 * Holds the item_history_date header's root and three child views. inflate creates the view, adds
 * it to the parent if asked, looks up each child once by id and hands all four to the constructor.
 */
package app.workout.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout item_history_date: a history date header with its menu button. */
class HistoryDateItemBinding(
    private val rootView: View,
    @JvmField val primary: LinearLayout,
    @JvmField val secondary: ImageView,
    @JvmField val tertiary: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HistoryDateItemBinding {
            // The view is inflated without attaching; it is added below only when attachToParent
            // is true and parent is not null.
            val view = inflater.inflate(R.layout.item_history_date, parent, false)
            if (attachToParent) parent?.addView(view)
            return HistoryDateItemBinding(view, view.findViewById(R.id.primary), view.findViewById(R.id.secondary), view.findViewById(R.id.tertiary))
        }
    }
}
