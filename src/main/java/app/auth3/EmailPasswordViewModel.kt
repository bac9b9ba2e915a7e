/*
 * Tracks the typed e-mail for an account form, revalidating it on every change and pushing both an
 * updated CreateAccountFormState2 and an EmailValidity event; onNextClicked emits
 * CreateAccountState unless the form is loading.
 */
package app.auth3

import androidx.lifecycle.H_2
import androidx.lifecycle.g0_2
import livedata.SingleLiveEvent
import auth.AuthWrapper

class EmailPasswordViewModel(val repository: AuthWrapper) : g0_2() {
    // State
    val mutableState = H_2(CreateAccountFormState2(false, false, false))
    val state: H_2<CreateAccountFormState2> = mutableState

    // Events
    val mutableEvents = SingleLiveEvent<LoginEvent>()
    val events: SingleLiveEvent<LoginEvent> = mutableEvents

    // Přímé v-proměnné (žádné behavior subjekty)
    var email: String = ""
        private set
    var password: String = ""
        private set

    fun onEmailChanged(newEmail: String) {
        email = newEmail
        // Empty input short-circuits to invalid; otherwise Android's EMAIL_ADDRESS pattern must
        // match the whole string.
        val emailValid = email.isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
        mutableState.j(state.d()?.copy(isEmailValid = emailValid))
        mutableEvents.j(EmailValidity(emailValid))
    }

    fun onNextClicked(){
        val state = state.d() ?: return
        if (!state.isLoading) {
            mutableEvents.j(CreateAccountState)
        }
    }
}
