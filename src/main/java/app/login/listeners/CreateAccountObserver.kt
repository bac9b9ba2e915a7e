/*
 * Drives the account-creation screen from two observed streams, chosen by mode. Mode 0 receives
 * CreateAccountFormState values and handles the create button, the keyboard, whether the form is
 * enabled and the progress overlay. Any other mode receives CreateAccountEvent values: it sets
 * field errors, starts Firebase sign-up, shows toasts and finishes the activity. A submit moves
 * through Submit, then Success or CreateAccountFailure, all posted to the same view model stream,
 * and a failure in turn posts a ShowToastEvent that this observer displays.
 */
package app.login.listeners

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.auth3.CreateAccountAction
import app.auth3.CreateAccountEvent
import app.auth3.CreateAccountFailure
import app.auth3.CreateAccountFormState
import app.auth3.EmailValidation
import app.auth3.NameValidation
import app.auth3.PasswordValidation
import app.auth3.ShowToastEvent
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.CreateAccountWithEmailActivity

// mode 0 observes the form state, any other mode observes the screen events
class CreateAccountObserver (private val activity: CreateAccountWithEmailActivity, private val mode: Int) : (Any?) -> Unit {

    /**
     * The value is cast without a check for each mode, so an instance must only be attached to the
     * stream that matches its mode; a mismatched value throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {

                val state = value as CreateAccountFormState

                val nextButton = activity.binding.ctaCreateAccount

                // The button is enabled only when all three fields pass; for example a valid
                // e-mail and name with a five-character password leaves it disabled.
                val enabled = when {
                    !state.isEmailValid ||
                            !state.isPasswordValid ||
                            !state.isNameValid -> false
                    else -> true
                }
                activity.setViewGroupEnabled(nextButton, enabled)

                // While loading, the keyboard is dismissed and the whole form is disabled. This
                // branch never re-enables it; that happens in the CreateAccountFailure handling
                // below, or the activity finishes on success.
                if (state.isLoading) {

                    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(activity.binding.root.windowToken, 0)
                    activity.setViewGroupEnabled(activity.binding.root, false)

                }

                // The overlay follows isLoading on every state, so it hides again once a state
                // arrives with isLoading false.
                activity.binding.code.root.visibility = if (state.isLoading) View.VISIBLE else View.GONE

            }
            else -> {

                val event = value as CreateAccountEvent

                when (event) {
                    is EmailValidation -> when {
                        !event.isValid -> activity.binding.eventMillis.error = activity.getString(R.string.create_account_invalid_email)
                        else -> activity.binding.eventMillis.error = null
                    }
                    is PasswordValidation -> when {
                        !event.isValid -> activity.binding.autoMetadata.error = activity.getString(R.string.create_account_password_error)
                        else -> activity.binding.autoMetadata.error = null
                    }
                    is NameValidation -> {
                        // Name errors are computed from the field's current text rather than from
                        // the event: under 3 characters and 256 or more each get their own
                        // message, and the error is cleared only when the length is in range and
                        // the event reports valid.
                        val nameText = activity.binding.uptimeMillis.editText?.text.toString()

                        when {
                            nameText.length < 3 ->  activity.binding.uptimeMillis.error = activity.getString(R.string.create_account_name_error)
                            nameText.length >= 256 -> activity.binding.uptimeMillis.error = activity.getString(R.string.create_account_name_size_error)
                            event.isValid -> activity.binding.uptimeMillis.error = null
                        }
                    }

                    // Reads the three fields at submit time and marks terms as accepted before the
                    // Firebase call.
                    CreateAccountAction.Submit -> {
                        val email = activity.binding.eventMillis.editText?.text.toString()
                        val password = activity.binding.autoMetadata.editText?.text.toString()
                        val preferredName = activity.binding.uptimeMillis.editText?.text.toString()

                        val viewModel = activity.viewModel
                        viewModel.setTermsAccepted(true)

                        // Both callbacks use postValue, so they may run off the main thread; the
                        // events they post come back through this same observer.
                        val onSuccess = {
                            viewModel.mutableEvents.postValue(CreateAccountAction.Success)
                        }
                        val onError = { exception: Exception ->
                            viewModel.mutableEvents.postValue(CreateAccountFailure(exception))
                        }

                        val repository = viewModel.repository
                        // Firebase creates the user; the completion listener is given the
                        // repository, the preferred name and both callbacks, and the failure
                        // listener forwards the exception to onError, which posts
                        // CreateAccountFailure.
                        repository.firebaseAuth.createUserWithEmailAndPassword(email, password)
                                .addOnCompleteListener(com.google.firebase.storage.h_2(1, repository, preferredName, onSuccess, onError))
                                .addOnFailureListener { onError(it) }
                    }
                    CreateAccountAction.Cancel -> {
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    }
                    is ShowToastEvent -> {
                        Toast.makeText(activity, event.message, Toast.LENGTH_SHORT).show()
                    }
                    is CreateAccountFailure -> {
                        // Each exception type maps to its own message, posted as a ShowToastEvent
                        // rather than shown directly, and every branch re-enables the form that
                        // was disabled during loading so the user can retry.
                        when(event.exception){
                            is FirebaseAuthUserCollisionException -> {
                                activity.viewModel.mutableEvents.postValue(ShowToastEvent(message = activity.getString(R.string.error_email_exists)))
                                activity.setViewGroupEnabled(activity.binding.root, true)
                            }
                            is FirebaseNetworkException -> {
                                activity.viewModel.mutableEvents.postValue(ShowToastEvent(message = activity.getString(R.string.network_error_please_check)))
                                activity.setViewGroupEnabled(activity.binding.root, true)
                            }
                            else -> {
                                activity.viewModel.mutableEvents.postValue(ShowToastEvent(message = activity.getString(R.string.error_occured_in_registration)))
                                activity.setViewGroupEnabled(activity.binding.root, true)
                            }
                        }
                    }
                    // Success and Cancel both close the screen, reporting RESULT_OK or
                    // RESULT_CANCELED to the activity that started it.
                    CreateAccountAction.Success -> {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }

            }
        }
    }

}
