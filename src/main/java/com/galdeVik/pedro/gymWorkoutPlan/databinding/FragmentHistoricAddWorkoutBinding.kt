/*
 * Gives the add-workout history screen typed access to its toolbar, empty-state layout and list.
 * inflate builds the view and bind resolves each id once. emptyLayout is typed as plain View, so
 * only View members are reachable without a cast.
 */
package com.galdeVik.pedro.gymWorkoutPlan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.appbar.MaterialToolbar

/** View binding of layout fragment_historic_add_workout. */
class FragmentHistoricAddWorkoutBinding(
    private val rootView: View,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val emptyLayout: View,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentHistoricAddWorkoutBinding {
            val view = inflater.inflate(R.layout.fragment_historic_add_workout, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Works on any view that carries all three ids, whichever way it was inflated.
         */
        @JvmStatic
        fun bind(view: View): FragmentHistoricAddWorkoutBinding = FragmentHistoricAddWorkoutBinding(
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.emptyLayout),
            view.findViewById(R.id.recyclerView),
        )
    }
}
