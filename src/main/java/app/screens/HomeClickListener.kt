/*
 * Handles taps on the workouts screen, choosing an action by the type code given at construction
 * and reaching into the fragment for its listener, trackers, remote config, billing helper and
 * product data. Some codes forward to the fragment's workoutListener. Others start activities (a
 * share chooser, onboarding, a landing page, a freestyle workout) or launch a purchase. Codes 3
 * and 11 combine a saved old-premium flag with remote config strings to decide whether to open the
 * landing page instead. Any code without its own branch, such as 13, calls onNext.
 */
package app.screens

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.content.Context
import android.content.Intent
import android.view.View
import app.analytics.AppRatingPrompt
import app.analytics2.EventTracker
import app.billing2.AppHelpers
import app.util6.WorkoutUtils
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.LetsStartActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.OnboardingActivityModule
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import java.util.Calendar

/**
 * One instance serves one button; type never changes after construction.
 */
class HomeClickListener(val fragment: WorkoutsFragment, val type: Int ) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(this.type) {
            // With no workoutListener set, this branch and codes 6, 7, 12 and the fallback do
            // nothing.
            0 -> {
                fragment.workoutListener?.onFinish()
            }
            1 -> {
                val promptHelper = AppRatingPrompt(fragment.requireActivity())
                promptHelper.show()
            }
            2 -> {
                // The same event name is recorded by two trackers, with screenTracker cast to
                // EventTracker.
                val shareScreenEvent = fragment.screenTracker as EventTracker
                shareScreenEvent.registerSimpleEvent("share_app")
                fragment.eventTracker.logEvent("share_app")
                val intent = Intent(Intent.ACTION_SEND)
                intent.setType("text/plain")
                val appName = fragment.getString(R.string.app_name)
                // Both the message and the subject embed the app name through format arguments.
                val shareMessage = fragment.resources.getString(R.string.label_download_app, appName)

                val subject =
                    fragment.resources.getString(R.string.label_share_app_via_whats, fragment.getString(R.string.app_name))
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                fragment.startActivity(Intent.createChooser(intent, "Compartilhar com"))
            }
            3-> {
                // The flag defaults to false, so the expiry check runs only for users with a saved
                // true.
                val isUserOldPremium = AppHelpers.getBooleanPreference(fragment.requireContext(), "IS_USER_OLD_PRO", false)
                val blockActivationApp =
                    fragment.remoteConfig.getString("old_premium_app_block_version")

                if (isUserOldPremium) {
                    val context = fragment.requireContext()
                    val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                    // A missing expiry reads as -1, so "now >= -1" always holds and the activation
                    // counts as expired.
                    val expirationTime = WorkoutUtils.readLongPref(
                        context,
                        Context.MODE_PRIVATE,
                        "data_codigo_ativacao",
                        -1L
                    )

                    // Usuario premium antiguo con la activación vencida y sin compra activa
                    if (Calendar.getInstance().timeInMillis >= expirationTime &&
                        !prefs.getBoolean("isLifetimePro", false) &&
                        !prefs.getBoolean("isPRO", false) &&
                        blockActivationApp == "V1"
                    ) {
                        // Opening the landing page replaces onboarding, and the return skips the
                        // activity launch below.
                        fragment.openLandingPage()
                        return
                    }
                }
                // The remote flag chooses between onboarding with request code 20 and
                // LetsStartActivity with 24. setFlags replaces any earlier flags with
                // no-animation.
                if (fragment.remoteConfig.getBoolean("onboarding_preferences_first")) {
                    val i = Intent(fragment.requireContext(), OnboardingActivityModule::class.java)
                    i.putExtra("NEW_WORKOUT_PLAN", true).putExtra("INACTIVITY_FLOW", false)
                    i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    fragment.startActivityForResult(i, 20)
                } else {
                    val i = Intent(fragment.requireContext(), LetsStartActivity::class.java)
                    i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    fragment.startActivityForResult(i, 24)
                }
            }
            4 -> {
                // Results come back to the fragment under request code 30.
                val REQUEST_CODE = 30
                val i = Intent(fragment.requireContext(), EvroTixActivity::class.java)
                fragment.startActivityForResult(i, REQUEST_CODE)
            }
            5 -> {
                // Passes the clicked view, which may be null, to the fragment's menu helper.
                WorkoutsFragment.showOptionsMenu(fragment, v)
            }
            6 -> {
                // Codes 6 and 12 both report the current epoch millis to onProgress.
                val now = Calendar.getInstance().timeInMillis
                fragment.workoutListener?.onProgress(now)
            }
            7 -> {
                fragment.workoutListener?.onSkip()
            }
            8 -> {
                // Codes 8 and 9 both launch the same purchase, using the productDetails and
                // offerIndex the fragment holds at click time.
                fragment.billingHelper.launchPurchase(
                    fragment.productDetails,
                    fragment.offerIndex
                )
            }
            9 -> {
                fragment.billingHelper.launchPurchase(
                    fragment.productDetails,
                    fragment.offerIndex
                )
            }
            10-> {
                fragment.startActivity(Intent(fragment.context, LandingPageActivity::class.java))
            }
            11 ->{
                val isUserOldPremium = AppHelpers.getBooleanPreference(fragment.requireContext(), "IS_USER_OLD_PRO", false)
                val rcFreestyleVersion =
                    fragment.remoteConfig.getString("old_premium_freestyle_version")

                // Only old-premium users without pro are gated. "DEFAULT" opens freestyle, "V1"
                // opens the landing page, and any other value does nothing.
                if (isUserOldPremium && !fragment.isPro) {
                    when (rcFreestyleVersion) {
                        "DEFAULT" -> {
                            fragment.startActivity(Intent(fragment.context, FreestyleWorkoutActivity::class.java))

                        }

                        "V1" -> {
                            fragment.openLandingPage()

                        }
                    }
                } else {
                    fragment.startActivity(Intent(fragment.context, FreestyleWorkoutActivity::class.java))
                }
            }
            12 -> {
                val timeNow = Calendar.getInstance().timeInMillis
                fragment.workoutListener?.onProgress(timeNow)
            }
            else -> {
                // Fallback for every unlisted code.
                fragment.workoutListener?.onNext()
            }
        }
    }
}
