/*
 * Validates one field of the account-creation form after each edit and publishes the result twice.
 * It is copied as a flag into the view model's form state, which controls the create button, and
 * sent as a validation event, which sets or clears the field's error text.
 */
package app.login.listeners

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import app.auth3.EmailValidation
import app.auth3.NameValidation
import app.auth3.PasswordValidation
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.CreateAccountWithEmailActivity

// mode 0 watches the e-mail field, mode 1 the name field, any other mode the password field
class CreateAccountTextWatcher(private val activity: CreateAccountWithEmailActivity, private val mode: Int) : TextWatcher {

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(editable: Editable?) {

        val viewModel = activity.viewModel
        val text = editable.toString()
        var isValid = false

        // Rules by mode: the e-mail must match Android's EMAIL_ADDRESS pattern, the name must be 3
        // to 255 characters ("Al" fails, "Alex" passes), and the password must have at least 6.
        when (mode) {
            0 -> {
                if (text.isNotEmpty()) {
                    if (Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                        isValid = true
                    }
                }
                // State is written before the event, and both use setValue, so this must run on
                // the main thread; if the state is still null the copy yields null and no flag is
                // stored.
                viewModel.mutableState.value = viewModel.mutableState.value?.copy(isEmailValid = isValid)
                viewModel.mutableEvents.value = EmailValidation(isValid)
            }
            1 -> {
                if (text.isNotEmpty()) {
                    val length = text.length
                    if (length >= 3 && length < 256) {
                        isValid = true
                    }
                }
                viewModel.mutableState.value = viewModel.mutableState.value?.copy(isNameValid = isValid)
                viewModel.mutableEvents.value = NameValidation(isValid)
            }
            else -> {
                if (text.isNotEmpty()) {
                    if (text.isNotEmpty() && text.length >= 6) {
                        isValid = true
                    }
                }
                viewModel.mutableState.value = viewModel.mutableState.value?.copy(isPasswordValid = isValid)
                viewModel.mutableEvents.value = PasswordValidation(isValid)
            }
        }

    }
}
