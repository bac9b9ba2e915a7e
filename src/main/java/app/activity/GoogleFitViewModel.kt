/*
 * Connects the app to Google Fit and reports the connection state through single-use events.
 * connectGoogleFit first checks whether the last signed-in account holds every fitness scope. If
 * it does, it stores the connected flag, fires connectedEvent and reads three data types from the
 * last sync, or from 730 days back, up to now. The response goes to GoogleFitSyncAction together
 * with the latest body info and the unit system. Otherwise it launches Google Sign-In for those
 * scopes and fires notConnectedEvent. isGoogleFitConnected needs both the granted scopes and the
 * stored flag.
 */
package app.activity

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import core.BodyInfoRepository
import app.analytics2.FirebaseEventLogger
import app.billing2.AppHelpers
import app.events2.AppEventTracker
import app.fitness.FitDataTypes
import app.fitness.GoogleFitRepository
import app.fitness.GoogleFitSyncAction
import app.fitness.ToastFailureListener
import livedata.SingleLiveEvent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.internal.ApiExceptionMapper
import com.google.android.gms.common.internal.PendingResultUtil
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.fitness.data.DataType
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import fitapi.GoogleFitClientFactory
import fitapi.GoogleFitHistoryApi
import fitness.request.DataReadRequest
import fitness.request.DataReadRequestBuilder
import googlefit.GoogleFitCallback
import listeners.SuccessListenerAdapter
import ml.tensor.AppHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn as GoogleSignInHelper
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.TimeUnit

