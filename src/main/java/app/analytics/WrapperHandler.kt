/*
 * Bundles several behaviours behind one class. The integer type, fixed by the chosen constructor,
 * decides how the two untyped fields primary and secondary are read: workout-reminder alarms, view
 * binding and button sizing, Rx observer forwarding, a WorkManager tag query and equality for
 * string pairs. Most members cast primary or secondary to the type they expect, so calling a
 * member on an instance built by another constructor throws on the cast or on a null field.
 * Reminder scheduling starts in scheduleNextWorkoutNotification. It loads the settings into
 * secondary, gets candidate times from workoutTimeForDay and the static notificationTime, and
 * hands the winner to scheduleNotification, so workoutTimeForDay needs secondary filled first. The
 * companion's dispatchHierarchy stands apart and walks a layout tree and its modifier chains
 * recursively.
 */
package app.analytics

import android.app.Activity
import android.app.AlarmManager
import android.app.Fragment
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.G_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import android.util.ArrayMap
import androidx.viewbinding.ViewBinding
import buffers.SizedBuffer
import cache.CachedValue
import callbacks.ActionCallback
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.google.android.gms.measurement.internal.z1_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.common.broadcast.AlarmReceiver
import com.galdeVik.pedro.gymWorkoutPlan.common.broadcast.DeviceBootReceiver
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionNotificationModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Inactivity.InactivityActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import content.ContentSource
import dbutils.QueryUtils
import dialogs.ConfirmListener
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.disposables.Disposable
import encoding.EncodeOptions
import encoding.FileEncoder
import errorhooks.ErrorHookObserver
import rx.FatalErrors
import fabs.ButtonSize
import headers.HeaderList
import io.reactivex.exceptions.CompositeException
import com.bumptech.glide.util.MultiClassKey
import layouttree.DelegatingChainNode
import layouttree.LayoutTreeNode
import layouttree.NodeChainUtils
import layouttree.PositionAwareNode
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import membersignatures.SignatureKey
import metadata.MemberSignatureVisitor
import modifiers.ModifierChainNode
import names.DeclarationName
import observers.ReferenceObserver
import pairs.ValuePair
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import app.billing2.AppHelpers as Preferences
import queries.SqlQuery
import io.reactivex.MaybeObserver
import io.reactivex.SingleObserver
import registries.ObjectRegistry
import reminders.NotificationSettings
import repository.WorkoutRepository
import rpc.RpcClient
import rpc.RpcContinuations
import rpc.RpcExecutors
import signatures.Signatures
import sizes.SizeStrategy
import statelambdas.StateResolver
import storage.LocalStore
import urls.RequestUrl
import vectors.ObjectVector
import viewlambdas.ViewInitializer
import java.io.File
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Random
import java.util.concurrent.atomic.AtomicReference

