package profile

import android.app.Activity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MyAccount.MyProfileActivity

/**
 * Posted 500 ms after the profile screen's toast: 0 after the profile update, 1 after the second
 * update message, 2 after sign-out. Each one closes the screen with RESULT_OK.
 */
class ConfirmClickListener(private val activity: MyProfileActivity, private val index: Int) : Runnable {
    override fun run() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