class GoogleFitViewModel(
    val myBodyRepository: BodyInfoRepository,
    val googleFitRepository: GoogleFitRepository,
    val registerFirebaseEvents: FirebaseEventLogger,
    val registerMetaEvents: AppEventTracker
) : ViewModel() {

    /**
     * connectedEvent fires from connectGoogleFit and isConnectedEvent from isGoogleFitConnected,
     * while notConnectedEvent can fire from either.
     */
    val connectedEvent = SingleLiveEvent<Unit>(0)
    val isConnectedEvent = SingleLiveEvent<Unit>(0)
    val notConnectedEvent = SingleLiveEvent<Unit>(0)
    val syncEvent = SingleLiveEvent<Unit>(0)
    val connectionEvent = SingleLiveEvent<String>(0)
    /**
     * The same object as connectionEvent, so both names see the same calls.
     */
    val connectionEventView = connectionEvent


    /**
     * The settings entry's check before its dialog: whether Google Fit is connected. The dialog's
     * confirm then connects or disconnects (callbacks.ActivityCallback kind 20).
     */
    fun authenticateGoogleFit(activity: Activity) = isGoogleFitConnected(activity)

    fun connectGoogleFit(activity: Activity) {
        // Turns false only when the builder holds aggregated sources or types, because this
        // request sets up no bucketing for them.
        var isBucketingValid = true
        // Check if the user is already signed in and all required scopes are granted
        val fitnessOptions = FitDataTypes.dataTypeFields
        val account = GoogleSignInHelper.getLastSignedInAccount(activity.applicationContext)
        // Whether the fitness scopes are granted decides the branch: with all of them granted the
        // history read starts, and otherwise the sign-in flow is launched.
        if (GoogleSignInHelper.hasPermissions(account, *fitnessOptions.scopes.toTypedArray())) {
            // The flag is stored before the read starts, so isGoogleFitConnected reports true even
            // while the read is still running.
            AppHelpers.saveBooleanPreference(
                activity.applicationContext,
                "GOOGLE_FIT_IS_CONNECTED",
                true
            )
            connectedEvent.call(Unit)
            val lastSync = googleFitRepository.lastSyncTime()
            // Without a previous sync, read the last 730 days
            val checkPoint = if (lastSync == -1L) System.currentTimeMillis() - 86400000L * 730 else lastSync
            val myBodyInfo: MyBodyInfo = myBodyRepository.databaseHelper.getLastMyBodyInfo()
            // An id of null means no body info row has been stored, so the default values are used
            // instead.
            val defaultMyBodyInfo: MyBodyInfo =
                if (myBodyInfo.id == null) MyBodyInfo().defaultMyBody() else myBodyInfo
            val applicationContext = activity.applicationContext
            val unityType = myBodyRepository.databaseHelper.getUserProfile().unityType
            // A null or empty profile setting falls back to the unit system resolved from the
            // context.
            val userUnity =
                if (unityType == null || unityType.length == 0) AppHelper.resolveUnitSystem(
                    applicationContext
                ) else unityType
            // Only "UNITY_METRICO" counts as metric; any other value gives false.
            val isMetric = userUnity == "UNITY_METRICO"
            // The callback receives the raw lastSync, which can still be -1, not the computed
            // checkpoint.
            val googleFitCallback = GoogleFitCallback(this, lastSync, activity, isMetric)
            val endTime = System.currentTimeMillis()
            val googleSignInAccount = GoogleSignInHelper.getLastSignedInAccount(applicationContext)
            // Without a signed-in account no client is built and the read below is skipped, even
            // though connectedEvent has already fired.
            val googleApiClient = if (googleSignInAccount != null) GoogleFitClientFactory.create(applicationContext, googleSignInAccount) else null
            val requestBuilder = DataReadRequestBuilder()
            // Three detailed data types are requested; no aggregated type is added here.
            requestBuilder.read(DataType.I)
            requestBuilder.read(DataType.H)
            requestBuilder.read(DataType.J)
            // MILLISECONDS.toMillis returns its argument unchanged, so the start and end stay in
            // raw epoch milliseconds.
            val unit = TimeUnit.MILLISECONDS
            requestBuilder.startTime = unit.toMillis(checkPoint)
            requestBuilder.endTime = unit.toMillis(endTime)
            val dataSources = requestBuilder.dataSources
            val noDataSources = dataSources.isEmpty()
            val aggregatedDataSources = requestBuilder.aggregatedDataSources
            val dataTypes = requestBuilder.dataTypes
            val aggregatedDataTypes = requestBuilder.aggregatedDataTypes
            // checkState throws IllegalStateException with the given message when its condition is
            // false; this check needs at least one detailed or aggregated source or type.
            Preconditions.checkState(
                !noDataSources || !dataTypes.isEmpty() || !aggregatedDataSources.isEmpty() || !aggregatedDataTypes.isEmpty(),
                "Must add at least one data source (aggregated or detailed)"
            )
            val startTime = requestBuilder.startTime
            // The start must be positive, and the end must be positive and later than the start. A
            // lastSync at or after the current time therefore makes the end check throw.
            Preconditions.checkState(startTime > 0L, "Invalid start time: %s", startTime)
            val checkedEndTime = requestBuilder.endTime
            Preconditions.checkState(
                checkedEndTime > 0L && checkedEndTime > requestBuilder.startTime,
                "Invalid end time: %s",
                checkedEndTime
            )
            // Aggregated reads would need a bucketing strategy, none is set here
            if (!aggregatedDataSources.isEmpty() || !aggregatedDataTypes.isEmpty()) {
                isBucketingValid = false
            }
            // Throws whenever aggregation was requested, because no bucketing strategy is
            // configured.
            Preconditions.checkState(
                isBucketingValid,
                "Must specify a valid bucketing strategy while requesting aggregation"
            )
            if (!isBucketingValid) {
                Preconditions.checkState(
                    false,
                    "Must specify a valid bucketing strategy while requesting aggregation"
                )
            }
            // Only the types, sources, time range and interval lists come from the builder; every
            // other argument is a fixed value.
            val dataReadRequest = DataReadRequest(
                dataTypes,
                dataSources,
                requestBuilder.startTime,
                requestBuilder.endTime,
                aggregatedDataTypes,
                aggregatedDataSources,
                0,
                0L,
                null,
                0,
                false,
                false,
                null,
                requestBuilder.intervalStartTimes,
                requestBuilder.intervalEndTimes
            )
            // With no client, or no returned task, nothing is read and neither listener runs.
            if (googleApiClient != null) {
                val taskDataResponse = GoogleFitHistoryApi.historyApi.readData(googleApiClient.asGoogleApiClient(), dataReadRequest)
                if (taskDataResponse != null) {
                    // On success the response goes to the sync action with the body info and the
                    // unit flag; on failure, ToastFailureListener gets the context and the
                    // callback.
                    val googleFitSyncAction = GoogleFitSyncAction(googleFitCallback, defaultMyBodyInfo, isMetric)
                    taskDataResponse.addOnSuccessListener(SuccessListenerAdapter(googleFitSyncAction, 6))
                        ?.addOnFailureListener(ToastFailureListener(applicationContext, googleFitCallback))
                }
            }
        } else {
            if (!GoogleSignInHelper.hasPermissions(account, *fitnessOptions.scopes.toTypedArray())) {
                Preconditions.checkNotNull(activity, "Please provide a non-null Activity")
                Preconditions.checkNotNull(fitnessOptions, "Please provide a non-null GoogleSignInOptionsExtension")

                val fitnessScopes = ArrayList<Scope>(fitnessOptions.scopes)
                val scopes: Array<Scope> = fitnessScopes.toTypedArray()

                Preconditions.checkNotNull(activity, "Please provide a non-null Activity")
                Preconditions.checkNotNull(scopes, "Please provide at least one scope")
                val requestScopes = HashSet<Scope>()
                // scopes[0] is added and then the whole array, and the set keeps each scope only
                // once.
                if (scopes.size > 0) {
                    requestScopes.add(scopes[0])
                    requestScopes.addAll(Arrays.asList(*scopes))
                }

                // The served sign-in client asks for the fitness scopes, preselecting the signed-in account when it has a name.
                val optionsBuilder = GoogleSignInOptions.Builder()
                if (requestScopes.isNotEmpty()) {
                    val requested = requestScopes.toTypedArray()
                    // requestScopes takes its first scope apart from the varargs, so the first
                    // element is passed on its own and again inside the spread.
                    optionsBuilder.requestScopes(requested[0], *requested)
                }
                val accountName = account?.email
                // The account is preselected only when it has a non-empty email.
                if (account != null && !TextUtils.isEmpty(accountName)) {
                    optionsBuilder.setAccountName(Preconditions.checkNotEmpty(accountName))
                }
                // The sign-in result comes back to the activity's onActivityResult with request
                // code 2108.
                val intent = GoogleSignInHelper.getClient(activity, optionsBuilder.build()).signInIntent

                // Start Google Sign-In Activity for Google Fit.
                activity.startActivityForResult(intent, 2108)
            }
            // Fires as soon as the sign-in screen is launched, before the user has answered.
            notConnectedEvent.call(Unit)
        }
    }


    /**
     * Both conditions must hold: every fitness scope is granted to the last signed-in account, and
     * the stored "GOOGLE_FIT_IS_CONNECTED" flag is true. Example: scopes granted but the flag
     * never set gives false. Every call also fires either isConnectedEvent or notConnectedEvent.
     */
    fun isGoogleFitConnected(context: Context): Boolean {
        val fitnessOptions = FitDataTypes.dataTypeFields
        // checkNotNull throws NullPointerException with the given message when its argument is
        // null.
        Preconditions.checkNotNull(context, "please provide a valid Context object")
        Preconditions.checkNotNull(
            fitnessOptions,
            "please provide valid GoogleSignInOptionsExtension"
        )
        // Without a signed-in account no fitness scope is granted.
        val account = GoogleSignInHelper.getLastSignedInAccount(context)
        val scopes: Array<Scope> = fitnessOptions.scopes.toTypedArray()
        return if (GoogleSignInHelper.hasPermissions(account, *scopes) &&
            AppHelpers.getBooleanPreference(
                context,
                "GOOGLE_FIT_IS_CONNECTED",
                false
            )
        ) {
            isConnectedEvent.call(Unit)
            true
        } else {
            notConnectedEvent.call(Unit)
            false
        }
    }
}
