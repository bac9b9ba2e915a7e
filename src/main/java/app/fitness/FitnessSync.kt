package app.fitness

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.billing2.AppHelpers
import base.AlphaUtils
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.internal.PendingResultUtil
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.internal.fitness.zzaq
import com.google.android.gms.internal.fitness.zzfh
import com.google.android.gms.internal.fitness.zzfi
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import java.util.Collections
import java.util.concurrent.TimeUnit

object FitnessSync {
    /**
     * Each of the three measurements is checked on its own, so one call can send up to three
     * separate inserts. Height must be above zero, while weight and fat only need to differ from
     * the -1 marker.
     */
    fun writeBodyInfo(context: Context, myBody: MyBodyInfo, metricSystem: Boolean) {
        if (myBody.height != null && myBody.height > 0) {
            // Height is read as "feet.inches"; values of up to 8 feet are turned into centimetres
            var height: Float = if (!metricSystem) {
                val temp = myBody.height.toFloat()
                // The float's text is split at the dot, and the digits after it are read as
                // hundredths, a whole number of inches. For example 5.11 gives 5 ft 11 in, which
                // is 71 in or 180.34 cm; 5.1 is 5.10, 5 ft 10 in, while 5 ft 1 in is 5.01.
                val inch = temp.toString().split(".")
                val feet = Integer.parseInt(inch[0])
                // padEnd turns a single digit after the dot into tenths of a foot's inch count, so
                // "5.0" gives "00", which is 0 in, and 6.0 becomes 72 in, or 182.88 cm.
                val inches = Integer.parseInt(inch[1].padEnd(2, '0'))
                val feetInInches = (feet * 12) + inches
                if(feet <= 8) {
                    feetInInches * 2.54F
                } else {
                    temp
                }
            } else {
                // This branch applies the same feet.inches reading and 8-foot cut-off as the
                // branch above.
                val temp = myBody.height.toFloat()
                val inch = temp.toString().split(".")
                val feet = Integer.parseInt(inch[0])
                val inches = Integer.parseInt(inch[1].padEnd(2, '0'))
                val feetInInches = (feet * 12) + inches
                if(feet <= 8) {
                    feetInInches * 2.54F
                } else {
                    temp
                }
            }

            // Turns centimetres into metres, so 180.34 becomes 1.8034. The value is then
            // multiplied by 100, passed to AlphaUtils.round and divided by 100 again before it is
            // stored.
            height /= 100
            val timestamp = myBody.date.toLong()
            val packageName = context.packageName
            // Google Play services itself is given the constant z5.q_2.b; any other package gets a
            // z5.q_2 built from its own name.
            val application = if ("com.google.android.gms" == packageName) z5.q_2.b else z5.q_2(packageName)
            val dataType = DataType.H
            Preconditions.checkState(dataType != null, "Must set data type")
            Preconditions.checkState(true, "Must set data source type")
            // The stream name is left empty here, so the source differs only by data type and
            // application.
            val dataSource = z5.a_2(dataType, 0, null, application, "")

            val pointBuilder = DataPoint.C(dataSource)
            // The point may only be changed before build is called; its timestamp is then set
            // directly in nanoseconds.
            Preconditions.checkState(!pointBuilder.b, "Builder should not be mutated after calling #build.")
            val point = pointBuilder.c as DataPoint
            point.b = TimeUnit.MILLISECONDS.toNanos(timestamp)
            pointBuilder.k(z5.c_2.z, (AlphaUtils.round(height * 100.0) / 100.0).toFloat())

            val setBuilder = DataSet.C(dataSource)
            setBuilder.a(pointBuilder.b())
            val dataSet = setBuilder.g()

            val account = a.a_2.o(context)
            if (account != null) {
                val fitnessClient = y5.a_2.a(context, account)
                // Nothing happens on success; a failure is the only place in this file that sets
                // the connected flag, and it always sets it to false.
                PendingResultUtil.toVoidTask(y5.d_2.a.insertData(fitnessClient.asGoogleApiClient(), dataSet))
                        .addOnSuccessListener { }
                        .addOnFailureListener {
                            AppHelpers.setBooleanPreference(context, "GOOGLE_FIT_IS_CONNECTED", false)
                        }
            }
        }
        if (myBody.currentWeight != null && myBody.currentWeight != -1F) {
            // Pounds are turned into kilograms, so 154 lb becomes about 69.85 kg. A negative
            // result is replaced by -1.
            val weight: Float = if (!metricSystem) {
                val kg = myBody.currentWeight.toFloat() / 2.20462F
                if (kg < 0) {
                    -1F
                } else {
                    kg
                }
            } else {
                myBody.currentWeight
            }
            val timestamp = myBody.date.toLong()
            val packageName = context.packageName
            val application = if ("com.google.android.gms" == packageName) z5.q_2.b else z5.q_2(packageName)
            val dataType = DataType.I
            Preconditions.checkState(dataType != null, "Must set data type")
            Preconditions.checkState(true, "Must set data source type")
            val dataSource = z5.a_2(dataType, 0, null, application, "")

            val pointBuilder = DataPoint.C(dataSource)
            Preconditions.checkState(!pointBuilder.b, "Builder should not be mutated after calling #build.")
            val point = pointBuilder.c as DataPoint
            point.b = TimeUnit.MILLISECONDS.toNanos(timestamp)
            pointBuilder.k(z5.c_2.A, (AlphaUtils.round(weight * 100.0) / 100.0).toFloat())

            val setBuilder = DataSet.C(dataSource)
            setBuilder.a(pointBuilder.b())
            val dataSet = setBuilder.g()
            val account = a.a_2.o(context)
            if (account != null) {
                val fitnessClient = y5.a_2.a(context, account)
                PendingResultUtil.toVoidTask(y5.d_2.a.insertData(fitnessClient.asGoogleApiClient(), dataSet))
                        .addOnSuccessListener { }
                        .addOnFailureListener {
                            AppHelpers.setBooleanPreference(context, "GOOGLE_FIT_IS_CONNECTED", false)
                        }
            }
        }
        if (myBody.fatRate != null && myBody.fatRate != -1F) {
            // Fat percentage is sent as stored, with no unit change in either measurement system.
            val fatPercentage: Float = myBody.fatRate.toFloat()

            val timestamp = myBody.date.toLong()
            val packageName = context.packageName
            val application = if ("com.google.android.gms" == packageName) z5.q_2.b else z5.q_2(packageName)
            val dataType = DataType.J
            Preconditions.checkState(dataType != null, "Must set data type")
            Preconditions.checkState(true, "Must set data source type")
            val dataSource = z5.a_2(dataType, 0, null, application, "")

            val pointBuilder = DataPoint.C(dataSource)
            Preconditions.checkState(!pointBuilder.b, "Builder should not be mutated after calling #build.")
            val point = pointBuilder.c as DataPoint
            point.b = TimeUnit.MILLISECONDS.toNanos(timestamp)
            pointBuilder.k(z5.c_2.B, (AlphaUtils.round(fatPercentage * 100.0) / 100.0).toFloat())

            val setBuilder = DataSet.C(dataSource)
            setBuilder.a(pointBuilder.b())
            val dataSet = setBuilder.g()

            val account = a.a_2.o(context)
            if (account != null) {
                val fitnessClient = y5.a_2.a(context, account)
                PendingResultUtil.toVoidTask(y5.d_2.a.insertData(fitnessClient.asGoogleApiClient(), dataSet))
                        .addOnSuccessListener { }
                        .addOnFailureListener {
                            AppHelpers.setBooleanPreference(context, "GOOGLE_FIT_IS_CONNECTED", false)
                        }
            }
        }
    }

