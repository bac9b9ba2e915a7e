/*
 * Stores a freshly loaded interstitial ad in the ad field of the screen picked by type. If loading
 * fails, it sets that field to null, so no earlier ad stays there. Type 2 ignores both outcomes.
 * Any type outside 0 to 3 writes to WorkoutAssistant1RMActivity's mInterstitialAd. The target must
 * be of the class its type expects, or either callback throws ClassCastException.
 */
package app.ui.callbacks

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantBaseActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

class InterstitialLoadCallback : InterstitialAdLoadCallback {

    val type: Int
    val target: Any?

    constructor(
        target: Any?,
        type: Int

    ) : super() {
        this.type = type
        this.target = target
    }

    /**
     * The error itself is not inspected; every failure just clears the matching field.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (type) {
            0 -> (target as WorkoutExerciseListActivity).interstitialAd = null
            1 -> (target as WorkoutDayListActivity).interstitialAd = null
            // Type 2 has no field to update, so a failure changes nothing.
            2 -> Unit
            3 -> (target as WorkoutAssistantBaseActivity).interstitialAd = null
            else -> (target as WorkoutAssistant1RMActivity).mInterstitialAd = null
        }
    }

    /**
     * Each branch mirrors the failure branch of the same type, so the two callbacks always write
     * the same field.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        when (type) {
            0 -> (target as WorkoutExerciseListActivity).interstitialAd = interstitialAd
            1 -> (target as WorkoutDayListActivity).interstitialAd = interstitialAd
            2 -> Unit
            3 -> (target as WorkoutAssistantBaseActivity).interstitialAd = interstitialAd
            else -> (target as WorkoutAssistant1RMActivity).mInterstitialAd = interstitialAd
        }
    }
}
