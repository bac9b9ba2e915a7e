/*
 * Holds the create-account form state; setTermsAccepted and setLoading each write a copy with one
 * flag changed through k, while onNextClicked emits CreateAccountAction only while termsAccepted
 * is false.
 */
package app.auth3

import androidx.lifecycle.H_2
import androidx.lifecycle.g0_2
import livedata.SingleLiveEvent
import auth.AuthWrapper

class RegistrationViewModel(val repository: AuthWrapper) : g0_2() {
    // State
    val mutableState = H_2(CreateAccountFormState(false, false, false, false))
    val state: H_2<CreateAccountFormState> = mutableState

    // Events
    val mutableEvents = SingleLiveEvent<CreateAccountEvent>()
    val events: SingleLiveEvent<CreateAccountEvent> = mutableEvents
    fun onNextClicked() {
        // A missing state value makes this a no-op; the setters then pass null to k.
        val state = state.d() ?: return
        if (!state.termsAccepted) {
            mutableEvents.j(CreateAccountAction)
        }
    }

    fun setTermsAccepted(accepted: Boolean) {
        mutableState.k(state.d()?.copy(termsAccepted = accepted))
    }

    fun setLoading(loading: Boolean) {
        mutableState.k(state.d()?.copy(isLoading = loading))
    }
}
