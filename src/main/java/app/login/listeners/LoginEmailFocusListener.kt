/*
 * Toggles the hint of the login screen's e-mail field (mode 0) or password field (other modes) as
 * focus moves, so the hint appears only on an empty field that does not have focus.
 */
package app.login.listeners

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.LoginEmailActivity

// mode 0 handles the e-mail field, any other mode the password field
class LoginEmailFocusListener(private val activity: LoginEmailActivity, private val mode: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        when (mode) {
            0 -> {

                // Losing focus with text present clears the hint; the null check runs first, so
                // the forced unwrap of the length is only reached when text exists.
                if (!hasFocus && activity.binding.encryptedBytes.editText?.text != null && activity.binding.encryptedBytes.editText?.text?.length!! > 0) {

                    activity.binding.encryptedBytes.hint = ""

                } else if (!hasFocus &&
                    (activity.binding.encryptedBytes.editText?.text == null ||
                            activity.binding.encryptedBytes.editText!!.text!!.isEmpty())) {

                    // Losing focus while the field is empty or has no edit text restores the hint;
                    // gaining focus always clears it.
                    activity.binding.encryptedBytes.hint = activity.getString(R.string.email_hint)

                } else {

                    activity.binding.encryptedBytes.hint = ""

                }

            }
            else -> {

                if (!hasFocus && activity.binding.plainBytes.editText?.text != null && activity.binding.plainBytes.editText?.text?.length!! > 0) {

                    activity.binding.plainBytes.hint = ""

                } else if (!hasFocus &&
                    (activity.binding.plainBytes.editText?.text == null ||
                            activity.binding.plainBytes.editText!!.text!!.isEmpty())) {

                    // Same rules as the e-mail branch, using the password hint.
                    activity.binding.plainBytes.hint = activity.getString(R.string.password_hint)

                } else {

                    activity.binding.plainBytes.hint = ""

                }

            }
        }

    }

}
