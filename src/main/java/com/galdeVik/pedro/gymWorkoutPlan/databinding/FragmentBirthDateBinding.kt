/*
 * Gives the birth-date step typed access to its title, continue button and date picker beneath the
 * root view. inflate creates the layout without attaching it, adds it to parent only on request,
 * and then bind looks each view up once, after which the references stay fixed.
 */
package com.galdeVik.pedro.gymWorkoutPlan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout fragment_birth_date. */
class FragmentBirthDateBinding(
    private val rootView: View,
    @JvmField val tvTitle: MaterialTextView,
    @JvmField val ctaContinuePlan: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault,
    @JvmField val dtpBirthDate: com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentBirthDateBinding {
            val view = inflater.inflate(R.layout.fragment_birth_date, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The three ids must resolve to views of the declared types. A missing id fails the
         * constructor's non-null check, and a wrong type fails the cast.
         */
        @JvmStatic
        fun bind(view: View): FragmentBirthDateBinding = FragmentBirthDateBinding(
            view,
            view.findViewById(R.id.tvTitle),
            view.findViewById(R.id.ctaContinuePlan),
            view.findViewById(R.id.dtpBirthDate),
        )
    }
}
