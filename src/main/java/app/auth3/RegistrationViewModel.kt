package app.auth3

import androidx.lifecycle.H_2
import androidx.lifecycle.g0_2
import livedata.SingleLiveEvent
import auth.AuthWrapper

class RegistrationViewModel(private val repository: AuthWrapper) : g0_2() {
    // State
    private val _state = H_2(CreateAccountFormState(false, false, false, false))
    val state: H_2<CreateAccountFormState> = _state

    // Events
    private val _events = SingleLiveEvent<LoginEvent>()
    val events: SingleLiveEvent<LoginEvent> = _events
    /**
     * Emits CreateAccountAction only while terms are unaccepted. Returns without effect when no
     * state value is held yet.
     */
    fun onNextClicked() {
        val state = state.d() ?: return
        if (!state.termsAccepted) {
            _events.j(CreateAccountAction)
        }
    }

    fun setTermsAccepted(accepted: Boolean) {
        _state.k(state.d()?.copy(termsAccepted = accepted))
    }
}
