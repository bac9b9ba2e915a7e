package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans

import androidx.lifecycle.ViewModelProvider
import base.BaseActivity

/** Base of the subscription plans screen: the app's common activity base. */
abstract class BaseSubsPlansCompleteActivity : BaseActivity() {
    // The plans' view model is built by the app's graph (SwitchingProvider), as on the other injected screens.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.m(this, super.defaultViewModelProviderFactory)
}
