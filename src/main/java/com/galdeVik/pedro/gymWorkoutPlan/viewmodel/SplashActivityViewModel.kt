/*
 * Runs a Google Fit sync at splash time and ends each path by posting syncDone, so the splash
 * screen can continue whether the sync ran, was skipped or failed. On the sync path, syncDone is
 * posted from the callback. The sync runs only when Google Fit is installed, the saved sync time
 * is before the current saved date, and at least the remote-config number of days has passed since
 * it. It then reads body data from the last sync time, or from 730 days back on a first sync, and
 * stores what Google Fit returns.
 */
package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.AgeUtils
import app.fitness.GoogleFitRepository
import googlefit.WidgetUpdater
import livedata.SingleLiveEvent
import core.BodyInfoRepository

/**
 * A simple ViewModel to connect the repository with the Splash screen.
 */
class SplashActivityViewModel(
    private val myBodyRepository: BodyInfoRepository,
    private val googleFitRepository: GoogleFitRepository
) : ViewModel() {

    private var syncDoneEvent = SingleLiveEvent<Any?>()
    val syncDone: SingleLiveEvent<Any?> = syncDoneEvent

    /**
     * ------------------------------------------------------------------
     * GOOGLE FIT AND GYM WORKOUT INTEGRATION
     * ------------------------------------------------------------------
     */
    fun syncWithGoogleFit(context: Context){
        val googleFitInstalled = WidgetUpdater.isGoogleFitInstalled(context)
        if (googleFitInstalled){

            /**
             * Syncs only when the last sync is older than the minimum period
             * set in remote config.
             */
            var startTime = googleFitRepository.lastSyncTime()
            val smartSync = startTime< AgeUtils.getCurrentDateFormatSaved()
            val lastSyncTime = AgeUtils.getDayInLongFormatSaved(startTime)
            val daysSinRefresh = AgeUtils.daysBetween(lastSyncTime, AgeUtils.getCurrentDateFormatSaved())
            // I retrieve the minimum days of difference to refresh
            val daysToRefresh: Long = FirebaseRemoteConfig.getInstance().getLong("minimum_period_in_days_to_sync_google_fit")

            //verify if you meet tih condition
            if (smartSync && daysSinRefresh>= daysToRefresh){

                // startTime is still -1L here when no sync has been recorded, and the start then
                // moves to 730 days before now.
                if (startTime == -1L){
                    startTime = System.currentTimeMillis() - (AgeUtils.dayInMillis *730) //2 years
                }
                //If the user is not already registered
                val bodyInfo = myBodyRepository.currentBodyInfo().let {
                    // A body info without an id is replaced by defaultMyBody before syncing.
                    if (it.id == null){
                        MyBodyInfo().defaultMyBody()
                    } else it
                }

                val measureSystem = myBodyRepository.unitSystem(context)
                // As on the settings screen, this is true exactly when the stored string is
                // "UNITY_METRICO".
                val isImperialSystem = measureSystem == "UNITY_METRICO"

                WidgetUpdater.syncGoogleFit(context, startTime, bodyInfo, isImperialSystem, 
                    object: WidgetUpdater.Callback<ArrayList<MyBodyInfo>> {
                    override fun onSuccess(result: ArrayList<MyBodyInfo>) {
                        myBodyRepository.saveGoogleFitData(result)
                        syncDoneEvent.postValue(Unit)
                    }

                    // A failure is only logged, and syncDone is still posted so the splash screen
                    // is not held up.
                    override fun onError(message: String) {
                        Log.e("GOOGLE_FIT_FAILURE", message)
                        syncDoneEvent.postValue(Unit)
                    }
                })

            } else {
                // The sync is skipped here because the last sync is too recent, so no data is
                // read.
                syncDoneEvent.postValue(Unit)
            }
        } else {
            syncDoneEvent.postValue(Unit)
        }
    }


}
