/*
 * Adapts one wrapped object to many callback interfaces, using the integer kind to pick which
 * branch runs and what type the target is cast to. The callbacks cover app screens (menu clicks,
 * tab setup, starting a workout, edit-dialog results, storage-permission results, view visibility)
 * and Firebase and DataTransport plumbing (SQLite housekeeping of the event store, dropped-event
 * metrics, Task continuations, the gzipped POST to the transport backend). The only state is the
 * immutable pair of target and kind, fixed at construction. A kind whose target has the wrong type
 * fails with ClassCastException at the cast. Any kind a method does not match falls to its else
 * branch.
 */
package app.workout.listeners

import android.content.ClipData
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.RecyclerView
import backup.BackupFragment
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.HistoricStatus
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.HistoricWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.activitiesFragment.ui.fragment.MuscleFatigueActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import cursors.TaggedCursorFunction
import evrotix.EvroTixEvent
import app.db.DatabaseHelper
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.jvm.internal.Lambda
import app.billing2.AppHelpers as PreferenceUtils
import settings.PreferenceValues
import startworkout.StartWorkoutListener
import subscriptions.TabClickListener
import visibility.VisibilityListener
import workoutday.WorkoutDayFragment
import app.evrotix.fragment.EvroTixFragment
import workoutplans.SnapToStartSmoothScroller
import workoutplans.WorkoutPlanListFragment
import workoutplans.WorkoutPlansFragment

/**
 * One listener type for many callbacks; [kind] selects what is done with the wrapped [target].
 */
class TaggedListener(val target: Any, val kind: Int) : o6.k_2, Gd.f_2<String>, ProgramaticContextualTriggers.Listener, MetricsLoggerClient.EngagementMetricsLoggerInterface, androidx.appcompat.widget.Toolbar.OnMenuItemClickListener, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, VisibilityListener, androidx.fragment.app.p0_2, StartWorkoutListener, ActivityResultCallback<Any?>, c5.a_2<Any?>, b5.g_2<Cursor, Any?>, SuccessContinuation<Any?, Any?>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>  {

    /**
     * Wraps a two-argument function under kind 21. Of the methods here, only addListener reads the
     * target as a Lambda, and no when-branch matches 21, so other callbacks on such an instance
     * take their else path.
     */
    constructor(function: Function2<*, *, *>) : this(function as Lambda<*>, 21)

