/*
 * Gives the personalized-workout screen typed access to its root view, call-to-action button,
 * title and subtitle texts and icon. inflate creates the layout and passes it to bind, which finds
 * each view by id once and keeps it for the binding's lifetime.
 */
package com.galdeVik.pedro.gymWorkoutPlan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout activity_personalized_workout. */
class ActivityPersonalizedWorkoutBinding(
    private val rootView: View,
    @JvmField val ctaButton: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault,
    @JvmField val titleText: MaterialTextView,
    @JvmField val subtitleText: MaterialTextView,
    @JvmField val iconView: AppCompatImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityPersonalizedWorkoutBinding {
            val view = inflater.inflate(R.layout.activity_personalized_workout, parent, false)
            // addView uses the parent's default layout params; with a null parent and
            // attachToParent true, nothing is attached.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Can also wrap a view inflated elsewhere, as long as it carries all four ids.
         */
        @JvmStatic
        fun bind(view: View): ActivityPersonalizedWorkoutBinding = ActivityPersonalizedWorkoutBinding(
            view,
            view.findViewById(R.id.ctaButton),
            view.findViewById(R.id.titleText),
            view.findViewById(R.id.subtitleText),
            view.findViewById(R.id.iconView),
        )
    }
}