    fun insertWorkoutSession(context: Context, workoutName: String, notes: String, startTimeInMs: Long, workoutDurationMs: Long) {
        val sessionStartTime = startTimeInMs
        // workoutDurationMs is used as the session's end time in milliseconds, not added to the
        // start. If it is not after the start, the session is given one minute instead: a start of
        // 1,000,000 with 5,000 gives an end of 1,060,000.
        val sessionEndTime = if (workoutDurationMs <= startTimeInMs) {
            startTimeInMs + 60_000
        } else {
            workoutDurationMs
        }
        val dataType = DataType.t

        // Create a data source
        val packageName = context.packageName
        val application = if ("com.google.android.gms" == packageName) z5.q_2.b else z5.q_2(packageName)
        // The stream name includes the workout name, so each workout name gets its own data
        // source.
        val streamName = "${workoutName}-activity segments"
        Preconditions.checkArgument(streamName != null, "Must specify a valid stream name")
        Preconditions.checkState(dataType != null, "Must set data type")
        Preconditions.checkState(true, "Must set data source type")
        val dataSource = z5.a_2(dataType, 0, null, application, streamName)

        // Create a data set
        val unit = TimeUnit.MILLISECONDS
        val pointBuilder = DataPoint.C(dataSource)
        // The point covers the whole session, from its start to its end.
        pointBuilder.l(sessionStartTime, sessionEndTime, unit)
        Preconditions.checkState(!pointBuilder.b, "Builder should not be mutated after calling #build.")
        val activityValue = (pointBuilder.c as DataPoint).G(z5.c_2.d)
        val activity = zzfh.zza("strength_training")
        // The activity field must be INT32. The int returned by zzfh.zza is stored bit for bit in
        // the float slot c through Float.fromBits, and b is set to true.
        Preconditions.checkState(activityValue.a == 1,
                "Attempting to set an int value to a field that is not in INT32 format.  Please check the data type definition and use the right format.")
        activityValue.b = true
        activityValue.c = Float.fromBits(activity)
        val dataPoint = pointBuilder.b()
        val setBuilder = DataSet.C(dataSource)
        setBuilder.a(dataPoint)
        val dataSet = setBuilder.g()

        // Google Fit limits session names to 100 characters and descriptions to 1000; a longer
        // value throws IllegalArgumentException before anything is sent.
        Preconditions.checkArgument(workoutName.length <= 100, "Session name cannot exceed %d characters", 100)
        Preconditions.checkArgument(notes.length <= 1000, "Session description cannot exceed %d characters", 1000)
        // The identifier joins the workout name and end time, so two sessions with the same name
        // and end time get the same identifier.
        var identifier: String? = "GymWP-$workoutName-$sessionEndTime"
        Preconditions.checkArgument(identifier != null && TextUtils.getTrimmedLength(identifier) > 0)
        val sessionActivity = zzfh.zza("strength_training")
        val activityType = zzfi.zzb(sessionActivity, zzfi.UNKNOWN)
        // Activity types for which zza() is true are rejected, unless the type is SLEEP.
        Preconditions.checkArgument(!(activityType.zza() && activityType != zzfi.SLEEP),
                "Unsupported session activity type %s.", sessionActivity)
        Preconditions.checkState(sessionStartTime > 0L, "Start time should be positive.")
        // The unit is milliseconds, so these conversions leave the values unchanged and only the
        // sign and order checks matter.
        val startMillis = unit.toMillis(sessionStartTime)
        Preconditions.checkState(sessionEndTime >= 0L, "End time should be positive.")
        val endMillis = unit.toMillis(sessionEndTime)
        Preconditions.checkState(startMillis > 0L, "Start time should be specified.")
        Preconditions.checkState(endMillis == 0L || endMillis > startMillis, "End time should be later than start time.")
        if (identifier == null) {
            identifier = StringBuilder(workoutName.length + startMillis.toString().length)
                    .append(workoutName).append(startMillis).toString()
        }
        val session = z5.k_2(startMillis, endMillis, workoutName, identifier, notes, sessionActivity, null, null)

        // Build a session insert request
        val requestBuilder = V2.i_2(1)
        requestBuilder.b = session
        Preconditions.checkArgument(dataSet != null, "Must specify a valid data set.")
        val dataSetSource = dataSet.b
        val dataSources = requestBuilder.e as ArrayList<z5.a_2>
        // Each data source may be added once, and its data set must hold at least one point.
        Preconditions.checkState(!dataSources.contains(dataSetSource), "Data set for this data source %s is already added.", dataSetSource)
        Preconditions.checkArgument(!Collections.unmodifiableList(dataSet.c).isEmpty(),
                "No data points specified in the input data set.")
        dataSources.add(dataSetSource)
        val dataSets = requestBuilder.c as ArrayList<DataSet>
        dataSets.add(dataSet)
        Preconditions.checkState((requestBuilder.b as z5.k_2?) != null, "Must specify a valid session.")
        // A session end time of zero would mean a session that is still running, which cannot be
        // inserted.
        Preconditions.checkState(unit.convert((requestBuilder.b as z5.k_2).b, unit) != 0L,
                "Must specify a valid end time, cannot insert a continuing session.")
        // Every point of each added data set, and then every point in requestBuilder.d, is passed
        // to x and then v before the request is built.
        for (set in dataSets) {
            for (point in Collections.unmodifiableList(set.c)) {
                val setPoint = point as DataPoint
                requestBuilder.x(setPoint)
                requestBuilder.v(setPoint)
            }
        }
        val dataPoints = requestBuilder.d as ArrayList<DataPoint>
        for (point in dataPoints) {
            requestBuilder.x(point)
            requestBuilder.v(point)
        }
        val insertRequest = A5.n_2(requestBuilder.b as z5.k_2, dataSets, dataPoints, null)

        // Insert the session into the Sessions API
        val account = a.a_2.o(context)
        // The session client is built from the same account and sessions options built for it; a
        // failed insert adds no listener of its own.
        if (account != null) {
            Preconditions.checkNotNull(account)
            val sessionOptions = y5.h_2(context, account)
            val fitnessClient = y5.f_2(context, zzaq.zzg, sessionOptions, GoogleApi.Settings.DEFAULT_SETTINGS)
            PendingResultUtil.toVoidTask(y5.f_2.a.insertSession(fitnessClient.asGoogleApiClient(), insertRequest))
                    .addOnSuccessListener { }
                    .addOnSuccessListener { }
        }
    }


