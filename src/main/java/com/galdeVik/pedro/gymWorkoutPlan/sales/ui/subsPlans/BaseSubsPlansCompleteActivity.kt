package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans

import base.BaseActivity

/** Base of the subscription plans screen: the app's common activity base, with nothing of its own. */
abstract class BaseSubsPlansCompleteActivity : BaseActivity()
