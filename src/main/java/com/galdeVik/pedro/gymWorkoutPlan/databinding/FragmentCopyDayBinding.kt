/*
 * Gives the copy-day screen typed access to its plan list, toolbar and copy button under the field
 * names helper, extra and store. inflate creates the layout and hands it to bind, which resolves
 * the ids of the same names once; the references then stay fixed.
 */
package com.galdeVik.pedro.gymWorkoutPlan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.appbar.MaterialToolbar
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout fragment_copy_day. */
class FragmentCopyDayBinding(
    private val rootView: View,
    /** The list of plans the day can be copied into. */
    @JvmField val helper: RecyclerView,
    /** The toolbar; its subtitle counts the picked plans. */
    @JvmField val extra: MaterialToolbar,
    /** The copy button. */
    @JvmField val store: CompCtaButtonDefault,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentCopyDayBinding {
            val view = inflater.inflate(R.layout.fragment_copy_day, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The argument order must match the constructor: the list, then the toolbar, then the
         * button. The ids helper, extra and store must all exist in view.
         */
        @JvmStatic
        fun bind(view: View): FragmentCopyDayBinding = FragmentCopyDayBinding(
            view,
            view.findViewById(R.id.helper),
            view.findViewById(R.id.extra),
            view.findViewById(R.id.store),
        )
    }
}
