package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA

import android.content.Context
import android.content.Intent
import app.analytics2.EventTracker
import app.events2.AppEventTracker
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.google.android.gms.ads.interstitial.InterstitialAd
import dranenia.BaseActivityInjector

/**
 * Base of the workout assistant screen (the one opened while show_1rm_workout_assistant is off):
 * the injected trackers (BaseActivityInjector case 10), the interstitial shown at the end, and the
 * intents that open the assistant.
 */
open class WorkoutAssistantBaseActivity : BaseActivityInjector(10) {
    var interstitialAd: InterstitialAd? = null
    lateinit var firebaseEvents: EventTracker
    lateinit var metaEvents: AppEventTracker

    /** The tutorial waits 2 s instead of 0.7 s (intent extra showTutorialWithDelay). */
    var useShortDelay = false

    fun inject() = initLayout()

    companion object {
        @JvmStatic
        fun newIntent(context: Context, workoutDay: WorkoutDay, showTutorialWithDelay: Boolean): Intent =
            Intent(context, WorkoutAssistantActivity::class.java)
                .putExtra("workoutDay", workoutDay)
                .putExtra("showTutorialWithDelay", showTutorialWithDelay)

        @JvmStatic
        fun newEvroTixIntent(context: Context, evroTixDay: EvroTixDay, showTutorialWithDelay: Boolean): Intent =
            Intent(context, WorkoutAssistantActivity::class.java)
                .putExtra("workoutDay", evroTixDay)
                .putExtra("showTutorialWithDelay", showTutorialWithDelay)
    }
}
