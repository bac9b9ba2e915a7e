/*
 * Handles the three buttons of the e-mail login screen, choosing the action by mode: submit the
 * login through the view model, or launch recovery or account creation for a result.
 */
package app.login.listeners

import android.content.Intent
import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.CreateAccountWithEmailActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.LoginEmailActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.RecoverEmailActivity

// mode 0 confirms the login, mode 1 opens password recovery, any other mode opens account creation
class LoginEmailClickListener (private val activity: LoginEmailActivity, private val mode: Int) : View.OnClickListener{

    override fun onClick(view: View?) {
        when (mode) {
            0 -> activity.viewModel.onLoginSubmit()
            1 -> {
                // The typed e-mail is passed on, or an empty string when the field has no text,
                // under request code 1.
                val email = activity.binding.emailEditText.text?.toString() ?: ""
                val intent = Intent(activity, RecoverEmailActivity::class.java)
                intent.putExtra("email_recover", email)
                activity.startActivityForResult(intent, 1)
            }
            else -> {
                // Account creation receives the onboarding flag and request code 2, so its
                // RESULT_OK or RESULT_CANCELED returns to this activity.
                val isOnboardingFlow = activity.onboardingFlow
                val intent = Intent(activity, CreateAccountWithEmailActivity::class.java)
                intent.putExtra("ONBOARDING_FLOW", isOnboardingFlow)
                activity.startActivityForResult(intent, 2)
            }
        }
    }

}