// Each instance serves one role, selected by type; primary and secondary hold that role's state.
class WrapperHandler : ViewBinding, MemberSignatureVisitor, MaybeObserver<Any?>, SingleObserver<Any?>,
    ConfirmListener, SizeStrategy, FileEncoder, ActionCallback, Continuation<Any?, Any?> {


    /**
     * Static helpers, a recursive layout-tree walk and the time calculations the reminder
     * scheduler relies on; none of them reads primary or secondary.
     */
    companion object {

        // notifies the position-aware modifier nodes of an idle, attached node, then recurses into its children
        @JvmStatic
        fun dispatchHierarchy(layoutNode: LayoutTreeNode) {
            // The delegate's stage must be 5 with no measure or layout pending, and the node must
            // be active and attached; otherwise the chain is skipped, but the flag is still
            // cleared and the children are still visited.
            val state = layoutNode.delegate
            if (state.stage == 5 && !state.measurePending && !state.layoutPending && !layoutNode.deactivated && layoutNode.isAttached()) {
                val head: ModifierChainNode = layoutNode.nodes.head
                var node: ModifierChainNode? = head
                // Checking the head's aggregateKindSet first skips a chain in which no node
                // carries bit 0x100 without walking it.
                if ((head.aggregateKindSet and 0x100) != 0) {
                    while (node != null) {
                        // Only nodes whose own kindSet has bit 0x100 are expanded; others are
                        // passed over while the walk follows child links.
                        if ((node.kindSet and 0x100) != 0) {
                            var current: ModifierChainNode? = node
                            var stack: ObjectVector? = null
                            while (current != null) {
                                // A matching PositionAwareNode gets onPositioned with the
                                // coordinator looked up for kind 256, the same bit as 0x100.
                                if (current is PositionAwareNode) {
                                    current.onPositioned(NodeChainUtils.requireCoordinator(current, 256))
                                } else if ((current.kindSet and 0x100) != 0 && current is DelegatingChainNode) {
                                    // Scans the delegates of a delegating node. The first match
                                    // becomes current; from the second match on, the held node and
                                    // every further match go onto the stack. One match thus
                                    // descends without allocating, and several are visited from
                                    // the stack.
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x100) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = ObjectVector(arrayOfNulls<ModifierChainNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // Exactly one match: current already points at it, so the loop
                                    // continues with it instead of popping.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // After a PositionAwareNode, a branch with no match or a branch
                                // with several matches, the next node comes from the stack; a null
                                // result ends this inner walk.
                                current = NodeChainUtils.pop(stack)
                            }
                        }
                        // Once a node's aggregate set lacks the bit, the walk along this chain
                        // stops there.
                        if ((node.aggregateKindSet and 0x100) == 0) {
                            break
                        }
                        node = node.child
                    }
                }
            }
            // Cleared whether or not the dispatch above ran, and before the children are visited.
            layoutNode.needsPositionDispatch = false
            val children = layoutNode.children()
            val size = children.size
            // The size check guards the do-while, which would otherwise read content[0] of an
            // empty vector; recursion depth grows with tree depth.
            if (size > 0) {
                val content = children.content
                var index = 0
                do {
                    dispatchHierarchy(content[index] as LayoutTreeNode)
                } while (++index < size)
            }
        }

        /**
         * Buckets the hour of the instant in the default time zone: hours 0–11 give 29, 19–23 give
         * 9 and 12–18 give 233. notificationTime compares against 29 to tell morning workouts
         * apart. Example: 18:45 has HOUR_OF_DAY 18, which is not above 18, so 233.
         */
        @JvmStatic
        fun partOfDay(timeMillis: Long): Int {

            val today = Calendar.getInstance()
            today.timeInMillis = timeMillis
            if (today.get(Calendar.HOUR_OF_DAY) < 12) {
                return 29   // manha
            } else if (today.get(Calendar.HOUR_OF_DAY) > 18) {
                return 9   // a noite
            }

            return 233  // tarde

        }

        /**
         * Returns a reminder instant for kind i on the calendar day of milis, derived from the
         * workout instant dia, or -1 when the kind does not apply. Only hour and minute are
         * replaced, so date, seconds and milliseconds come from milis. Random picks mean equal
         * inputs can give different results.
         */
        @JvmStatic
        fun notificationTime(i: Int, milis: Long, dia: Long): Long {
            // A dia of -1, which workoutTimeForDay returns for a disabled day, rules out kinds 0
            // to 3; kind 4 ignores dia and proceeds.
            if (dia == -1L && i != 4) return -1
            val val1 = Calendar.getInstance()
            val1.timeInMillis = milis
            when (i) {
                // Kind 0 applies only when the workout is not before noon; it picks 09:00–10:59
                // with a random minute.
                0 -> {
                    if (partOfDay(dia) == 29) return -1
                    val1[Calendar.HOUR_OF_DAY] = Random().nextInt(2) + 9
                    val1[Calendar.MINUTE] = Random().nextInt(60)
                }

                // Kind 1 is 20 minutes before the workout's clock time, e.g. 18:10 gives 17:50. A
                // workout at 00:10 gives 23:50, which lands on milis's day, not the day before.
                1 -> {
                    val val2 = Calendar.getInstance()
                    val2.timeInMillis = dia
                    val2.add(Calendar.MINUTE, -20)
                    val1[Calendar.HOUR_OF_DAY] = val2[Calendar.HOUR_OF_DAY]
                    val1[Calendar.MINUTE] = val2[Calendar.MINUTE]
                }

                // Kind 2 is two hours after the workout plus 0–29 random minutes, e.g. 18:10 gives
                // 20:10 to 20:39. A result past midnight wraps onto the same milis day.
                2 -> {
                    val val2 = Calendar.getInstance()
                    val2.timeInMillis = dia
                    val2.add(Calendar.HOUR_OF_DAY, 2)
                    val2.add(Calendar.MINUTE, Random().nextInt(30))
                    val1[Calendar.HOUR_OF_DAY] = val2[Calendar.HOUR_OF_DAY]
                    val1[Calendar.MINUTE] = val2[Calendar.MINUTE]
                }

                // Kind 3 applies only to a workout before noon and picks 07:00–08:59.
                3 -> {
                    if (partOfDay(dia) == 29) {
                        val1[Calendar.HOUR_OF_DAY] = Random().nextInt(2) + 7
                        val1[Calendar.MINUTE] = Random().nextInt(60)
                    } else return -1

                }

                4 -> {
                    // Only the day number is compared, so milis on the same day number in another
                    // month also returns -1.
                    if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == val1.get(Calendar.DAY_OF_MONTH)) return -1
                    // nextInt(8) yields 0–7, so the hour is 11 to 18 and the latest possible time
                    // is 18:59.
                    val1[Calendar.HOUR_OF_DAY] = Random().nextInt(8) + 11  // entao entre as 11h e 19h
                    val1[Calendar.MINUTE] = Random().nextInt(60)
                }
                else -> return -1
            }

            return val1.timeInMillis

        }
    }

    /**
     * Role selector fixed at construction; equals, hashCode, toString, onSubscribe, onError,
     * onSuccess and onAction branch on it.
     */
    val type: Int
    /**
     * Each role casts primary and secondary to what it expects; scheduleNextWorkoutNotification
     * also replaces secondary at run time.
     */
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Stores the arguments as given.
     */
    constructor(type: Int, primary: Any?, secondary: Any?) : super() {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The Boolean only selects this overload and its value is unused; the two objects are stored
     * swapped, the primary argument into secondary and the reverse.
     */
    constructor(type: Int, primary: Any?, secondary: Any?, any: Boolean) : super() {
        this.type = type
        this.secondary = primary
        this.primary = secondary
    }

    /**
     * Type 11: the view goes in primary, and secondary holds a lazy value built by ViewInitializer
     * with no synchronisation, so it is meant to be read from one thread.
     */
    constructor(view: View) : super() {
        type = 11
        primary = view
        secondary = lazy(LazyThreadSafetyMode.NONE, ViewInitializer(this, 23))
    }

    /**
     * Type 0, used by getTagsForWorkSpecId, which casts primary back to the database.
     */
    constructor(spec: WorkDatabase_Impl) : super() {
        type = 0
        primary = spec
        secondary = InsertionAdapter(spec, 6)
        SqlStatement(spec, 20)

    }

    /**
     * Type 20 keeps only secondary; primary stays null.
     */
    constructor(view: z1_2) : super() {
        type = 20
        secondary = view
    }

    /**
     * Type 1: the request's URL goes in primary and its headers, copied into a HeaderList, in
     * secondary; toString prints only the URL.
     */
    constructor(listener: RequestBuilder) : super() {
        type = 1
        primary = listener.url as RequestUrl
        secondary = HeaderList(listener.headers)
    }

    /**
     * Type 7 serves the reminder methods, which cast primary to Context; secondary starts null
     * until scheduleNextWorkoutNotification sets it.
     */
    constructor(context: Context) : super() {
        type = 7
        primary = context
    }

    /**
     * Type 9: secondary is a memoized function from the storage manager, allowed null values,
     * computed by StateResolver over this instance.
     */
    constructor(state: Map<*, *>) : super() {
        type = 9
        primary = state
        val memoized = LockBasedStorageManager("Java nullability annotation states")
            .createMemoizedFunctionWithNullableValues(StateResolver(this, 9))
        secondary = memoized
    }

    /**
     * Type 17: toString prints the message as id and the map, empty at first, as materials.
     */
    constructor(message: String) : super() {
        type = 17
        secondary = HashMap<Any?, Any?>()
        primary = message
    }

    /**
     * Type 23: getRoot returns primary, the root layout; the layout and text-view arguments are
     * not stored.
     */
    constructor(root: ConstraintLayout, input: TextInputEditText, layout: TextInputLayout, view: MaterialTextView) : super() {
        type = 23
        primary = root
        secondary = input
    }

    /**
     * This overload and the next both use type 25 but put the fragment in different fields, so
     * readers must know which overload built the instance.
     */
    constructor(fragment: Fragment) : super() {
        type = 25
        secondary = fragment
    }

    constructor(fragment: G_2) : super() {
        type = 25
        primary = fragment
    }

    /**
     * Type 15; the third map argument is not kept.
     */
    constructor(source: ContentSource, materials: HashMap<*, *>, map: HashMap<*, *>) : super() {
        type = 15
        primary = source
        secondary = materials
    }

    /**
     * Allocates role state for the integer-only constructor. Types not listed here, other than 22,
     * get a 16-slot layout-node vector in primary.
     */
    constructor(type: Int) : super() {
        this.type = type

        when (type) {

            // Type 4 pairs a vector of references with the queue they can be registered on.
            4 -> {
                primary = ObjectVector(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }

            // Type 5 builds a 128-entry reverse lookup in secondary. Every slot is -1 except that
            // each byte of primary maps to its own index, so those bytes must lie in 0..127 or the
            // store throws.
            5 -> {
                primary = ByteArray(0)
                var c = 0
                val _primary = primary as ByteArray
                val size = _primary.size

                val secondary = ByteArray(128)
                this.secondary = secondary
                while (c < secondary.size) {
                    secondary[c] = -1
                    c++
                }
                c = 0
                while (c < size) {
                    secondary[_primary[c].toInt()] = c.toByte()
                    c++
                }
                // upper-case A-F decode like lower-case a-f
                secondary[65] = secondary[97]
                secondary[66] = secondary[98]
                secondary[67] = secondary[99]
                secondary[68] = secondary[100]
                secondary[69] = secondary[101]
                secondary[70] = secondary[102]

            }

            // Type 6: putResourceClasses locks and fills the ArrayMap in secondary.
            6 -> {
                primary = AtomicReference<Any>()
                secondary = ArrayMap<Any?, Any?>(0)
            }

            8 -> {
                primary = Rect()
                secondary = Rect()
            }

            10 -> {
                primary = SizedBuffer(8)
                secondary = ObjectRegistry()
            }

            // Type 22 starts with both fields null; equals, hashCode and toString treat them as
            // nullable strings once assigned.
            22 -> {}

            else -> {
                primary = ObjectVector(arrayOfNulls<LayoutTreeNode>(16))
            }

        }
    }

    /**
     * Wraps the drawable's bitmap in a resource tied to the BitmapPool in primary, delegates the
     * write to the BitmapEncoder in secondary and returns its success flag. data must be a
     * Resource holding a BitmapDrawable.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val resource = data as Resource<*>
        val bitmapResource = BitmapResource((resource.get() as BitmapDrawable).bitmap, primary as BitmapPool)
        return (secondary as BitmapEncoder).encode(bitmapResource, file, options)
    }

    /**
     * For type 12 the disposable is stored into the observer in secondary; every other type
     * forwards it to primary as a SingleObserver.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (type) {
            12 -> {
                DisposableHelper.replace(secondary as ReferenceObserver, disposable)
            }

            else -> {
                (primary as SingleObserver<Any?>).onSubscribe(disposable)
            }
        }
    }

    /**
     * Type 22 compares with a ValuePair field by field, by same reference or equal strings, so a
     * null matches only a null. Other types fall back to identity.
     */
    override fun equals(other: Any?): Boolean {
        when (type) {
            22 -> {
                if (other is ValuePair) {
                    val first = primary as String?
                    val second = secondary as String?
                    return (other.first === first || other.first != null && other.first == first) && (other.second === second || other.second != null && other.second == second)
                }
                return false
            }

            else -> {
                return super.equals(other)
            }
        }
    }

    /**
     * Both branches return primary as ConstraintLayout, so any instance used as a binding must
     * hold one there.
     */
    override fun getRoot(): View = when (type) {
        3 -> {
            primary as ConstraintLayout
        }

        else -> {
            primary as ConstraintLayout
        }
    }

    /**
     * Sets a wake-up alarm at wall-clock time that broadcasts to AlarmReceiver with the
     * notification id and request code as extras. An equal PendingIntent (same receiver and
     * request code) replaces the earlier alarm, and FLAG_UPDATE_CURRENT refreshes its extras.
     */
    fun scheduleNotification(notificationId: Int, time: Long, request: Int) {
        val command = primary as Context
        val pm = command.packageManager
        val packageName = ComponentName(command, DeviceBootReceiver::class.java)
        val alarmIntent = Intent(command, AlarmReceiver::class.java)
        alarmIntent.putExtra("id_notificacao", notificationId)
        alarmIntent.putExtra("request_code", request)
        val _notifyPendingIntent = PendingIntent.getBroadcast(
            command,
            request,
            alarmIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val alarmManager = command.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        alarmManager?.let {
            // On Android 12 and later without the exact-alarm grant, the user is sent to the
            // settings screen and an inexact alarm is set instead; earlier versions go straight to
            // the exact alarm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!it.canScheduleExactAlarms()) {
                    Intent().apply {
                        action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        command.startActivity(this)
                    }
                    // Without the grant an exact alarm throws SecurityException; an inexact one
                    // needs no grant.
                    it.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, _notifyPendingIntent)
                    return@let
                }
            }

            // Fires at the exact time even while the device is idle.
            it.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                time,
                _notifyPendingIntent
            )

        }

        // Enables the boot receiver component after scheduling; DONT_KILL_APP keeps the running
        // process alive through the change.
        pm.setComponentEnabledSetting(
            packageName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

    }

    /**
     * Removes the selected exercise from the running assistant session and, when the flag is true,
     * from the database too. Nothing happens without a bound service. secondary must be the
     * WorkoutAssistantActivity and primary the exercise model.
     */
    override fun onConfirm(historyHomeFragment: Boolean) {

        val exerciseLayoutView = secondary as WorkoutAssistantActivity
        val service: RealTimeWorkoutAssistantService? = exerciseLayoutView.assistantService
        service?.let {
            it.exerciseModels.remove(exerciseLayoutView.selectedExercise)
            var exercise = it.currentExercisePosition
            var series = 0
            // If the removal left the current position past the end, selection moves to the last
            // exercise and its last series; otherwise it keeps the position with series 0.
            // Example: 3 exercises at position 2, one removed, leaves size 2, so position 1 and
            // its last series.
            if (exercise >= it.exerciseModels.size) {
                exercise =
                    it.exerciseModels.size - 1
                val serie = it.exerciseModels[exercise]
                series = serie.listSeries.size - 1
            }
            it.selectPosition(exercise, series)
            it.update()

            // Deletes the stored exercise row; the day's exercise_count drops by one only when a
            // matching WorkoutDay is found.
            if (historyHomeFragment) {
                val db = WorkoutRepository(exerciseLayoutView.applicationContext)
                db.deleteWorkoutExercise((primary as WorkoutExerciseModel).workoutExercise)

                exerciseLayoutView.findWorkoutDay()?.let { workoutDay: WorkoutDay ->
                    workoutDay.exercise_count = workoutDay.exercise_count - 1
                    db.updateWorkoutDay(workoutDay)
                }

            }

            val a = exerciseLayoutView.sheetController
            // Hides the sheet when its behaviour state is 3, then shows a long toast.
            if (a.behavior.state == 3) a.hide()
            Toast.makeText(
                exerciseLayoutView.applicationContext,
                exerciseLayoutView.getString(R.string.deleted),
                Toast.LENGTH_LONG
            ).show()

        }

    }


    override fun getPaddingStart() = (secondary as ExtendedFloatingActionButton).paddingStart

    /**
     * Cancels every alarm whose request code is stored as a JSON integer list under
     * REQUEST_CODE_NOTIFY_LIST, then resets that entry. The rebuilt PendingIntents match the
     * scheduled ones because matching ignores extras and compares the receiver class and request
     * code.
     */
    fun cancelScheduledNotifications() {
        val context = primary as Context
        val json: String = Preferences.getString(context, "REQUEST_CODE_NOTIFY_LIST", "")
        val list = ArrayList<Int>()
        // An empty stored value skips Gson parsing and leaves the list empty.
        if (json != "") {
            val listType: Type = object : TypeToken<ArrayList<Int>>() {}.type
            list.addAll(Gson().fromJson<Collection<Int>>(json, listType))
        }
        for (requestCode in list) {
            val receiverContext = primary as Context
            val intent = Intent(receiverContext, AlarmReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                receiverContext,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            (receiverContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
        }
        // Reached only after every listed alarm is cancelled; an exception in the loop leaves the
        // stored list in place.
        Preferences.putString(context, "REQUEST_CODE_NOTIFY_LIST", "")
    }

    /**
     * Alias with the same effect.
     */
    fun cancelStoredAlarms() = cancelScheduledNotifications()

    /**
     * Height for the button in secondary. -1 (MATCH_PARENT) fills the parent's height minus the
     * parent's vertical padding and the button's vertical margins. 0, -2 (WRAP_CONTENT) or a
     * parent that is not a View fall back to the measured height of the ButtonSize button in
     * primary. Any other value is used as pixels. Example: parent 200, padding 8+8, margins 4+4
     * gives 176.
     */
    override fun getHeight(): Int {
        val a = secondary as ExtendedFloatingActionButton
        val b = a.layoutParams?.height ?: 0
        val c = (primary as ButtonSize).button as ExtendedFloatingActionButton
        if (b == -1) {
            if (a.parent !is View) return c.measuredHeight
            val d = a.parent as View
            val e = d.layoutParams
            // A parent that wraps its height gives nothing to fill, so the measured height is
            // used.
            if (e != null && e.height == -2) return c.measuredHeight
            val padding = d.paddingTop + d.paddingBottom
            val margins = (a.layoutParams as? ViewGroup.MarginLayoutParams)?.let { g ->
                g.topMargin + g.bottomMargin
            } ?: 0
            return d.height - margins - padding
        } else if (b == 0 || b == -2) {
            return c.measuredHeight
        }
        return b
    }
    /**
     * Width is always MATCH_PARENT; a height of 0, or missing params, becomes WRAP_CONTENT and
     * others are copied, e.g. 48 stays 48.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((secondary as ExtendedFloatingActionButton).layoutParams?.height ?: 0).let {
            if (it == 0) ViewGroup.LayoutParams.WRAP_CONTENT else it
        })
    }

    /**
     * Unlike getHeight, the width fills the parent whatever the button's own params. It falls back
     * to ButtonSize.width only when the parent is not a View or wraps its width. Example: parent
     * 360, padding 16+16, margins 8+8 gives 312.
     */
    override fun getWidth(): Int {
        val a = secondary as ExtendedFloatingActionButton
        val b = primary as ButtonSize
        if (a.parent !is View) return b.width
        val d = a.parent as View
        val e = d.layoutParams
        if (e != null && e.width == -2) return b.width
        val padding = d.paddingLeft + d.paddingRight
        val margins = (a.layoutParams as? ViewGroup.MarginLayoutParams)?.let { g ->
            g.leftMargin + g.rightMargin
        } ?: 0
        return d.width - margins - padding
    }

    /**
     * Maps 0 = Sunday to 6 = Saturday, as produced by DAY_OF_WEEK - 1, to that day's stored
     * workout time when the day is enabled. A disabled day or any other number gives -1, which
     * notificationTime treats as no workout. secondary must already hold NotificationSettings.
     */
    fun workoutTimeForDay(day: Int): Long {
        val x = secondary as NotificationSettings
        when (day) {
            0 -> {
                if (x.sundayEnabled) return x.sundayTime
            }

            1 -> {
                if (x.mondayEnabled) return x.mondayTime
            }

            2 -> {
                if (x.tuesdayEnabled) return x.tuesdayTime
            }

            3 -> {
                if (x.wednesdayEnabled) return x.wednesdayTime
            }

            4 -> {
                if (x.thursdayEnabled) return x.thursdayTime
            }

            5 -> {
                if (x.fridayEnabled) return x.fridayTime
            }

            6 -> {
                if (x.saturdayEnabled) return x.saturdayTime
            }
        }
        return -1
    }
    /**
     * Type 22 xors the two string hashes, with null as 0, so pairs equal under equals hash alike.
     * Swapped fields hash the same, and two equal strings hash to 0.
     */
    override fun hashCode(): Int {
        return when (type) {
            22 -> {
                val p = primary as String?
                val primaryHash = p?.hashCode() ?: 0
                val s = secondary as String?
                primaryHash xor (s?.hashCode() ?: 0)
            }

            else -> {
                super.hashCode()
            }
        }
    }
    /**
     * The constant 2 for every options value.
     */
    override fun getEncodeStrategy(reason: EncodeOptions): Int = 2

    /**
     * Queries the distinct tags of one work spec; a null id binds SQL NULL, which matches no row
     * under = comparison.
     */
    fun getTagsForWorkSpecId(name: String?): ArrayList<String?> {
        val localRoomSortedSetStatement =
            SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")

        if (name == null) {
            localRoomSortedSetStatement.bindNull(1)
        } else {
            localRoomSortedSetStatement.bindString(1, name)
        }

        val database: WorkDatabase = primary as WorkDatabase_Impl
        // Throws inside a suspending transaction, before any cursor is opened.
        database.assertNotSuspendingTransaction()

        val realCursor = QueryUtils.query(database, localRoomSortedSetStatement)

        try {
            // Pre-sized to the row count; a NULL tag stays null in the list.
            val arrayList = ArrayList<String?>(realCursor.count)
            while (realCursor.moveToNext()) arrayList.add(if (realCursor.isNull(0)) null else realCursor.getString(
                0
            ))
            return arrayList
        } finally {
            // Runs on success and on failure, so the cursor is closed and the statement released
            // in both cases.
            realCursor.close()
            localRoomSortedSetStatement.release()
        }
    }

    override fun getPaddingEnd(): Int = (secondary as ExtendedFloatingActionButton).paddingEnd

    /**
     * Registers the list under a key made of the three classes. Locking the map in secondary keeps
     * concurrent callers from interleaving, and a later call with the same three classes replaces
     * the earlier list.
     */
    fun putResourceClasses(nextStartComponent: Class<*>, to: Class<*>, loadingScreensProvider: Class<*>, intro: List<*>) {
        synchronized(secondary as ArrayMap<Any?, Any?>) {
            (secondary as ArrayMap<Any?, Any?>).put(MultiClassKey(nextStartComponent, to, loadingScreensProvider), intro)
        }
    }

    /**
     * Loads the settings into secondary for workoutTimeForDay. When they are active with mode 1, 2
     * or 3, it schedules the next reminder under request code 5, replacing the pending one.
     * Inactive settings or mode 0 schedule and cancel nothing.
     */
    fun scheduleNextWorkoutNotification() {
        val a = SettingsHelper(primary as Context, 10)
        val status = a.loadNotificationSettings()
        secondary = status
        if (status.isActive()) {
            val mode = (secondary as NotificationSettings).mode
            if (mode != 0) {
                var notificationType = 1
                // Mode 1 steps forward a day at a time from now and keeps the first kind-1 time
                // not in the past; disabled days give -1 and are skipped. Example: Monday 18:00
                // with Monday's workout at 18:10 gives 17:50, already past, so Tuesday is tried.
                if (mode == 1) {
                    val today = Calendar.getInstance()
                    var milisNotification: Long
                    do {
                        milisNotification = notificationTime(
                            1,
                            today.timeInMillis,
                            workoutTimeForDay(today.get(Calendar.DAY_OF_WEEK) - 1)
                        )
                        // today keeps the current clock time, but notificationTime replaces hour
                        // and minute, so only the date matters.
                        today.add(Calendar.DAY_OF_YEAR, 1)
                    } while (milisNotification < Calendar.getInstance().timeInMillis)
                    scheduleNotification(1, milisNotification, 5)
                } else if (mode == 2) {
                    val today = Calendar.getInstance()
                    var milisNotification: Long
                    // Mode 2 tries kinds 0, 1, 2 and 3 per day in that order and takes the first
                    // that is far enough ahead: two hours (7200000 ms) for kinds 0 and 2, one
                    // minute (60000 ms) for kind 1.
                    while (true) {

                        val validate = workoutTimeForDay(today.get(Calendar.DAY_OF_WEEK) - 1)
                        milisNotification = notificationTime(0, today.timeInMillis, validate)
                        if (milisNotification > Calendar.getInstance().timeInMillis + 7200000L) {
                            notificationType = 0
                            break
                        }
                        milisNotification = notificationTime(1, today.timeInMillis, validate)
                        // When kind 1 wins, notificationType keeps its initial 1.
                        if (milisNotification > Calendar.getInstance().timeInMillis + 60000L) {
                            break
                        }
                        milisNotification = notificationTime(2, today.timeInMillis, validate)
                        if (milisNotification > Calendar.getInstance().timeInMillis + 7200000L) {
                            notificationType = 2
                            break
                        }
                        milisNotification = notificationTime(3, today.timeInMillis, validate)
                        // When kind 3 is not two hours ahead, the day still advances. A time
                        // between now and two hours from now is accepted as kind 3; a past time or
                        // -1 retries on the next day.
                        if (milisNotification <= Calendar.getInstance().timeInMillis + 7200000L) {
                            today.add(Calendar.DAY_OF_YEAR, 1)
                            if (milisNotification < Calendar.getInstance().timeInMillis) {
                                continue
                            }
                        }
                        notificationType = 3
                        break
                    }
                    scheduleNotification(notificationType, milisNotification, 5)
                } else if (mode == 3) {
                    val today = Calendar.getInstance()
                    var milisNotification: Long
                    // Mode 3 repeats mode 2's sequence, but kind 3 must also be two hours ahead,
                    // and kind 4 comes last with the accept-or-next-day rule.
                    while (true) {

                        val validate = workoutTimeForDay(today.get(Calendar.DAY_OF_WEEK) - 1)
                        milisNotification = notificationTime(0, today.timeInMillis, validate)
                        if (milisNotification > Calendar.getInstance().timeInMillis + 7200000L) {
                            notificationType = 0
                            break
                        }
                        milisNotification = notificationTime(1, today.timeInMillis, validate)
                        if (milisNotification > Calendar.getInstance().timeInMillis + 60000L) {
                            break
                        }
                        milisNotification = notificationTime(2, today.timeInMillis, validate)
                        if (milisNotification > Calendar.getInstance().timeInMillis + 7200000L) {
                            notificationType = 2
                            break
                        }
                        milisNotification = notificationTime(3, today.timeInMillis, validate)
                        if (milisNotification > Calendar.getInstance().timeInMillis + 7200000L) {
                            notificationType = 3
                            break
                        }
                        // Kind 4 is -1 while the date has today's day number, so on the first
                        // pass, barring a midnight rollover, the loop moves to the next day.
                        milisNotification = notificationTime(4, today.timeInMillis, validate)
                        if (milisNotification <= Calendar.getInstance().timeInMillis + 7200000L) {
                            today.add(Calendar.DAY_OF_YEAR, 1)
                            if (milisNotification < Calendar.getInstance().timeInMillis) {
                                continue
                            }
                        }
                        notificationType = 4
                        break
                    }
                    scheduleNotification(notificationType, milisNotification, 5)
                }
            }
        }
    }

    /**
     * Forwards completion to primary as a MaybeObserver for every type.
     */
    override fun onComplete() {
        (primary as MaybeObserver<Any?>).onComplete()
    }

    /**
     * Type 12 forwards the error unchanged; other types run the hook first and deliver the error,
     * possibly combined, to primary as a SingleObserver.
     */
    override fun onError(e: Throwable) {
        when (type) {
            12 -> {
                (primary as MaybeObserver<Any?>).onError(e)
            }

            else -> {
                var err = e
                try {
                    // error hook; a failure in it is reported together with the original error
                    (secondary as ErrorHookObserver).errorConsumer
                    InAppMessageStreamManager.t(err)
                } catch (t: Throwable) {
                    FatalErrors.throwIfFatal(t)
                    err = CompositeException(err, t)
                }
                (primary as SingleObserver<Any?>).onError(err)
            }
        }
    }

    /**
     * Forwards the value to primary, as a MaybeObserver for type 12 and as a SingleObserver
     * otherwise.
     */
    override fun onSuccess(state: Any) {
        val a = when (type) {
            12 -> {
                (primary as MaybeObserver<Any?>).onSuccess(state)
            }

            else -> {
                (primary as SingleObserver<Any?>).onSuccess(state)
            }
        }
    }

    /**
     * Schedules kind 5 under request code 8 one week ahead at the current clock time. A Saturday
     * or Sunday target moves to the next Monday at hour 19, keeping minutes and seconds. Example:
     * Saturday 10:30 gives the Monday nine days later at 19:30.
     */
    fun scheduleWeeklyNotification() {


        val val5 = Calendar.getInstance()
        val5.add(Calendar.DATE, 7)
        if (val5.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            val5.add(Calendar.DATE, 1)
            val5.set(Calendar.HOUR_OF_DAY, 19)
        } else if (val5.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            val5.add(Calendar.DATE, 2)
            val5.set(Calendar.HOUR_OF_DAY, 19)
        }
        scheduleNotification(5, val5.timeInMillis, 8)


    }

    /** The same under the name the 1RM assistant uses for its went-to-background reminder. */
    fun scheduleNotification(time: Long, notification: PromotionNotificationModel) = schedulePromotionNotification(time, notification)

    /**
     * Like scheduleNotification, but id and request code are fixed at 332 and the model is
     * attached as WORKOUT_NOTIFICATION. A later promotion replaces a pending one because the
     * PendingIntent is equal and FLAG_UPDATE_CURRENT swaps in the new extra.
     */
    fun schedulePromotionNotification(time: Long, workoutNotification: PromotionNotificationModel) {
        val activity = primary as Context
        val pm = activity.packageManager
        val packageName = ComponentName(activity, DeviceBootReceiver::class.java)
        val alarmIntent = Intent(activity, AlarmReceiver::class.java)
        alarmIntent.putExtra("id_notificacao", 332)
        alarmIntent.putExtra("request_code", 332)
        alarmIntent.putExtra("WORKOUT_NOTIFICATION", workoutNotification)
        val _notifyPendingIntent = PendingIntent.getBroadcast(
            activity,
            332,
            alarmIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        alarmManager?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!it.canScheduleExactAlarms()) {
                    Intent().apply {
                        action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity.startActivity(this)
                    }
                    // Without the grant an exact alarm throws SecurityException; an inexact one
                    // needs no grant.
                    it.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, _notifyPendingIntent)
                    return@let
                }
            }

            it.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                time,
                _notifyPendingIntent
            )

        }

        pm.setComponentEnabledSetting(
            packageName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

    }

    /**
     * Combines name and descriptor into a method signature and returns an annotation visitor keyed
     * by it, with this instance as owner.
     */
    override fun visitMethod(name: DeclarationName, desc: String): MethodAnnotationVisitor {
        val classId: String = name.asString()
        val declaration = Signatures.methodSignature(classId, desc)
        return MethodAnnotationVisitor(this, SignatureKey(declaration))
    }

    /**
     * A failed task, or a result without the google.messenger key, is returned unchanged. With
     * that key, the bundle in secondary is sent again through the client in primary, chained with
     * RpcContinuations.UNWRAP on RpcExecutors.DIRECT.
     */
    override fun then(task: Task<Any?>): Any? {
        val receiver = primary as RpcClient
        if (!task.isSuccessful) return task
        val result = task.result as Bundle?
        if (result != null && result.containsKey("google.messenger")) return receiver.send(secondary as Bundle).onSuccessTask(RpcExecutors.DIRECT, RpcContinuations.UNWRAP)
        return task
    }

    /**
     * Text form for types 1, 16, 17 and 22; other types use the default identity string.
     */
    override fun toString(): String {
        return when (type) {
            1 -> {
                "Request{url=" + primary + "}"
            }
            16 -> {
                "OSOutcomeSource{directBody=" + primary + ", indirectBody=" + secondary +'}'
            }
            17 -> {
                "Materials{id='" + primary + "', materials=" + secondary + '}'
            }
            22 -> {
                "Pair{$primary $secondary}"
            }

            else -> {
                super.toString()
            }

        }

    }

    /**
     * Type 14 handles the inactivity screen's create-workout action; every other type treats
     * primary as a CachedValue.
     */
    override fun onAction() {
        when (type) {

            14 -> {
                val a = primary as InactivityActivity

                val firebaseData = a.registerFirebaseEvents
                firebaseData.logEvent("cta_create_new_workout_inactivity_screen")
                val firebaseRemoteConfig = a.registerMetaEvents
                firebaseRemoteConfig.logEvent("cta_create_new_workout_inactivity_screen")
                // Only an empty-string secondary adds SKIP_LETS_START_ACTIVITY to the result; null
                // or any other text gives a plain RESULT_OK.
                if (secondary as String? == "") {
                    val returnIntent = Intent()
                    returnIntent.putExtra("SKIP_LETS_START_ACTIVITY", true)
                    a.setResult(Activity.RESULT_OK, returnIntent)
                } else {
                    a.setResult(Activity.RESULT_OK)
                }
                a.finish()

            }

            else -> {
                val a = primary as CachedValue
                // Clears the local store when the cached timestamp is earlier than the Date in
                // secondary; an equal or later timestamp keeps it.
                if (Date(a.timestamp).before(secondary as Date)) (a.store.value as LocalStore).clear()
            }
        }
    }

}
