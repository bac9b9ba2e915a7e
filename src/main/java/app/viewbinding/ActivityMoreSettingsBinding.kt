/*
 * Binds the year-picker layout's views. inflate builds the view tree and passes it to bind, which
 * finds the year text, the months list and the previous and next year buttons by id and keeps them
 * with the root.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout viewbinding_activity_more_settings. */
class ActivityMoreSettingsBinding(
    private val rootView: View,
    @JvmField val yearText: TextView,
    @JvmField val monthsRecycler: RecyclerView,
    @JvmField val previousYearButton: View,
    @JvmField val nextYearButton: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityMoreSettingsBinding {
            // The layout is always inflated unattached and added to the parent only below, when
            // asked, so the view joins its parent at most once. With a null parent and
            // attachToParent true, nothing is added.
            val view = inflater.inflate(R.layout.viewbinding_activity_more_settings, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ActivityMoreSettingsBinding = ActivityMoreSettingsBinding(
            view,
            view.findViewById(R.id.yearText),
            view.findViewById(R.id.monthsRecycler),
            view.findViewById(R.id.previousYearButton),
            view.findViewById(R.id.nextYearButton),
        )
    }
}