    fun deleteBodyInfo(context: Context, myBody: MyBodyInfo, targetTime: Long) {
        // This test is against -1 only, so a height of 0 is not written by writeBodyInfo but still
        // triggers a delete request here.
        if (myBody.height != null && myBody.height != -1F) {
            // A targetTime of -1 means "use the entry's own date". The deleted range is one
            // millisecond wide, from t to t + 1, so it matches the single timestamp writeBodyInfo
            // used. For example, a date of 1,700,000 deletes 1,700,000 to 1,700,001.
            val dateToDelete: Long = if (targetTime != -1L) targetTime else myBody.date.toLong()
            val requestBuilder = A5.b_2()
            requestBuilder.c(dateToDelete, dateToDelete + 1, TimeUnit.MILLISECONDS)
            requestBuilder.a(DataType.H)
            val request = requestBuilder.b()
            val account = a.a_2.o(context)
            if (account != null) {
                val fitnessClient = y5.a_2.a(context, account)
                PendingResultUtil.toVoidTask(y5.d_2.a.deleteData(fitnessClient.asGoogleApiClient(), request))
                        .addOnSuccessListener { }
                        .addOnFailureListener {
                            // A failed delete is only logged; unlike a failed write, it does not
                            // change the connected flag.
                            Log.i("GoogleFit", "There was a problem deleting the height info...", it)
                        }
            }
        }
        if (myBody.currentWeight != null && myBody.currentWeight != -1F) {
            val dateToDelete: Long = if (targetTime != -1L) targetTime else myBody.date.toLong()
            val requestBuilder = A5.b_2()
            requestBuilder.c(dateToDelete, dateToDelete + 1, TimeUnit.MILLISECONDS)
            requestBuilder.a(DataType.I)
            val request = requestBuilder.b()
            val account = a.a_2.o(context)
            if (account != null) {
                val fitnessClient = y5.a_2.a(context, account)
                PendingResultUtil.toVoidTask(y5.d_2.a.deleteData(fitnessClient.asGoogleApiClient(), request))
                        .addOnSuccessListener { }
                        .addOnFailureListener {
                            Log.i("GoogleFit", "There was a problem deleting the weight info...", it)
                        }
            }
        }
        if (myBody.fatRate != null && myBody.fatRate != -1F) {
            val dateToDelete: Long = if (targetTime != -1L) targetTime else myBody.date.toLong()
            val requestBuilder = A5.b_2()
            requestBuilder.c(dateToDelete, dateToDelete + 1, TimeUnit.MILLISECONDS)
            requestBuilder.a(DataType.J)
            val request = requestBuilder.b()
            val account = a.a_2.o(context)
            if (account != null) {
                val fitnessClient = y5.a_2.a(context, account)
                PendingResultUtil.toVoidTask(y5.d_2.a.deleteData(fitnessClient.asGoogleApiClient(), request))
                        .addOnSuccessListener { }
                        .addOnFailureListener {
                            Log.i("GoogleFit", "There was a problem deleting the fat info...", it)
                        }
            }
        }
    }

    /**
     * Returns false until the preference has been stored; code in this file only ever sets it to
     * false.
     */
    fun isConnected(context: Context): Boolean = AppHelpers.getBooleanPreference(context, "GOOGLE_FIT_IS_CONNECTED", false);
}
