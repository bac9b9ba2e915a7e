/*
 * Reacts to edits in the login form's text fields, one instance per field chosen by type: type 0
 * forwards the email text to the activity's view model, and any other type checks the password
 * length and pushes the result into the view model's state and events. Only afterTextChanged does
 * any work. The other two callbacks are empty for every type.
 */
package app.login.listeners

import android.text.Editable
import android.text.TextWatcher
import app.auth3.CreateAccountFormState2
import app.auth3.PasswordLengthError
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.LoginEmailActivity

class LoginEmailTextWatcher(activity: LoginEmailActivity, type: Int) : TextWatcher {
    val activity: LoginEmailActivity
    val type: Int

    init {
        this.activity = activity
        this.type = type
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (this.type) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (this.type) {
            0 -> {
                val requestCodeDefault = LoginEmailActivity.requestCodeDefault
                this.activity.viewModel.onEmailChanged(s.toString())
            }
            else -> {
                val requestCodeDefault = LoginEmailActivity.requestCodeDefault
                // Kotlin's toString on a null Editable yields the four-character text "null", so
                // passwordString is never null here.
                val passwordString = s.toString()
                val viewModel = this.activity.viewModel
                viewModel.password = passwordString
                var isValid = false
                // Valid means at least six characters: "abc12" (5) gives false and "abc123" (6)
                // gives true.
                if (passwordString.length > 0 && passwordString.length >= 6) {
                    isValid = true
                }
                val mutableState = viewModel.mutableState
                // If d() returns null, value?.copy also yields null, and that null is what j()
                // receives.
                val value = mutableState.d() as CreateAccountFormState2?
                mutableState.j(value?.copy(isPasswordValid = isValid))
                // An event carrying the same flag is sent on every password edit, whether or not
                // the password is valid.
                val passLength = PasswordLengthError(isValid)
                viewModel.mutableEvents.j(passLength)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (this.type) {
            0 -> {
            }
            else -> {
            }
        }
    }
}
