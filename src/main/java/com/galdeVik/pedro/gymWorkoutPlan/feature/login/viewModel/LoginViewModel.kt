/*
 * Creates a view model that receives two event-logging dependencies and sets up private one-shot
 * channels for email, Google, Facebook and navigation events. At construction it reads the
 * signed-in Firebase user's uid, which is null when nobody is signed in.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.login.viewModel

import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import livedata.SingleLiveEvent
import analytics.AnalyticsTracker as RegisterFirebaseEvents
import metaevents.MetaEventLogger as RegisterMetaEvents

class LoginViewModel(
    private val registerFirebaseEvents: RegisterFirebaseEvents,
    private val registerMetaEvents: RegisterMetaEvents
) : ViewModel() {

    private val emailEvents = SingleLiveEvent<Any>()
    private val googleEvents = SingleLiveEvent<Any>()
    private val facebookEvents = SingleLiveEvent<Any>()

    private val navigationEvents = SingleLiveEvent<Any>()


    init {
        val uid = FirebaseAuth.getInstance().currentUser?.uid
    }
}
