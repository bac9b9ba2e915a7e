/*
 * Gives the calendar step typed access to its list of source actions, its continue button and its
 * title. inflate builds the view detached and adds it to parent only on request, and bind resolves
 * each id once into the fixed fields.
 */
package com.galdeVik.pedro.gymWorkoutPlan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout fragment_calendar. */
class FragmentCalendarBinding(
    private val rootView: View,
    @JvmField val rvSourceActions: RecyclerView,
    @JvmField val ctaContinuePlan: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault,
    @JvmField val tvTitle: MaterialTextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentCalendarBinding {
            // Passing false keeps the inflater from attaching the view, so it is added at most
            // once, by the line below.
            val view = inflater.inflate(R.layout.fragment_calendar, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): FragmentCalendarBinding = FragmentCalendarBinding(
            view,
            view.findViewById(R.id.rvSourceActions),
            view.findViewById(R.id.ctaContinuePlan),
            view.findViewById(R.id.tvTitle),
        )
    }
}
