/*
 * Drives the e-mail login screen from two streams. Mode 0 receives CreateAccountFormState2 and
 * toggles the progress overlay and the main button label. Other modes receive LoginEvent values:
 * they set field errors, start Firebase sign-in, show toasts and finish the activity. A submit
 * makes the overlay visible through the view model state, and the sign-in result returns as
 * CreateAccountState.Success or FailedState, posted to the same event stream.
 */
package app.login.listeners

import android.app.Activity
import android.view.View
import android.widget.Toast
import app.auth3.CreateAccountFormState2
import app.auth3.CreateAccountState
import app.auth3.EmailValidity
import app.auth3.FailedState
import app.auth3.LoginEvent
import app.auth3.PasswordLengthError
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.LoginEmailActivity

// mode 0 observes the form state, any other mode observes the screen events
class LoginEmailObserver (private val activity: LoginEmailActivity, private val mode: Int) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (mode) {
            0 -> {

                val state = value as CreateAccountFormState2

                // The overlay follows isVisible, which the Submit branch below sets to true.
                activity.binding.sequenceNum.root.visibility = if (state.isVisible) View.VISIBLE else View.GONE

                // The button reads next only when both the e-mail and the password are valid;
                // otherwise it shows the email_edit text.
                when (state.isEmailValid && state.isPasswordValid) {
                    true -> activity.binding.code.setButtonText(R.string.next)
                    else -> activity.binding.code.setButtonText(R.string.email_edit)
                }
            }
            else -> {

                val event = value as LoginEvent

                when (event) {
                    is EmailValidity -> when {
                        !event.isValid -> activity.binding.encryptedBytes.error = activity.getString(R.string.create_account_invalid_email)
                        else -> activity.binding.encryptedBytes.error = null
                    }
                    is PasswordLengthError -> {
                        // The length is taken from the text when the event arrives: 5 characters
                        // shows the too-short error, 257 the too-long one, and 6 to 256 clears the
                        // error.
                        val lengthPassword = activity.binding.autoMetadata.text.toString().length
                        when {
                            lengthPassword < 6 -> activity.binding.plainBytes.error = activity.getString(R.string.email_password_size_error)
                            lengthPassword > 256 -> activity.binding.plainBytes.error = activity.getString(R.string.email_password_size_very_log)
                            else -> activity.binding.plainBytes.error = null
                        }
                    }
                    CreateAccountState.Submit -> {
                        // Inside apply the view model is the receiver, so mutableState,
                        // mutableEvents and repository resolve against it.
                        activity.viewModel.apply {
                            mutableState.value = mutableState.value?.copy(
                                isVisible = true
                            )

                            val onSuccess = {
                                mutableEvents.postValue(CreateAccountState.Success)
                            }
                            val onError = { exception: Exception ->
                                mutableEvents.postValue(FailedState(exception))
                            }

                            // The completion listener is given only onSuccess; onError is reached
                            // through the failure listener, which wraps the exception in
                            // FailedState.
                            repository.firebaseAuth.signInWithEmailAndPassword(email, password)
                                .addOnCompleteListener(com.google.firebase.functions.e_2(onSuccess, 4))
                                .addOnFailureListener { onError(it) }

                        }
                    }
                    CreateAccountState.Cancel -> {
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    }
                    CreateAccountState.Success -> {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    is FailedState -> {
                        // An unknown user and wrong credentials show the same not-exist message;
                        // any other exception shows the generic login error.
                        when(event.exception){
                            is FirebaseAuthInvalidUserException -> {
                                Toast.makeText(activity, activity.getString(R.string.error_account_not_exist), Toast.LENGTH_SHORT).show()
                            }
                            is FirebaseAuthInvalidCredentialsException -> {
                                Toast.makeText(activity, activity.getString(R.string.error_account_not_exist), Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                                Toast.makeText(activity, activity.getString(R.string.error_occured_in_login), Toast.LENGTH_SHORT).show()
                            }
                        }
                        // The autoMetadata field is emptied after every failure, whichever message
                        // was shown.
                        activity.binding.autoMetadata.setText("")
                    }
                }
            }
        }
    }
}
