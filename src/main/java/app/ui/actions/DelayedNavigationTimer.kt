/*
 * A countdown timer whose kind picks what happens on each tick and on finish for one target. The
 * secondary constructors fix the durations: a 1 s fade with 100 ms ticks for the exercise
 * fragment, 30 s for ServiceConvertDataBase and 60 s for SyncBackupService. The BaseActivity
 * constructor takes the caller's duration and kind with 1 s ticks. Nothing runs until the caller
 * calls start(). On finish, the promotion and renewal screens notify their view model, the
 * services fail or run a sync, the exercise fragment hides a section, and the splash screen
 * chooses between first-access onboarding and the main screen.
 */
package app.ui.actions

import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import app.workout.assistant2.CurrentExerciseFragment
import base.BaseActivity
import com.google.gson.Gson
import com.galdeVik.pedro.gymWorkoutPlan.common.service.SyncBackupService
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.SplashOnboardingActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizablePromotionActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity.CustomizableRenewalV2Activity
import com.galdeVik.pedro.gymWorkoutPlan.service.ServiceConvertDataBase
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity

class DelayedNavigationTimer private constructor(
    val target: ComponentCallbacks,
    flowDurationMillis: Long,
    val kind: Int,
    tickIntervalMillis: Long,
) :
    CountDownTimer(flowDurationMillis, tickIntervalMillis) {

    /**
     * The kind given here must match the activity's real type, because onTick and onFinish cast
     * the target by kind; kinds 0, 1, 2 and 5 expect specific activities.
     */
    constructor(activity: BaseActivity, flowDurationMillis: Long, kind: Int) : this(activity, flowDurationMillis, kind, 1000L)

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            // These kinds react only when the countdown ends.
            0, 1, 2, 3, 4 -> Unit
            5 -> {
                val secondsRemaining = millisUntilFinished / 1000
                target as SplashActivity
            }
            else -> {
                // Over the 1000 ms fade, the first tick near 1000 ms gives alpha 0.5, and at 600
                // ms left it is 0.3, falling toward 0.
                val alpha = millisUntilFinished / 2000.0f
                with(target as CurrentExerciseFragment) {
                    // binding!! throws if a tick arrives after the fragment's binding was cleared.
                    with(binding!!) {
                        sectionG.alpha = alpha
                    }
                }
            }
        }
    }

    override fun onFinish() {
        when (kind) {
            0 -> {
                val activity = target as CustomizablePromotionActivity
                activity.viewModel.onCountdownFinished()
            }
            1 -> {
                val activity = target as CustomizableRenewalActivity
                activity.viewModel.onCountdownFinished()
            }
            2 -> {
                val activity = target as CustomizableRenewalV2Activity
                activity.viewModel.onCountdownFinished()
            }
            3 -> {
                target as ServiceConvertDataBase
                // onSyncFailed is called only while the service still has an application context.
                if (target.applicationContext != null) {
                    target.onSyncFailed()
                }
            }
            4 -> {
                target as SyncBackupService
                target.runSync()
            }
            5 -> {
                val activity = target as SplashActivity
                executeDelayedNavigation_onCreate(activity)
            }
            else -> {
                with(target as CurrentExerciseFragment) {
                    with(binding!!) {
                        // At the end the section is hidden; its alpha is left at the last faded
                        // value.
                        sectionG.visibility = View.GONE
                    }
                }
            }
        }
    }

    constructor(fragment: CurrentExerciseFragment) : this(fragment, 1000L, 6, 100L)
    constructor(service: ServiceConvertDataBase) : this(service, 30 * 1000L, 3, 1000L)
    constructor(service: SyncBackupService) : this(service, 60 * 1000L, 4, 1000L)
    private fun executeDelayedNavigation_onCreate(activity: SplashActivity) {
        val context = activity
        // The flag is read from the preferences file named after the package.
        val oldCode = context.getSharedPreferences(
            context.packageName,
            Context.MODE_PRIVATE,
        ).getInt("versao_antiga", -1)
        // getInt returns the default -1 when the key was never written, which sends the flow to
        // the first-access branch.
        val hasBeenOpened = oldCode == -1
        // isReady is cleared before either navigation starts.
        activity.isReady = false
        if (hasBeenOpened) {
            // The remote flag chooses between openOnboardingActivity and SplashOnboardingActivity,
            // which is started for a result with splashOnboardingRequest.
            if (activity.firebaseRemoteConfig.getBoolean("onboarding_preferences_first")) {
                activity.openOnboardingActivity()
            } else {
                val intent = Intent(activity, SplashOnboardingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                activity.startActivityForResult(
                    intent,
                    activity.splashOnboardingRequest,
                )
                // Passing 0 and 0 here together with FLAG_ACTIVITY_NO_ANIMATION removes the
                // transition animation.
                activity.overridePendingTransition(0, 0)
            }
            // first app access
            activity.registerFirebaseEvents.registerSimpleEvent("first_access_app")
            activity.registerMetaEvents.logSimpleEvent("first_access_app")
            activity.registerAppFlyerEvents.registerSimpleEvent("first_access_app")
        } else {
            val intent = Intent(activity, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // Forward widget promotion & notification data
            intent.putExtra(
                "PROMOTION_MODEL",
                activity.promotionModel,
            )
            val notificationList = activity.notificationList
            // A null list becomes an empty string, so the extra is always present for the
            // receiver.
            val json =
                if (notificationList != null) Gson().toJson(notificationList) else ""
            intent.putExtra("PROMOTION_NOTIFICATION_MODEL", json)
            intent.putExtra("PROMOTION_NOTIFY_KEY", activity.notifyFromPromotion)
            intent.putExtra(
                "PROMOTION_MODEL_OBJECT",
                activity.promotionFromIntent,
            )
            intent.putExtra(
                "WIDGET_FLOW",
                activity.widgetFlow,
            )
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            // Only this branch finishes the splash screen; the onboarding branch leaves it in
            // place to receive the result.
            activity.finish()
        }
    }
}
