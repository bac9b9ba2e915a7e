/*
 * Screen with no lasting purpose: on creation it decides whether the user has lost premium,
 * records what follows from that, and then closes in every case. If the stored activation code has
 * not yet expired, or either the lifetime or the pro flag is set, it closes at once. Otherwise it
 * allows the renew promotion again and logs a cancellation to both analytics trackers. It also
 * stores whether `hasRecentPurchase` reports a purchase within a day count taken from remote
 * config. Hilt must inject the three fields before `onCreate` runs.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonHelper

import android.os.Bundle

import base.BaseActivity

import app.analytics2.FirebaseEventLogger
import app.billing2.AppHelpers
import app.db.DatabaseHelper
import app.events2.AppEventTracker

import com.bumptech.glide.d_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import javax.inject.Inject

import app.util6.WorkoutUtils as PreferenceReader

@AndroidEntryPoint
class ChangePremiumStatusActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(app.exercise.listeners.ActivityInjector(this, 19))
    }

    @Inject
    lateinit var registerFirebaseEvents: FirebaseEventLogger
    @Inject
    lateinit var registerMetaEvents: AppEventTracker
    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_change_premium_status)
        val context = applicationContext
        val prefs = context.getSharedPreferences(
            context.packageName, MODE_PRIVATE
        )
        // This is the activation code's expiry in milliseconds. The default of -1 is below any
        // current time, so a missing code never keeps the user premium.
        val codeDueFuture =
            PreferenceReader.readLongPref(context, 0, "data_codigo_ativacao", -1L)
        // Despite its name, this holds the current time. For example, with an expiry of 1000 and a
        // current time of 900 the check below is true and the screen just closes.
        val dateTimeInFuture = Calendar.getInstance().timeInMillis
        val userAlreadyHasLifetime = prefs.getBoolean("isLifetimePro", false)
        val userAlreadyHasPro = prefs.getBoolean("isPRO", false)
        if (dateTimeInFuture < codeDueFuture || userAlreadyHasLifetime || userAlreadyHasPro) {
            finish()
        } else {
            // the user cancelled pro, so the renew promotion may be shown again
            AppHelpers.saveBooleanPreference(this@ChangePremiumStatusActivity,
                "ABLE_TO_SHOW_RENEW_PROMOTION", true)
            registerFirebaseEvents.registerSimpleEvent("cancel_subscription")
            registerMetaEvents.logSimpleEvent("cancel_subscription")
            val dbHelper = DatabaseHelper(this@ChangePremiumStatusActivity)
            // The day count comes from remote config, so it can change without a release. The
            // result of `hasRecentPurchase` for that count is saved as `IS_USER_OLD_PRO`.
            val idChooseVoteActivity =
                firebaseRemoteConfig.getLong("how_many_days_user_will_be_old_pro")
            AppHelpers.saveBooleanPreference(this@ChangePremiumStatusActivity,
                "IS_USER_OLD_PRO",
                dbHelper.hasRecentPurchase(idChooseVoteActivity))
            d_2.c(this, "premium_disable_activity", 950)
            finish()
        }
    }
}
