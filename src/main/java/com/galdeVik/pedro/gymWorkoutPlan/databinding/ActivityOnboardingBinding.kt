/*
 * Holds the onboarding screen's root view and its progress indicator, toolbar and ad container, so
 * callers reach them as fields instead of looking them up. inflate builds the layout and hands the
 * view to bind, which looks each id up once; the fields never change afterwards.
 */
package com.galdeVik.pedro.gymWorkoutPlan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.LinearProgressIndicator

/** View binding of layout com_galdevik_pedro_gymworkoutplan_databinding_activity_onboarding. */
class ActivityOnboardingBinding(
    private val rootView: View,
    @JvmField val progressIndicator: LinearProgressIndicator,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val adContainer: LinearLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityOnboardingBinding {
            // Inflating with attachToParent false still lets parent supply layout params, and
            // attaching is then done by hand on the next line.
            val view = inflater.inflate(R.layout.com_galdevik_pedro_gymworkoutplan_databinding_activity_onboarding, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Every id must be found in view, or the non-null parameter check of the constructor
         * throws.
         */
        @JvmStatic
        fun bind(view: View): ActivityOnboardingBinding = ActivityOnboardingBinding(
            view,
            view.findViewById(R.id.progressIndicator),
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.adContainer),
        )
    }
}