    /**
     * Kind 5 serves the EvroTix activity toolbar, kind 6 defers to the EvroTix fragment, and any
     * other kind handles the muscle-fatigue save item. Returning true tells the menu the click was
     * consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            5 -> {
                val activity = target as EvroTixActivity
                val itemId = item.itemId
                var handled = true
                // The create-workout item first checks whether an old-pro user must go to the
                // landing page. It falls through to the create event when they need not.
                if (itemId == 2131363475) {
                    val isOldPro = PreferenceUtils.getBoolean(activity, "IS_USER_OLD_PRO", false)
                    val blockVersion = activity.remoteConfig.getString("old_premium_app_block_version")
                    // The gate applies only when the stored old-pro flag is set and the remote
                    // value is exactly "V1". Any other remote value skips it entirely.
                    if (isOldPro && blockVersion == "V1") {
                        val applicationContext = activity.applicationContext
                        val sharedPreferences = applicationContext.getSharedPreferences(applicationContext.packageName, 0)
                        // When no activation date is stored, the default is -1, so any current
                        // time passes the time check and only the two pro flags decide. For
                        // example, with isPRO false and isLifetimePro false the user is
                        // redirected.
                        val activationDate = PreferenceValues.getLong(applicationContext, 0, "data_codigo_ativacao", -1L)
                        // Old pro users without an active plan are sent to the landing page
                        if (Calendar.getInstance().timeInMillis >= activationDate
                            && !sharedPreferences.getBoolean("isLifetimePro", false)
                            && !sharedPreferences.getBoolean("isPRO", false)
                        ) {
                            // Returning here keeps CREATE_NEW_CUSTOM_WORKOUT from being sent to a
                            // user who was just redirected. The handled flag is still true, so the
                            // click counts as consumed.
                            activity.startActivityForResult(
                                Intent(activity, LandingPageActivity::class.java),
                                activity.landingPageRequestCode
                            )
                            return handled
                        }
                    }
                    activity.viewModel.event.send(EvroTixEvent.CREATE_NEW_CUSTOM_WORKOUT)
                } else if (itemId == 2131363668) {
                    activity.viewModel.editWorkouts()
                } else if (itemId == 2131363735) {
                    activity.viewModel.event.send(EvroTixEvent.CUSTOM_WORKOUT_DETAILS)
                } else {
                    // Items this branch does not recognise go to the activity's own handler, and
                    // its answer becomes the return value.
                    handled = activity.onOptionsItemSelected(item)
                }
                return handled
            }
            6 -> {
                return (target as EvroTixFragment).handleMenuItemSelected(item)
            }
            else -> {
                val activity = target as MuscleFatigueActivity
                var handled = false
                // Any other item returns false, so the click is left for other handlers.
                if (item.itemId == R.id.salvar_menu) {
                    activity.saveMuscleFatigue()
                    handled = true
                }
                return handled
            }
        }
    }

    /**
     * Kind 1 attaches a click listener for the subscription-plans activity to the tab's view.
     * Other kinds treat the target as an array of titles indexed by position, so the position must
     * be within the array or the lookup throws.
     */
    override fun b(tab: o6.g_2, position: Int) {
        when (kind) {
            1 -> tab.e.setOnClickListener(TabClickListener(target as SubsPlansActivity, 0))
            else -> {
                val tabTitles = target as Array<String>
                val tabTitleElement = tabTitles[position]
                if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(tabTitleElement)) {
                    tab.e.contentDescription = tabTitleElement
                }

                tab.a = tabTitleElement
                val tabView: o6.j_2? = tab.e
                tabView?.d()
            }
        }
    }

    override fun onEventTrigger(event: String) {
        // Passes the trigger name straight to the module helper together with the emitter held as
        // target.
        ProgrammaticContextualTriggerFlowableModule.a(target as Gd.e_2<String>, event)
    }

    /**
     * Gates old-pro users as the menu does, but here the "V1" check sits inside the same
     * condition. If all four conditions hold, it shows the landing page and returns before any
     * database write.
     */
    override fun startWorkout() {
        val fragment = target as WorkoutDayFragment
        val isOldPro = PreferenceUtils.getBoolean(fragment.requireContext(), "IS_USER_OLD_PRO", false)
        val blockVersion = fragment.remoteConfig.getString("old_premium_app_block_version")
        if (isOldPro) {
            val context = fragment.requireContext()
            val sharedPreferences = context.getSharedPreferences(context.packageName, 0)
            val activationDate = PreferenceValues.getLong(context, 0, "data_codigo_ativacao", -1L)
            if (Calendar.getInstance().timeInMillis >= activationDate
                && !sharedPreferences.getBoolean("isLifetimePro", false)
                && !sharedPreferences.getBoolean("isPRO", false)
                && blockVersion == "V1"
            ) {
                fragment.showLandingPage()
                return
            }
        }
        fragment.prepareWorkout()
        val gson = Gson()
        // The new day gets an empty id, the day's name, the current time, the exercises as a JSON
        // string, and the UNINITIALIZED status name.
        val day = HistoricWorkoutDay(
            "",
            fragment.workoutDay.name,
            Calendar.getInstance().timeInMillis,
            gson.toJson(fragment.exercises),
            HistoricStatus.UNINITIALIZED.name
        )
        // A remote-config flag chooses between the 1RM assistant and the plain assistant. Both
        // receive the same extra.
        val intent = if (fragment.remoteConfig.getBoolean("show_1rm_workout_assistant")) {
            Intent(fragment.requireContext(), WorkoutAssistant1RMActivity::class.java)
        } else {
            Intent(fragment.requireContext(), WorkoutAssistantActivity::class.java)
        }
        val dayRepository = fragment.historicRepository
        // The id returned by the insert is written back to the day before the exercises are
        // linked. Without it, every exercise would carry the day's initial id.
        val id = (dayRepository.dataSource.database as DatabaseHelper).changeData(day)
        day.id = id
        val exerciseRepository = fragment.historicRepository
        val exercises = day.exercises
        val list = ArrayList<WorkoutExercise>()
        // An empty string skips parsing. Any non-empty JSON is turned back into WorkoutExercise
        // objects.
        if (exercises != "") {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // WorkoutExercise objects rather than untyped maps.
            val type = object : TypeToken<ArrayList<WorkoutExercise>>() {}.type
            list.addAll(Gson().fromJson<Collection<WorkoutExercise>>(exercises, type))
        }
        // The parsed objects are new instances, so setting id_workout_day here does not touch
        // fragment.exercises. Each one is inserted separately.
        for (exercise in list) {
            exercise.id_workout_day = day.id
            (exerciseRepository.dataSource.database as DatabaseHelper).insertWorkoutExercise(exercise)
        }
        intent.putExtra("workoutDay", day)
        fragment.startActivity(intent)
        // Finishing the hosting activity removes it once the assistant is launched.
        fragment.requireActivity().finish()
    }

    /**
     * Kind 23 only logs that the native component arrived, and kind 24 subscribes the target to
     * rollout updates of the "firebase" namespace. Every other kind hands the provider to the App
     * Check token helper.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            23 -> {
                // The served proxy keeps the component through its own handler (its slot is private);
                // this copy only reports it.
                Logger.getLogger().d("Crashlytics native component now available.")
            }
            24 -> {
                (provider.get() as com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop).registerRolloutsStateSubscriber("firebase", target as CrashlyticsRemoteConfigListener)
            }
            else -> {
                AndroidAppCheckTokenProvider.b(target as AndroidAppCheckTokenProvider, provider)
            }
        }
    }

    override fun logEvent(logEventRequest: ByteArray) {
        // Forwards the raw request bytes with the target to the transport module helper.
        TransportClientModule.a(target as U4.t_2, logEventRequest)
    }

    /**
     * Called with a dialog's result bundle. Kind 9 refreshes the workout-day list activity, kind
     * 10 the plans fragment, and the default the plan-list fragment, each reloading data and
     * showing the same toast.
     */
    override fun d(bundle: Bundle) {
        when (kind) {
            9 -> {
                val activity = target as WorkoutDayListActivity
                // The plan is reloaded by id with a non-null assertion, so this throws if the plan
                // no longer exists in the database.
                activity.workoutPlan = DatabaseHelper(activity.applicationContext).getWorkoutPlan(activity.workoutPlan.id)!!
                val plan: WorkoutPlan = activity.workoutPlan
                activity.binding.workoutPlanName.text = plan.name
                // An empty details string shows a fallback resource string in place of a blank
                // field.
                if (activity.workoutPlan.details == "") {
                    activity.binding.workoutPlanDetails.setText(activity.getString(2132020628))
                } else {
                    activity.binding.workoutPlanDetails.setText(activity.workoutPlan.details)
                }
                activity.refreshWorkoutDays()
                Toast.makeText(activity.applicationContext, activity.getString(2132023116), Toast.LENGTH_SHORT).show()
            }
            10 -> {
                // getBoolean yields false for a missing key, so a bundle without this entry counts
                // as an edit and no scroll happens.
                val add = bundle.getBoolean("EditWorkoutPlanDialog2 add")
                val fragment = target as WorkoutPlansFragment
                fragment.reloadWorkoutPlans()
                Toast.makeText(fragment.context, fragment.getString(2132023116), Toast.LENGTH_SHORT).show()
                if (add) {
                    // The non-null assertion requires the fragment's view binding to be alive when
                    // the result arrives.
                    val binding = fragment.binding!!
                    val layoutManager = binding.recyclerView.layoutManager
                    if (layoutManager != null) {
                        val context = fragment.context
                        // The scroller targets position 0, so the list animates back to its first
                        // row after an add.
                        val scroller: RecyclerView.SmoothScroller = SnapToStartSmoothScroller(context, 0)
                        scroller.targetPosition = 0
                        layoutManager.startSmoothScroll(scroller)
                    }
                }
                fragment.updateEmptyState()
            }
            else -> {
                val fragment = target as WorkoutPlanListFragment
                val add = bundle.getBoolean("EditWorkoutPlanDialog2 add")
                fragment.reloadWorkoutPlans()
                Toast.makeText(fragment.context, fragment.getString(2132023116), Toast.LENGTH_SHORT).show()
                // Unlike kind 10, this branch checks the recycler view for null before scrolling.
                // requireNonNull then throws if the recycler view has no layout manager.
                if (add && fragment.recyclerView != null) {
                    val scroller: RecyclerView.SmoothScroller = SnapToStartSmoothScroller(fragment.context, 1)
                    scroller.targetPosition = 0
                    val layoutManager = fragment.recyclerView.layoutManager
                    Objects.requireNonNull(layoutManager)!!.startSmoothScroll(scroller)
                }
            }
        }
    }

    override fun apply(cursor: Cursor): Any? {
        val store = target as b5.i_2
        while (cursor.moveToNext()) {
            val droppedCount = cursor.getInt(0)
            val transportName = cursor.getString(1)
            store.j(droppedCount, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName)
        }
        return null
    }

    /**
     * Runs Firebase DataTransport store work on SQLite. Each kind opens its own transaction, and
     * an exception before setTransactionSuccessful rolls the whole kind back.
     */
    override fun c(): Any? {
        when (kind) {
            16 -> {
                val inteceptor = target as a5.j_2
                val dbClient = inteceptor.i as b5.i_2
                val db = dbClient.a()
                // The delete and the timestamp update share one transaction, so the counters are
                // never cleared without the upload time also being set.
                db.beginTransaction()
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + dbClient.b.time
                    ).execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return null
            }
            17 -> {
                val dbClient = target as b5.i_2
                // The builder starts with an empty list and an empty string. The cursor function
                // of kind 5 fills it and the map while reading each dropped-event row.
                val builder = V2.n_2(19)
                builder.b = null
                builder.c = ArrayList()
                builder.d = null
                builder.e = ""
                val droppedByLogSource = HashMap<Any?, Any?>()
                val db = dbClient.a()
                db.beginTransaction()
                val metrics: ClientMetrics
                try {
                    metrics = b5.i_2.m(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        TaggedCursorFunction(dbClient, droppedByLogSource, builder, 5)
                    ) as ClientMetrics
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return metrics
            }
            18 -> {
                val dbClient = target as b5.i_2
                // The cutoff is b.time minus d.d. For example, 1,000,000 minus 600,000 gives
                // 400,000, so events stamped before 400,000 are both counted and deleted.
                val ttlEpochMs = dbClient.b.time - dbClient.d.d
                val db = dbClient.a()
                db.beginTransaction()
                var t: Int
                try {
                    val args = arrayOf(ttlEpochMs.toString())
                    b5.i_2.m(
                        db.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        TaggedListener(dbClient, 20)
                    )
                    // The same string argument array serves both the query and the delete, so both
                    // use one cutoff. The number of deleted rows becomes the return value.
                    t = db.delete("events", "timestamp_ms < ?", args)

                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return t
            }
            else -> {
                val manager = target as a5.l_2
                val dbClient = manager.b as b5.i_2
                val db = dbClient.a()
                db.beginTransaction()
                val inputList: ArrayList<U4.j_2>
                try {
                    // The join keeps only transport contexts that still have at least one event,
                    // and distinct removes repeats.
                    val cursor = db.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                    try {
                        val list = ArrayList<U4.j_2>()
                        while (cursor.moveToNext()) {
                            val builder = U4.j_2.a()
                            builder.u(cursor.getString(1))
                            builder.d = com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(cursor.getInt(2))
                            val extraBlob = cursor.getString(3)
                            // A null extras column stays null. Otherwise the text is
                            // Base64-decoded with the default flags.
                            builder.c = if (extraBlob == null) null else Base64.decode(extraBlob, 0)
                            list.add(builder.k())
                        }
                        inputList = list
                    } finally {
                        // The cursor is closed in its own finally, so it is released even if
                        // building a row throws, before the transaction ends.
                        cursor.close()
                    }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // Each collected context is handed to manager.c after the transaction has
                // committed, outside the database lock.
                for (input in inputList) {
                    manager.c.a(input, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Reading c0.m.h and storing the new list both happen under the same lock, so two callers
     * cannot interleave between the read and the write.
     */
    fun addListener() {
        val observer = target as Lambda<*>
        synchronized(c0.m.c) {
            c0.m.h = ee.F_2.Q(c0.m.h as List<*>, observer)
        }
    }

    /**
     * Reads a permission-result map. A missing or null entry counts as denied, and the backup runs
     * only when both read and write storage are granted.
     */
    override fun onActivityResult(result: Any?) {
        val statusMap = result as Map<*, *>
        val writeStorage = (statusMap["android.permission.WRITE_EXTERNAL_STORAGE"] as Boolean?) ?: false
        val readStorage = (statusMap["android.permission.READ_EXTERNAL_STORAGE"] as Boolean?) ?: false
        val bodyTracker = target as BackupFragment
        if (writeStorage && readStorage) {
            bodyTracker.backUpDataBase()
        } else {
            Toast.makeText(
                bodyTracker.requireContext(),
                "permissão negada. Não é possível salvar o documento",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun setVisible(visible: Boolean) {
        // False maps to GONE rather than INVISIBLE, so the text view also gives up its layout
        // space.
        val visibleIndicator = visible.let { if (it) View.VISIBLE else View.GONE }
        when (kind) {
            else -> {
                (target as TextView).visibility = visibleIndicator
            }
        }
    }

    /**
     * On API 25 and later, flag 1 requests permission on the content before passing it on. A
     * failed request logs and returns false without inserting anything.
     */
    fun configureInput(info: j3.b_2, flags: Int, opts: Bundle?): Boolean {
        var opts = opts
        val sdkInt = Build.VERSION.SDK_INT
        // Flag 1 asks for a read permission on the content URI before it is handed on
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (info.b as D1.h_2).d()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed", e
                )
                return false
            }
            val inputContentInfo = (info.b as D1.h_2).h() as Parcelable
            // A caller's bundle is copied instead of being changed in place. The content info is
            // then added under the extra key.
            if (opts == null) {
                opts = Bundle()
            } else {
                opts = Bundle(opts)
            }
            opts.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                inputContentInfo
            )
        }
        val inputContentInfo = info.b as D1.h_2
        val data = ClipData(
            inputContentInfo.description,
            ClipData.Item(inputContentInfo.c())
        )
        // API 31 and later use one builder implementation and older versions another. Both are
        // given the same clip data and the value 2.
        val cb: y1.c_2 = if (sdkInt >= 31) {
            app.holder3.W0_2(data, 2)
        } else {
            y1.d_2().apply {
                b = data
                c = 2
            }
        }
        cb.a(inputContentInfo.e())
        cb.setExtras(opts)
        // The result is true only when the call on the edit text returns null.
        return y1.X_2.j(target as androidx.appcompat.widget.AppCompatEditText, cb.build()) == null
    }

    override fun subscribe(emitter: Gd.e_2<String>) {
        ProgrammaticContextualTriggerFlowableModule.b(
            target as ProgrammaticContextualTriggerFlowableModule,
            emitter as io.reactivex.ObservableEmitter<*>
        )
    }

    override fun then(input: Any?): Task<Any?> {
        // Passes the App Check token to the target's continuation helper and returns its Task.
        return DefaultFirebaseAppCheck.c(target as DefaultFirebaseAppCheck, input as AppCheckToken) as Task<Any?>
    }

    /**
     * Kind 25 reports success and deletes the report file when the task succeeded. Kind 26
     * releases one count of a latch, and kind 27 runs a Runnable and returns a completed null
     * task.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            25 -> {
                // A report enqueued to DataTransport has its file deleted (the coordinator's own step is private).
                return task.isSuccessful.also { if (it) (task.result as CrashlyticsReportWithSessionId).reportFile.delete() }
            }
            26 -> {
                return (target as CountDownLatch).countDown().let { null }
            }
            27 -> {
                return (target as Runnable).run().let { com.google.android.gms.tasks.Tasks.forResult<Any?>(null) }
            }
            else -> {
                // The default chains tasks. A success goes to the wrapped continuation, a failure
                // is returned with its exception, and a task with no exception is treated as
                // canceled.
                return if (task.isSuccessful) (target as SuccessContinuation<Any?, Any?>).then(task.result) else if (task.exception != null) com.google.android.gms.tasks.Tasks.forException<Any?>(task.exception!!) else com.google.android.gms.tasks.Tasks.forCanceled<Any?>()
            }
        }
    }

    @Throws(IOException::class)
    fun postRequest(urlAddress: Any?): S4.c_2 {
        val originalRequest = urlAddress as S4.b_2
        val decodedRequest = target as S4.d_2
        val url = originalRequest.a
        val requestTag = R3.i_2.w("CctTransportBackend")
        if (Log.isLoggable(requestTag, 4)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val conn =
            originalRequest.a.openConnection() as HttpURLConnection
        conn.connectTimeout = 30000
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // target.
        conn.readTimeout = decodedRequest.g
        conn.doOutput = true
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        val nullableApiKey = originalRequest.c
        // The API key header is sent only when the request carries a key.
        if (nullableApiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", nullableApiKey)
        }
        try {
            // The nested use blocks close the gzip stream first, which writes its trailer before
            // the connection's output stream closes and before the status is read.
            conn.outputStream.use { os ->
                GZIPOutputStream(os).use { gzippedOutput ->
                    decodedRequest.a.encode(originalRequest.b, BufferedWriter(OutputStreamWriter(gzippedOutput)))
                }
            }
        } catch (e: ConnectException) {
            R3.i_2.n(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return S4.c_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            R3.i_2.n(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return S4.c_2(500, null, 0L)
        } catch (e: EncodingException) {
            R3.i_2.n(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return S4.c_2(400, null, 0L)
        } catch (e: IOException) {
            R3.i_2.n(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return S4.c_2(400, null, 0L)
        }
        // Reading the status code completes the request. A failure at this point propagates as
        // IOException.
        val responseCode: Int = conn.responseCode
        val statusTag = R3.i_2.w("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        R3.i_2.l(conn.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        R3.i_2.l(conn.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            // A redirect hands back the new endpoint from the Location header
            val location = conn.getHeaderField("Location")
            // The new endpoint comes from the Location header, and the request is not retried
            // here.
            return S4.c_2(responseCode, URL(location), 0L)
        }
        if (responseCode != 200) {
            // Any other non-200 status returns that code with no URL and 0 as the third value.
            return S4.c_2(responseCode, null, 0L)
        }
        return conn.inputStream.use { inputStream ->
            val errorStreamDecoder =
                "gzip" == conn.getHeaderField("Content-Encoding")
            val inputStream2: InputStream =
                if (errorStreamDecoder) GZIPInputStream(inputStream) else inputStream
            inputStream2.use { stream ->
                val nextRequest = T4.v.a(BufferedReader(InputStreamReader(stream))).a
                S4.c_2(responseCode, null, nextRequest)
            }
        }
    }
}
