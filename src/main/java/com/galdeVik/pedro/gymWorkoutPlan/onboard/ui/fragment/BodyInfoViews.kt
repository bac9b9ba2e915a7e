package com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment

import android.view.View
import app.binding.SummaryViewBinding

// BodyInfoFragment builds its SummaryViewBinding (variant 3) from the body info layout's views in
// constructor order; these name the binding's slots after those views.

val SummaryViewBinding.genderDropdown: View get() = headerView
val SummaryViewBinding.ctaButton: View get() = detailView
val SummaryViewBinding.heightInput: View get() = indicatorView
val SummaryViewBinding.ageInput: View get() = iconView
val SummaryViewBinding.waistInput: Any get() = content
val SummaryViewBinding.weightInput: View get() = labelView
val SummaryViewBinding.metricUnitLabel: View get() = listView
val SummaryViewBinding.imperialUnitLabel: View get() = primaryView
val SummaryViewBinding.metricSystemLabel: View get() = secondaryView
val SummaryViewBinding.imperialSystemLabel: View get() = accessoryView
val SummaryViewBinding.unitHintText: View get() = footerView
val SummaryViewBinding.titleText: View get() = bottomView
