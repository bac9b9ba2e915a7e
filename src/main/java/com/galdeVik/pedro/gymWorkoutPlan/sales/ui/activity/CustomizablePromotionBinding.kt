/*
 * Ties layout activity_customizable_promotion to typed view fields. inflate inflates the layout
 * without attaching it, optionally adds it to the parent, and passes it to bind; bind looks up
 * each id with findViewById and hands the views to the constructor by position. Each id line in
 * bind must stay in the same order as the constructor parameters, because views of the same type
 * would go into the wrong fields without a compile error. @JvmField and @JvmStatic expose the
 * fields and factories to Java as plain fields and static methods.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.countdownview.CountdownView

/** View binding of layout activity_customizable_promotion. */
class CustomizablePromotionBinding(
    private val rootView: View,
    @JvmField val progressBar: ProgressBar,
    @JvmField val frameHolder: View,
    @JvmField val timerContainer: View,
    @JvmField val contentBar: View,
    @JvmField val sectionB: View,
    @JvmField val sectionA: View,
    @JvmField val labelSix: TextView,
    @JvmField val textViewPeriodFirstMonthsPrice: TextView,
    @JvmField val labelFive: TextView,
    @JvmField val ctaButtonB: View,
    @JvmField val textViewMoreTimePremiumAccess: TextView,
    @JvmField val labelFour: TextView,
    @JvmField val textViewPeriodFree: TextView,
    @JvmField val labelThree: TextView,
    @JvmField val labelTwo: TextView,
    @JvmField val labelOne: TextView,
    @JvmField val logoImage: ImageView,
    @JvmField val ctaButtonA: CompCtaButtonDefault,
    @JvmField val textViewTitle: TextView,
    @JvmField val textViewDescription: TextView,
    @JvmField val backImage: ImageView,
    @JvmField val panelGroup: View,
    @JvmField val toggleArea: ImageView,
    @JvmField val pagerGroup: View,
    @JvmField val sectionC: CountdownView,
    @JvmField val scrollView: NestedScrollView,
    @JvmField val textViewDays: TextView,
) : ViewBinding {

    /**
     * The root is the inflated view itself, passed to the constructor by bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): CustomizablePromotionBinding {
            // Always inflated with attachToParent false, so the inflater only uses parent for
            // layout params; attaching is done separately below.
            val view = inflater.inflate(R.layout.activity_customizable_promotion, parent, false)
            // With attachToParent true but a null parent, the view is left unattached and no error
            // is raised.
            if (attachToParent) parent?.addView(view)
            // The binding is built the same way whether or not the view was attached.
            return bind(view)
        }

        /**
         * All parameters are non-null, so an id missing from the view makes construction fail with
         * a NullPointerException at once; a view of another type than the field fails with a
         * ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): CustomizablePromotionBinding = CustomizablePromotionBinding(
            view,
            view.findViewById(R.id.progressBar),
            view.findViewById(R.id.frameHolder),
            view.findViewById(R.id.timerContainer),
            view.findViewById(R.id.contentBar),
            view.findViewById(R.id.sectionB),
            view.findViewById(R.id.sectionA),
            view.findViewById(R.id.labelSix),
            view.findViewById(R.id.textViewPeriodFirstMonthsPrice),
            view.findViewById(R.id.labelFive),
            view.findViewById(R.id.ctaButtonB),
            view.findViewById(R.id.textViewMoreTimePremiumAccess),
            view.findViewById(R.id.labelFour),
            view.findViewById(R.id.textViewPeriodFree),
            view.findViewById(R.id.labelThree),
            view.findViewById(R.id.labelTwo),
            view.findViewById(R.id.labelOne),
            view.findViewById(R.id.logoImage),
            view.findViewById(R.id.ctaButtonA),
            view.findViewById(R.id.textViewTitle),
            view.findViewById(R.id.textViewDescription),
            view.findViewById(R.id.backImage),
            view.findViewById(R.id.panelGroup),
            view.findViewById(R.id.toggleArea),
            view.findViewById(R.id.pagerGroup),
            view.findViewById(R.id.sectionC),
            view.findViewById(R.id.scrollView),
            view.findViewById(R.id.textViewDays),
        )
    }
}
