/*
 * Connects Google Fit from the settings screen or disconnects it, and on connect exchanges data in
 * both directions. The connected state is a boolean saved under "GOOGLE_FIT_IS_CONNECTED";
 * together with the Google Fit permission, checkGoogleFitConnection uses it to decide whether a
 * button click disconnects or connects. Connecting saves the flag, posts connectedEvent and syncs
 * body data from a start time. On success it stores the returned records and writes gym body
 * records and finished workouts to Google Fit. Outcomes reach the screen as one-shot events, and
 * only the disconnect message has a public accessor.
 */
package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import metaevents.MetaEventLogger
import com.google.firebase.auth.FirebaseUser
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfoOrigin
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.AgeUtils
import app.fitness.GoogleFitRepository
import googlefit.WidgetUpdater
import livedata.SingleLiveEvent
import app.billing2.AppHelpers as PreferencesUtils
import core.BodyInfoRepository

/**
 * Manages connection and synchronization tasks for settings.
 */
class MoreSettingsViewModel(
    private val myBodyRepository: BodyInfoRepository,
    private val googleFitRepository: GoogleFitRepository,
    private val registerFirebaseEvents: AnalyticsTracker,
    private val registerMetaEvents: MetaEventLogger
) : ViewModel() {

    private val connectedEvent = SingleLiveEvent<Unit>()
    private val connected: LiveData<Unit> get() = connectedEvent

    private val alreadyConnectedEvent = SingleLiveEvent<Unit>()
    private val alreadyConnected: LiveData<Unit> get() = alreadyConnectedEvent

    private val notConnectedEvent = SingleLiveEvent<Unit>()
    private val notConnected: LiveData<Unit> get() = notConnectedEvent

    private val disconnectedEvent = SingleLiveEvent<Unit>()
    private val disconnected: LiveData<Unit> get() = disconnectedEvent

    private val disconnectMessageEvent = SingleLiveEvent<String>()
    private val disconnectMessage: LiveData<String> get() = disconnectMessageEvent


    /**
     * Handle the desconnection of Google Fit
     */
    private fun disconnectGoogleFit(activity: Activity) {
        //Save the google Fit info in the preferences
        val markedAsDisconnected = false
        // Writing false to the flag that checkGoogleFitConnection reads makes the next click take
        // the connect branch.
        PreferencesUtils.saveBoolean(
            "GOOGLE_FIT_IS_CONNECTED",
            markedAsDisconnected,
            activity.applicationContext
        )
        disconnectedEvent.postValue(Unit)
        disconnectMessageEvent.postValue(activity.getString(R.string.more_settings_view_model_message_google_fit_disconnect))
    }

    /**
     * Handle the connection or disconnection of Google Fit.
     */
    fun onGoogleFitButtonClick(activity: Activity, user: FirebaseUser?) {
        val context = activity.applicationContext

        // This check also posts alreadyConnectedEvent or notConnectedEvent as a side effect,
        // before either branch runs.
        if (checkGoogleFitConnection(context)) {
            registerFirebaseEvents.logEvent("disconnect_google_fit")
            registerMetaEvents.logEvent("disconnect_google_fit")
            disconnectGoogleFit(activity)
        } else {
            connectGoogleFit(activity)
        }

    }

    /**
     * Connect to Google Fit.
     */
    fun connectGoogleFit(activity: Activity) {
        // When Google Fit is not available, nothing is saved and only notConnectedEvent is posted.
        val googleFitIsAvailable = WidgetUpdater.isGoogleFitAvailable(activity)
        if (googleFitIsAvailable) {
            //Save the google Fit info in the preferences
            PreferencesUtils.saveBoolean(
                "GOOGLE_FIT_IS_CONNECTED", true,
                activity.applicationContext
            )
            //Call listener
            connectedEvent.postValue(Unit)

            // A value of -1L means no sync has happened yet; lastSyncTime keeps that value for
            // onSuccess even after startTime is replaced.
            val lastSyncTime = googleFitRepository.lastSyncTime()
            var startTime = lastSyncTime
            if (startTime == -1L) {
                // A first sync reaches back 730 days, that is, dayInMillis times 730 before now.
                startTime = System.currentTimeMillis() - (AgeUtils.dayInMillis * 730) //2 years
            }

            //If the user is not already registered
            val bodyInfo = myBodyRepository.currentBodyInfo().let {
                // A body info without an id falls back to defaultMyBody, so the sync always
                // receives a body to work with.
                if (it.id == null) {
                    MyBodyInfo().defaultMyBody()
                } else it
            }

            val measureSystem = myBodyRepository.unitSystem(activity.applicationContext)
            // The flag is true exactly when the stored unit system string equals "UNITY_METRICO",
            // and the same flag is passed to every Google Fit write below.
            val isImperialSystem = measureSystem == "UNITY_METRICO"
            WidgetUpdater.syncGoogleFit(
                activity.applicationContext,
                startTime,
                bodyInfo,
                isImperialSystem,
                object :
                    WidgetUpdater.Callback<ArrayList<MyBodyInfo>> {
                    override fun onSuccess(result: ArrayList<MyBodyInfo>) {
                        registerFirebaseEvents.logEvent("connect_google_fit")
                        registerMetaEvents.logEvent("connect_google_fit")

                        // This checks the captured lastSyncTime rather than startTime, because
                        // startTime was overwritten; all GYM_WP body records are pushed to Google
                        // Fit only on a first sync.
                        if (lastSyncTime == -1L) {
                            val gymBodyInfoList =
                                myBodyRepository.getBodyInfoByOrigin(MyBodyInfoOrigin.GYM_WP.name)
                            gymBodyInfoList.forEach {
                                WidgetUpdater.saveBodyInfo(
                                    activity.applicationContext,
                                    it,
                                    isImperialSystem
                                )
                            }
                        }
                        //Save to be used in the app
                        myBodyRepository.saveGoogleFitData(result)

                        //Export all my gym workout info to google fit
                        val workoutList = googleFitRepository.finishedWorkouts()
                        // Every finished workout is exported on each successful sync, not only on
                        // the first one.
                        workoutList.forEach {
                            // The end time is the start plus the execution, ready and rest times
                            // plus 1. For example, date 1000 with times 600, 10 and 90 gives 1701,
                            // and with all three times at 0 the end is still 1 after the start.
                            val endTime =
                                it.date + (it.execution_time + it.ready_time + it.rest_time) + 1L
                            WidgetUpdater.saveWorkout(
                                activity.applicationContext,
                                it.name,
                                it.note,
                                it.date,
                                endTime,
                                it.calorias
                            )
                        }
                    }

                    override fun onError(message: String) {

                    }
                }
            )
        } else {
            notConnectedEvent.postValue(Unit)
        }
    }

    /**
     * Returns the read-only view of disconnectMessageEvent, the only one of these events the
     * screen can observe.
     */
    fun getDisconnectMessageLiveData() = disconnectMessage

    /**
     * Checks if the user is logged in the google fit app.
     */
    fun checkGoogleFitConnection(context: Context): Boolean {
        // Google Fit counts as connected only when the permission is granted and the saved flag is
        // true; the flag defaults to false when it was never saved.
        val isAuthorize = WidgetUpdater.hasGoogleFitPermission(context)
        val isSaved = PreferencesUtils.loadBoolean("GOOGLE_FIT_IS_CONNECTED", context, false)

        var googleFitIsOnPreferences = false
        if (isAuthorize && isSaved) {
            googleFitIsOnPreferences = true
        }
        val googleFitIsAvailable = googleFitIsOnPreferences
        // Each call posts exactly one event, so calling this only to read the state still notifies
        // observers.
        return if (googleFitIsAvailable) {
            alreadyConnectedEvent.postValue(Unit)
            true
        } else {
            notConnectedEvent.postValue(Unit)
            false
        }
    }

}
