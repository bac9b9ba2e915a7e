/*
 * Keeps the e-mail typed on the recovery screen and runs it through the same validation as the
 * account form, emitting RecoverEmailEventLoading with the result; submit and onNextClicked emit
 * DismissEvent only for a valid, non-loading state.
 */
package app.auth3

import androidx.lifecycle.H_2
import androidx.lifecycle.g0_2
import livedata.SingleLiveEvent
import auth.AuthWrapper

class EmailViewModel(val repository: AuthWrapper) : g0_2(){
    // State
    val mutableState = H_2(RecoverEmailState(false, false))
    val state: H_2<RecoverEmailState> = mutableState

    // Events
    val mutableEvents = SingleLiveEvent<RecoverEmailEvent>()
    val events: SingleLiveEvent<RecoverEmailEvent> = mutableEvents


    var email: String = ""
        private set


    /**
     * Alias for onEmailChanged, so both entry points share the same validation.
     */
    fun updateEmail(newEmail: String) = onEmailChanged(newEmail)

    fun onEmailChanged(newEmail: String) {
        email = newEmail
        val emailValid = email.isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
        mutableState.j(state.d()?.copy(isEmailValid = emailValid))
        mutableEvents.j(RecoverEmailEventLoading(emailValid))
    }
    /** The resend link under the sent message: the recovery e-mail goes out again. */
    fun onEmailSent() = mutableEvents.j(DismissEvent.SEND_EMAIL)

    /** The submit of the recover screen's button. */
    fun submit() = onNextClicked()

    fun onNextClicked(){
        val state = state.d() ?: return
        // Returns silently if the state has no value, and an invalid address emits nothing.
        if (state.isEmailValid && !state.isLoading) {
            mutableEvents.j(DismissEvent)
        }
    }
}
