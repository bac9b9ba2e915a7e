/*
 * Holds a one-shot loading flag for the splash screen and exposes it to observers as read-only
 * LiveData.
 */
package app.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.analytics.ConfirmDialogBinding
import livedata.SingleLiveEvent

class SplashViewModel(
    private val repository: ConfirmDialogBinding
) : ViewModel() {

    val loadingEvent = SingleLiveEvent<Boolean>(0)

    val loadingEventLive: LiveData<Boolean> = loadingEvent
}
