/*
 * Implements several unrelated callback interfaces in one class, with kind choosing the branch and
 * target and argument carrying the objects each branch casts to its own types. The caller must
 * build each instance with the kind and objects that match the interface it is registered through,
 * or the first call throws ClassCastException. onScrollChange, onActivityResult, then, apply and c
 * switch on kind. displayMessage, onDaysChanged, initialize and a ignore kind. The class holds no
 * state beyond the three constructor values, though several branches write into the target object.
 */
package app.exercise.tabs

import Q3.A_2
import Q3.T_2
import R3.w_2
import android.Manifest
import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.countdownview.CountdownView
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity
import java.io.File
import java.util.Date

/**
 * Kinds read here: 0 or any other for scrolling, 14, 15 or other for permission results, 10, 11 or
 * other for tasks, 7 or other for the database, and 5 or other for c.
 */
class DispatchingCallback(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : NestedScrollView.OnScrollChangeListener,
    app.ui.timer.DaysChangeListener,
    c5.a_2<Any?>,
    b5.g_2<SQLiteDatabase, Any?>,
    FirebaseInAppMessagingDisplay,
    Continuation<Any?, Any?>,
    d4.k_2,
    ActivityResultCallback<Map<String, Boolean>> {

    /**
     * Scrolling down (scrollY > oldScrollY) calls s on the bar's behavior, and any other change,
     * including equal values, calls t. Either call happens only when Ef.m(layout, 7) contains the
     * bar. The bar's layout params must carry a HideBottomViewOnScrollBehavior, or the
     * cast throws.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Kind 0 receives the parent as a ViewParent and casts it to CoordinatorLayout inside each
        // branch, while any other kind receives the CoordinatorLayout directly. The behavior calls
        // are the same in both.
        when (kind) {
            0 -> {
                val bnv: View = target as BottomNavigationView
                val container = argument as ViewParent
                if (scrollY > oldScrollY) {
                    val layout = container as CoordinatorLayout
                    if (Ef.m(layout, 7).contains(bnv)) {
                        val params   = bnv.layoutParams as CoordinatorLayout.LayoutParams
                        val behavior = params.behavior as HideBottomViewOnScrollBehavior<View>
                        behavior.s(bnv)
                    }
                } else {
                    val layout = container as CoordinatorLayout
                    if (Ef.m(layout, 7).contains(bnv)) {
                        val params   = bnv.layoutParams as CoordinatorLayout.LayoutParams
                        val behavior = params.behavior as HideBottomViewOnScrollBehavior<View>
                        behavior.t(bnv)
                    }
                }
            }

            else -> {
                val nsv: View = target as BottomNavigationView
                val layout = argument as CoordinatorLayout
                if (scrollY > oldScrollY) {
                    if (Ef.m(layout, 7).contains(nsv)) {
                        val params   = nsv.layoutParams as CoordinatorLayout.LayoutParams
                        val behavior = params.behavior as HideBottomViewOnScrollBehavior<View>
                        behavior.s(nsv)
                    }
                } else {
                    if (Ef.m(layout, 7).contains(nsv)) {
                        val params   = nsv.layoutParams as CoordinatorLayout.LayoutParams
                        val behavior = params.behavior as HideBottomViewOnScrollBehavior<View>
                        behavior.t(nsv)
                    }
                }
            }
        }
    }

    /**
     * Forwards to the static a on the display class of the same simple name, with target as the
     * display instance and argument as the Activity the message is shown in.
     */
    override fun displayMessage(
        message: InAppMessage,
        callbacks: FirebaseInAppMessagingDisplayCallbacks,
    ) {
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a(
            target as com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay,
            argument as Activity,
            message,
            callbacks
        )
    }

    override fun onActivityResult(map: Map<String, Boolean>) {
        when (kind) {
            // ExerciseInfoActivity: CAMERA plus READ_MEDIA_IMAGES / READ_EXTERNAL_STORAGE
            15 -> {
                // A missing CAMERA entry counts as denied.
                val cam    = map[Manifest.permission.CAMERA] ?: false
                val act    = target as ExerciseInfoActivity
                act.hasCameraPermission = cam
                // From Android 13 (TIRAMISU) the image permission is READ_MEDIA_IMAGES, and below
                // it READ_EXTERNAL_STORAGE is read instead. A missing key again means false.
                val read   = map[if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.READ_MEDIA_IMAGES
                else
                    Manifest.permission.READ_EXTERNAL_STORAGE] ?: false
                act.hasStoragePermission = read
                // Both grants are needed to open the dialog, and any denial goes to
                // permissionsClass.i() instead.
                if (act.hasCameraPermission && read) {
                    act.showPermissionDialog(argument as ExerciseInfoActivity)
                } else {
                    act.permissionsClass.i()
                }
            }

            // ExerciseDetailsActivity: CAMERA plus READ_MEDIA_IMAGES / READ_EXTERNAL_STORAGE
            14 -> {
                val cam    = map[Manifest.permission.CAMERA] ?: false
                val read   = map[if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.READ_MEDIA_IMAGES
                else
                    Manifest.permission.READ_EXTERNAL_STORAGE] ?: false
                val act    = target as ExerciseDetailsActivity
                act.hasCameraPermission      = cam
                act.hasStoragePermission = read
                // Same rule as kind 15, with showOptionsDialog and imagePicker.i() in place of the
                // permission dialog and permissionsClass.
                if (act.hasCameraPermission && act.hasStoragePermission) {
                    act.showOptionsDialog(argument as ExerciseDetailsActivity)
                } else {
                    act.imagePicker.i()
                }
            }

            // ShareWorkoutActivity: missing entries keep the previous state
            else -> {
                val act    = target as ShareWorkoutActivity
                // Unlike kinds 14 and 15, an absent key keeps the stored flag, so a result naming
                // only one permission leaves the other flag as it was. argument is the name of the
                // storage permission to look up.
                act.hasCameraPermission  = map[Manifest.permission.CAMERA] ?: act.hasCameraPermission
                act.hasStoragePermission = map[argument as String] ?: act.hasStoragePermission
                if (!act.hasCameraPermission || !act.hasStoragePermission) {
                    act.permissionsClass.i()
                }
                // launchImagePicker runs only when both flags are true after the update. Otherwise
                // permissionsClass.i() has been called just above.
                if (act.hasCameraPermission && act.hasStoragePermission) {
                    act.launchImagePicker()
                }
            }
        }
    }

    /**
     * The static helper's return value becomes the continuation's result. Kind 10 passes a Date,
     * kind 11 a String-to-String map, and any other kind a second Task alongside the completed
     * one.
     */
    override fun then(task: Task<Any?>): Any? =
        when (kind) {
            10 -> ConfigFetchHandler.c(target as ConfigFetchHandler, argument as Date, task)
            11 -> ConfigFetchHandler.d(target as ConfigFetchHandler, argument as HashMap<String, String>, task)
            else -> {
                ConfigRealtimeHttpClient.a(
                    target as ConfigRealtimeHttpClient,
                    argument as Task<*>,
                    task
                )
            }
        }

    override fun apply(database: SQLiteDatabase): Any? =
        when (kind) {
            // Kind 7 first runs argument as an SQL statement, then reports and removes events with
            // 16 or more attempts.
            7 -> {
                val db        = database
                val helper = target  as b5.i_2
                val sql       = argument as String

                db.compileStatement(sql).execute()

                // Counts are grouped by transport_name. With 3 such rows for one backend and 1 for
                // another, helper.j is called twice, once with 3 and once with 1.
                db.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events " +
                            "WHERE num_attempts >= 16 GROUP BY transport_name",
                    null
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val backend = cursor.getString(1)
                        helper.j(
                            count.toLong(),
                            LogEventDropped.Reason.MAX_RETRIES_REACHED,
                            backend
                        )
                    }
                }

                // The delete must come after the count query, because swapping them would leave no
                // rows to report.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                null
            }
            else -> {
                val db     = database
                val helper = target  as b5.i_2
                // settings.b is the limit for the whole batch across all priorities.
                val settings = helper.d
                val batchLimit = settings.b
                val head    = argument as U4.j_2
                // The first query uses head as given, with the full limit.
                val result = helper.h(db, head, batchLimit)

                // Fill the remaining batch with events of the other priorities
                for (next in R4.d_2.values()) {
                    // The priority stored in head.c was already queried above, so it is skipped
                    // here.
                    if (next != head.c) {
                        // The limit shrinks as results accumulate. With a limit of 200 and 150
                        // rows from head, the next priority gets 50, and the loop stops once the
                        // list is full.
                        val remainingLimit = settings.b - result.size
                        if (remainingLimit <= 0) {
                            break
                        }
                        // Each extra query passes head.b(next) in place of head.
                        result.addAll(helper.h(db, head.b(next), remainingLimit))
                    }
                }

                val eventIdToMetadata = HashMap<Long, MutableSet<b5.h_2>>()

                val queryBuilder = StringBuilder()
                // Builds a selection such as event_id IN (4,7,9) from the a values in result, with
                // commas only between entries.
                queryBuilder.append("event_id").append(" IN (")
                for (i in result.indices) {
                    queryBuilder.append(result[i].a)
                    if (i < result.size - 1) queryBuilder.append(',')
                }
                queryBuilder.append(')')

                // One query fetches metadata for the whole batch, and the rows are grouped into a
                // set per event id.
                db.query("event_metadata", arrayOf("event_id", "name", "value"), queryBuilder.toString(), null, null, null, null)
                    .use { cursor ->
                        while (cursor.moveToNext()) {
                            val eventId = cursor.getLong(0)
                            val set     = eventIdToMetadata.getOrPut(eventId) { HashSet() }
                            set += b5.h_2(cursor.getString(1), cursor.getString(2))
                        }
                    }

                for (i in result.indices) {
                    val event = result[i]
                    // Events without metadata rows keep their original object.
                    if (!eventIdToMetadata.containsKey(event.a)) continue
                    val newExtras = event.c.c()
                    eventIdToMetadata[event.a]!!.forEach { extra ->
                        newExtras.a(extra.a, extra.b)
                    }
                    // The list entry is replaced by a new b5.b_2 built from the same a and b and
                    // the extras with every metadata pair added.
                    result[i] = b5.b_2(event.a, event.b, newExtras.c())
                }
                result
            }
        }

    override fun c(): Any? =
        when (kind) {
            // Kind 5 deletes the given events in one statement. An empty iterable skips the
            // statement entirely.
            5 -> {
                val helper = (target as a5.j_2).c as b5.i_2
                val arg    = argument as Iterable<b5.b_2>

                if (arg.iterator().hasNext()) {
                    val query = "DELETE FROM events WHERE _id in " + b5.i_2.l(arg)
                    helper.a().compileStatement(query).execute()
                }
                null
            }

            else -> {
                // Each map entry is reported with reason INVALID_PAYLOD under its key, with the
                // count widened from Int to Long.
                val holder = target as a5.j_2
                val map    = argument as HashMap<String, Int>

                for (entry in map.entries) {
                    val value = entry.value.toLong()
                    val key      = entry.key
                    (holder.i as b5.i_2).j(
                        value,
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        key
                    )
                }
                null
            }
        }

    /**
     * The hours parameter is not read, and the label depends on countdown.hour alone. A value of 2
     * or more picks one string, and 1 or less picks the other.
     */
    override fun onDaysChanged(hours: Int) {
        val countdown = target as CountdownView
        val label = argument as TextView
        // Label depends on whether more than one hour is left
        if (countdown.hour > 1) {
            label.setText(2132020508)
        } else {
            label.setText(2132020507)
        }
    }

    /**
     * Executes w_2(appId, 1) on the executor from A_2.c() only if adSettings.i is true, T_2.g.a()
     * returned true after T_2.a.e(), and U3.d_2.h is still false.
     */
    fun initialize() {
        val appId = argument as String?
        if (q4.a_2.b(U3.d_2::class.java)) return
        try {
            val adSettings = target as l4.u_2?
            var enabledDebug = false
            // A null target leaves this false, so no task is executed.
            val enabled21Plus = adSettings != null && adSettings.i

            if (!q4.a_2.b(T_2::class.java)) {
                try {
                    T_2.a.e()
                    enabledDebug = T_2.g.a()
                } catch (t: Throwable) {
                    // A throw from T_2 leaves enabledDebug false and is passed to q4.a_2.a instead
                    // of propagating.
                    q4.a_2.a(T_2::class.java, t)
                }
            }

            if (enabled21Plus && enabledDebug) {
                val state = U3.d_2.a
                if (q4.a_2.b(state)) return
                try {
                    if (U3.d_2.h) return
                    // The flag is set before execute, so a later call returns at the check above,
                    // even if execute throws.
                    U3.d_2.h = true

                    A_2.c().execute(w_2(appId, 1))
                } catch (t: Throwable) {
                    q4.a_2.a(state, t)
                }
            }
        } catch (t: Throwable) {
            q4.a_2.a(U3.d_2::class.java, t)
        }
    }

    /**
     * Stores the listener and the file on the request before running onComplete, so the callback
     * sees both. A null onComplete leaves the request updated without running anything.
     */
    override fun a(file: File) {
        val inner = (target as ml.tensor.AssetRequest)
        inner.listener = argument as ml.tensor.TensorListener?
        inner.file = file
        inner.onComplete?.run()
    }
}
