/*
 * Holds the renewal screen's views for a caller that has already found them: there is no inflate
 * or bind, and the caller passes 31 views by position, from rootLayout to headerView, in this
 * constructor's order. Views of the same type that are swapped in that call would compile and land
 * in the wrong fields. The last six text views have default values, which are evaluated at
 * construction by searching rootLayout's subtree for their ids, so a caller can leave them out or
 * replace any of them.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.countdownview.CountdownView
import com.google.android.material.textview.MaterialTextView

/**
 * View binding of layout root_view (the renewal screen). The screen passes the views it looked up
 * in this order; the six text views it names itself are found under their own ids.
 */
class CustomizableRenewalBinding(
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val containerLayout: LinearLayoutCompat,
    @JvmField val leftGroup: LinearLayoutCompat,
    @JvmField val secondaryLayout: ConstraintLayout,
    @JvmField val rightGroup: LinearLayoutCompat,
    @JvmField val topCard: CountdownView,
    @JvmField val primaryButton: CompCtaButtonDefault,
    @JvmField val middleCard: CompCtaButtonDefault,
    @JvmField val bottomCard: CompCtaButtonDefault,
    @JvmField val frameLayout: FrameLayout,
    @JvmField val imageView: ImageView,
    @JvmField val icon: AppCompatImageView,
    @JvmField val sectionView: ImageView,
    @JvmField val inputField: LinearLayoutCompat,
    @JvmField val scrollView: NestedScrollView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val titleText: MaterialTextView,
    @JvmField val labelText: MaterialTextView,
    @JvmField val valueText: MaterialTextView,
    @JvmField val unitText: MaterialTextView,
    @JvmField val dateText: MaterialTextView,
    @JvmField val countText: MaterialTextView,
    @JvmField val timeText: MaterialTextView,
    @JvmField val totalText: MaterialTextView,
    @JvmField val summaryText: MaterialTextView,
    @JvmField val detailText: MaterialTextView,
    @JvmField val noteText: MaterialTextView,
    @JvmField val hintText: MaterialTextView,
    @JvmField val footerText: MaterialTextView,
    @JvmField val footerView: ConstraintLayout,
    @JvmField val headerView: View,
    @JvmField val textViewTitle: TextView = rootLayout.findViewById(R.id.textViewTitle),
    @JvmField val textViewDescription: TextView = rootLayout.findViewById(R.id.textViewDescription),
    @JvmField val textViewTermos: TextView = rootLayout.findViewById(R.id.textViewTermos),
    @JvmField val textViewPeriodFirstMonthsPrice: TextView = rootLayout.findViewById(R.id.textViewPeriodFirstMonthsPrice),
    @JvmField val textViewPeriodFree: TextView = rootLayout.findViewById(R.id.textViewPeriodFree),
    @JvmField val textViewMoreTimePremiumAccess: TextView = rootLayout.findViewById(R.id.textViewMoreTimePremiumAccess),
) : ViewBinding {

    // getRoot returns the rootLayout the caller passed, which is also where the six default text
    // views were looked up.
    override fun getRoot(): View = rootLayout
}
