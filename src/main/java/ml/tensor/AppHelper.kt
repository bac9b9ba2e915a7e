/*
 * Holds static helpers in the companion of an abstract class, grouped by task rather than linked
 * by shared data. The key-dispatch helpers share reflection results that are cached in companion
 * fields, looked up once and reused on later events. The locale helpers read the device
 * configuration and the app preferences, and the workout, token, equipment and dialog helpers each
 * build or read one value. The lazy-list routine keeps objects between calls through the composer
 * and rebuilds them only when its packed change bits call for it, and the Glide setup fills a new
 * registry in one pass. The tensor helpers work on row-major float arrays in TensorBuffer, with
 * linearForward building on matMul; each checks FailureGuard first and reports its own failures,
 * returning null or leaving data partly changed.
 */
package ml.tensor

import adapters.AnimatedImageHelper
import adapters.DrawableEncoder
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.y_2
import androidx.compose.runtime.T_2
import androidx.compose.runtime.W0_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import assetloading.AssetLoaderFactory
import codecs.AssetDescriptorSource
import com.bumptech.glide.load.resource.bitmap.A_2
import com.bumptech.glide.load.resource.bitmap.r_2
import com.facebook.FacebookException
import com.itextpdf.kernel.xmp.XMPConst
import com.itextpdf.kernel.xmp.XMPException
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import compat.ConfigLocales
import decoders.IndexedFactory
import decoding.DataDecoder
import drawablecodecs.DrawableBytesTranscoder
import drawables.AnimatedDecoder
import drawables.PassthroughDecoder
import drawables.UriDrawableDecoder
import encoders.GifEncoderHelper
import app.data.repository.ExerciseType as EquipmentType
import errors.Failures
import app.catalog2.CategoryTable as ExerciseLists
import factories.ArgLoaderFactory
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.AccessTokenSource
import futures.FutureListener
import futures.FutureWaiter
import futures.TrackedFuture
import geometry.CornerRadii
import geometry.RoundedRect
import gif.GifBufferDecoder
import gif.GifFrameDecoder
import gif.GifImage
import gif.GifStreamDecoder
import gifdecoder.GifDecoderHandle
import workouttags.UserGoalTag as TrainingGoal
import androidx.compose.ui.graphics.GraphicsContext
import guard.FailureGuard
import httploading.HttpLoaderFactory
import java.io.File
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URL
import java.nio.ByteBuffer
import java.util.Date
import jsonutil.JsonLists
import lazyitems.ContentLambda
import lazyitems.StateValueReference
import lazylist.BeyondBoundsState
import lazylist.LazyListRestarter
import lazylist.ListMeasurePolicy
import lazylist.ListScrollState
import lazylist.PinnedItemList
import lazylist.SemanticState
import menu.ItemMenuContent
import modelloaders.ContentLoaderFactory
import modelloaders.LoaderFactory
import modelloaders.RemoteUrl
import modelloaders.WrappedLoaderFactory
import workouttags.GroupTag as MuscleGroup
import org.json.JSONException
import org.json.JSONObject
import app.statistics.MuscleStatisticsFragment as PeriodFragment
import workouttags.GeneralBodyFocusTag as BodyRegion
import workouttags.WorkoutLevelTag as IntensityLevel
import workouttags.PeriodLength as PlanPeriod
import workouttags.DaysPerWeekTag as TrainingFrequency
import workouttags.CardioTypeTag as TrainingLocation
import workouttags.ExperienceLevel as TrainingMethod
import workouttags.WeekDayTag as WeekDay
import platform.Locals
import platform.ReleaseListener
import pooling.ReleaseListenerHolder
import popup.PopupFactory
import props.PropertyProvider
import resourceloaders.ContextLoaderFactory
import resourceloaders.ContextUriLoaderFactory
import resourceloaders.MediaUriLoaderFactory
import rewinders.RewinderFactory
import rng.RandomSource
import scrolling.ScrollFling
import scrolling.ScrollOrientation
import shared.ConfigurableBuilder
import shared.IndexedLambda
import exercises.ExerciseGenerator
import support.IndexMath
import transcoders.GifBytesTranscoder
import transcoders.ResourceAdapter
import ui.UiModifier
import unit.LayoutDir
import urlloading.UrlLoaderFactory
import viewcompat.DescendantsWalker
import androidx.core.view.KeyEventDispatcher
import androidx.core.view.ViewCompat
import viewcompat.KeyTracker
import viewcompat.ViewCompatHelper
import app.workout.generator.GeneratorWorkoutDay as WorkoutDay
import app.workout.generator.GeneratorWorkoutPhase as WorkoutPlan
import app.workout.generator.GeneratorWorkoutDivision as WorkoutProgram

/**
 * Subclasses supply the abstract callbacks below; the helpers in the companion are static and need
 * no instance.
 */
abstract class AppHelper : XMPConst {
    abstract fun applyTypeface(
        typeface: Typeface,
        immediate: Boolean
    )

    /**
     * These abstract members have no body here and nothing in the companion calls them, so their
     * contract is set by each subclass.
     */
    abstract fun swapEntries(left: FutureWaiter?, right: FutureWaiter?)
    abstract fun onThreadBound(node: FutureWaiter?, thread: Thread?)
    abstract fun containsRange(entry: TrackedFuture, start: FutureWaiter?, end: FutureWaiter?): Boolean
    abstract fun matchesBounds(entry: TrackedFuture, lower: FutureListener?, upper: FutureListener?): Boolean
    abstract fun equalsPair(entry: TrackedFuture, firstValue: Any?, secondValue: Any?): Boolean
    abstract fun onStyleChanged(styleRes: Int)

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_FLAGS = 0

        // menuMethodResolved and onMenuKeyEventMethod cache the reflective lookup of
        // onMenuKeyEvent: once the flag is true the lookup is not repeated, even when it failed
        // and the method stayed null.
        @JvmField
        var menuMethodResolved = false

        @JvmField
        var onMenuKeyEventMethod: Method? = null

        // Same caching scheme for the Dialog key-listener field: a failed lookup sets the flag and
        // leaves the field null for every later event in the process.
        @JvmField
        var keyListenerResolved = false

        @JvmField
        var onKeyListenerField: Field? = null

        // Sends a key event through the window and its views, returning whether something consumed
        // it. From API 28 the whole job goes to activity.superDispatchKeyEvent. Below that, an
        // Activity callback gets the action-bar menu hook, then the window, the unhandled-key
        // listeners and KeyEvent.dispatch; a Dialog callback gets its private key listener first;
        // any other callback falls back to the view's unhandled-key listeners and then the
        // activity. A null activity returns false at once, before the version check.
        @JvmStatic
        fun dispatchKeyEventCompat(
            activity: KeyEventDispatcher.Component?,
            view: View?,
            callback: Window.Callback?,
            event: KeyEvent
        ): Boolean {
            // handled starts true and is replaced only by the result of event.dispatch, so when
            // the window or the unhandled-key listeners consume the event the method still returns
            // true.
            var handled = true
            var menuHandled = false
            if (activity == null) return false

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                return activity.superDispatchKeyEvent(event)

            // The branch is picked by the type of callback, not of activity; onUserInteraction
            // runs for every key event that reaches an Activity, before anyone can consume it.
            if (callback is Activity) {
                callback.onUserInteraction()
                val window = callback.window
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar = callback.actionBar
                    // Only the menu key with an action bar present goes through the reflective
                    // onMenuKeyEvent call; every other key goes straight to the window.
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        if (!menuMethodResolved) {
                            // A missing method leaves onMenuKeyEventMethod null; the flag is still
                            // set below, so the lookup is not retried on later events.
                            try {
                                onMenuKeyEventMethod = actionBar.javaClass.getMethod(
                                    "onMenuKeyEvent",
                                    KeyEvent::class.java
                                )
                            } catch (e: NoSuchMethodException) {
                            }
                            menuMethodResolved = true
                        }
                        val method = onMenuKeyEventMethod
                        if (method != null) {
                            try {
                                // Invocation errors are swallowed and leave menuHandled false, and
                                // a null result is treated the same way, so the event carries on
                                // to the window as if the action bar ignored it.
                                val result = method.invoke(actionBar, event)
                                if (result != null)
                                    menuHandled = result as Boolean
                            } catch (e: IllegalAccessException) {
                            } catch (e: InvocationTargetException) {
                            }
                        }
                        if (menuHandled) return handled
                    }
                }
                // Each stage runs only when the one before left the event unconsumed: the window
                // first, then ViewCompatHelper.dispatchUnhandled on the decor view, and last
                // KeyEvent.dispatch with the Activity acting as the KeyEvent.Callback.
                if (!window.superDispatchKeyEvent(event)) {
                    val decorView = window.decorView
                    if (!ViewCompatHelper.dispatchUnhandled(decorView, event)) {
                        handled = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                    }
                }
                return handled
            }

            if (callback is Dialog) {
                if (!keyListenerResolved) {
                    try {
                        // mOnKeyListener is a private Dialog field, so setAccessible is needed
                        // before get() can read it.
                        val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        onKeyListenerField = field
                        field.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                    }
                    keyListenerResolved = true
                }
                val field = onKeyListenerField
                // With no field, or with an IllegalAccessException while reading it, listener is
                // null and the key goes straight to the window.
                val listener: DialogInterface.OnKeyListener? = if (field != null) {
                    try {
                        field.get(callback) as DialogInterface.OnKeyListener?
                    } catch (e: IllegalAccessException) {
                        null
                    }
                } else {
                    null
                }
                // A listener that returns true ends dispatch here with handled still true;
                // otherwise the same window, unhandled-listener and KeyEvent.dispatch chain as for
                // an Activity follows.
                if (listener == null || !listener.onKey(
                        callback,
                        event.keyCode,
                        event
                    )
                ) {
                    // window!! throws a NullPointerException if the dialog returns no window at
                    // this point.
                    val window = callback.window!!
                    if (!window.superDispatchKeyEvent(event)) {
                        val decorView = window.decorView
                        if (!ViewCompatHelper.dispatchUnhandled(decorView, event)) {
                            handled = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                        }
                    }
                }
                return handled
            }

            // For any other callback, the view's unhandled-key listeners win when view is non-null
            // and they consume the event; otherwise the activity's own superDispatchKeyEvent
            // decides.
            return (view != null && ViewCompatHelper.dispatchUnhandled(view, event))
                    || activity.superDispatchKeyEvent(event)
        }

        // Pre-API 28: looks up the view that captured this key code earlier (view tags 2131363878 / 2131363879).
        @JvmStatic
        fun preDispatchKeyCompat(view: View, event: KeyEvent): Boolean {
            // Returns true when an earlier event with the same key code was captured for some
            // view, whether or not a listener then consumes it. It returns false on API 28 and
            // later, and also for a second call with the same KeyEvent object.
            var handled = false
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // The KeyTracker lives in a tag on the view passed in and is created lazily, with
                // all three of its fields null.
                var tracker = view.getTag(2131363878) as KeyTracker?
                var reference: Reference<*>? = null
                if (tracker == null) {
                    tracker = KeyTracker()
                    tracker.trackedViews = null
                    tracker.capturedKeys = null
                    tracker.lastEvent = null
                    view.setTag(2131363878, tracker)
                }
                val lastEvent = tracker.lastEvent
                // Comparing by identity with the weakly held last event turns a repeated call for
                // the same KeyEvent object into a no-op, and the weak reference keeps the tracker
                // from holding the event alive.
                if (lastEvent == null || lastEvent.get() !== event) {
                    tracker.lastEvent = WeakReference(event)
                    if (tracker.capturedKeys == null) {
                        tracker.capturedKeys = SparseArray()
                    }
                    val capturedKeys = tracker.capturedKeys
                    // On key up the captured entry is read and removed, so the capture ends with
                    // the release; for other actions the entry stays and is only read by the get
                    // below.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val indexOfKey = capturedKeys.indexOfKey(event.keyCode)
                        if (indexOfKey >= 0) {
                            reference = capturedKeys.valueAt(indexOfKey) as WeakReference<*>
                            capturedKeys.removeAt(indexOfKey)
                        }
                    }
                    if (reference == null) {
                        reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
                    }
                    // handled becomes true as soon as a reference exists, even when the target has
                    // been collected, is detached or has no listeners to ask.
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            // Listeners are kept in a list in the target's own tag; when the tag
                            // is absent nobody is asked, but the event still counts as handled.
                            val listeners = target.getTag(2131363879) as ArrayList<*>?
                            if (listeners != null) {
                                // The listeners are asked from the last added to the first, until one
                                // handles the event.
                                var last = listeners.size - 1
                                while (last >= 0 && !(listeners[last] as ViewCompat.OnUnhandledKeyEventListenerCompat).onUnhandledKeyEvent(target, event)) {
                                    last--
                                }
                            }
                        }
                        handled = true
                    }
                }
            }
            return handled
        }

        // Chooses the unit system from the country of the first configured locale: US, LR, MM and
        // GB give UNITY_IMPERIAL, and every other code, an empty country included, gives
        // UNITY_METRICO. For example en_GB yields GB and so UNITY_IMPERIAL, while pt_BR yields BR
        // and so UNITY_METRICO. API 24 and later read the locale list, and older versions read the
        // single deprecated locale field.
        @JvmStatic
        fun resolveUnitSystem(context: Context): String {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0].country
            } else {
                @Suppress("DEPRECATION")
                context.resources.configuration.locale.country
            }.let { country ->
                when (country) {
                    "US", "LR", "MM", "GB" -> {
                        /*imperial: LB - IN */
                        "UNITY_IMPERIAL"
                    }

                    else -> {
                        /*metric:   KG - CM */
                        "UNITY_METRICO"
                    }
                }
            }
        }

        // These three wrappers forward their arguments unchanged to isPortuguese,
        // resolveExerciseCategory and createRegistry, keeping both names callable from Java.
        @JvmStatic
        fun ehPortugues(context: Context): Boolean = isPortuguese(context)

        @JvmStatic
        fun getEquipmentType(exerciseId: Int, context: Context): EquipmentType = resolveExerciseCategory(exerciseId, context)

        @JvmStatic
        fun buildGlideRegistry(glide: com.bumptech.glide.b_2, modules: ArrayList<*>) = createRegistry(glide, modules)

        // Returns true when the effective language code is pt. The default is the first two
        // characters of the first system locale's string, so pt_BR gives pt. A lang entry in the
        // GERAL preferences overrides it when present, so a stored en makes the answer false even
        // on a Portuguese device. The system configuration is read rather than the context's, and
        // a locale string shorter than two characters makes substring throw.
        @JvmStatic
        fun isPortuguese(context: Context): Boolean {
            val firstLocale: Any? =
                ConfigLocales.localesOf(Resources.getSystem().configuration).locales.get(0)
            val localLang = firstLocale.toString().substring(0, 2)
            val language: String =
                context.applicationContext
                    .getSharedPreferences("GERAL", Context.MODE_PRIVATE)
                    .getString("lang", localLang)
                    ?: localLang
            return (language == "pt")
        }

        /**
         * Cria um diálogo não cancelável com o título colorido.
         *
         * @param title Título a ser utilizado no título do diálogo.
         * @param message Mensagem a ser utilizada no corpo do diálogo.
         * @param context Contexto necessário para a criação do diálogo.
         * @param color Cor aplicada ao título.
         */
        @JvmStatic
        fun createStyledDialog(
            context: Context,
            title: String,
            message: String,
            color: Int
        ): dialog.AlertDialogImpl {
            // The message is written to the controller and, when messageView is not null, to that
            // view as well; the second constructor argument 0 is passed through as is.
            val mDialog = dialog.AlertDialogImpl(context, 0)
            mDialog.controller.message = message
            mDialog.controller.messageView?.text = message
            // The plain title set here is replaced by the spanned copy at the end. The span covers
            // the whole title, and Android rejects zero-length spans flagged
            // SPAN_EXCLUSIVE_EXCLUSIVE, so an empty title makes setSpan throw.
            mDialog.setTitle(title)
            mDialog.setCancelable(false)
            val foregroundColorSpan = ForegroundColorSpan(color)
            val iSpanText = SpannableStringBuilder(title)
            iSpanText.setSpan(
                foregroundColorSpan,
                0,
                title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mDialog.setTitle(iSpanText)
            return mDialog
        }

        // Builds one fixed program of six plans that rise in load. Plans 1 and 2 are three-day
        // splits: chest and triceps on Monday and Thursday, back, shoulders and biceps on Tuesday
        // and Friday, and legs, calves and abs on Wednesday. Plans 3 to 6 use single days from
        // Monday to Friday. Exercises come from ExerciseGenerator.generate with a muscle group, a
        // number, a training method and an intensity, and each day gets an id string from
        // RandomSource.DEFAULT.
        @JvmStatic
        fun buildDefaultWorkoutPlan(): WorkoutProgram {
            val frequency = TrainingFrequency.FIVE_DAYS
            val region = BodyRegion.SUPERIORES
            val focusTag = MuscleFocusTag.BALANCED
            val location = TrainingLocation.AR_LIVRE
            val goal = TrainingGoal.BUILD_MUSCLE
            val shortPeriod = PlanPeriod.PERIOD_2_4_WEEKS
            val low = IntensityLevel.LOW
            val random = RandomSource.DEFAULT

            val chest = MuscleGroup.GROUP_CHEST
            val beginner = TrainingMethod.BEGINNER
            // Each day's list starts as a new ArrayList copied from the first generate result, so
            // the later addAll calls append to that copy and not to whatever generate returned.
            val plan1Day1Exercises = ArrayList(ExerciseGenerator.generate(chest, 3, beginner, low))
            val triceps = MuscleGroup.GROUP_TRICEPS
            plan1Day1Exercises.addAll(ExerciseGenerator.generate(triceps, 2, beginner, low))
            val monday = WeekDay.MONDAY
            val thursday = WeekDay.THURSDAY
            // WorkoutDay takes the random id string, an integer passed through unchanged, the
            // weekdays the day repeats on, and its exercises; this first day repeats on Monday and
            // Thursday.
            val plan1Day1 = WorkoutDay(
                random.next().toString(), 2132023978, arrayListOf(monday, thursday), plan1Day1Exercises
            )
            val back = MuscleGroup.GROUP_BACK
            val plan1Day2Exercises = ArrayList(ExerciseGenerator.generate(back, 3, beginner, low))
            val shoulders = MuscleGroup.GROUP_SHOULDERS
            plan1Day2Exercises.addAll(ExerciseGenerator.generate(shoulders, 1, beginner, low))
            val biceps = MuscleGroup.GROUP_BICEPS
            plan1Day2Exercises.addAll(ExerciseGenerator.generate(biceps, 2, beginner, low))
            val tuesday = WeekDay.TUESDAY
            val friday = WeekDay.FRIDAY
            val plan1Day2 = WorkoutDay(
                random.next().toString(), 2132023979, arrayListOf(tuesday, friday), plan1Day2Exercises
            )
            val leg = MuscleGroup.GROUP_LEG
            val plan1Day3Exercises = ArrayList(ExerciseGenerator.generate(leg, 3, beginner, low))
            val calves = MuscleGroup.GROUP_CALVES
            plan1Day3Exercises.addAll(ExerciseGenerator.generate(calves, 1, beginner, low))
            val abs = MuscleGroup.GROUP_ABS
            plan1Day3Exercises.addAll(ExerciseGenerator.generate(abs, 2, beginner, low))
            val wednesday = WeekDay.WEDNESDAY
            val plan1Days = arrayListOf(
                plan1Day1,
                plan1Day2,
                WorkoutDay(random.next().toString(), 2132023980, arrayListOf(wednesday), plan1Day3Exercises)
            )
            val plan1 = WorkoutPlan(2132024010, 2132024004, shortPeriod, low, plan1Days)

            // Plan 2 keeps plan 1's three-day layout but draws chest and back at MEDIUM and asks
            // for more triceps (3), shoulder (2), calf (2) and abs (3) exercises.
            val medium = IntensityLevel.MEDIUM
            val plan2Day1Exercises = ArrayList(ExerciseGenerator.generate(chest, 3, beginner, medium))
            plan2Day1Exercises.addAll(ExerciseGenerator.generate(triceps, 3, beginner, low))
            val plan2Day1 = WorkoutDay(
                random.next().toString(), 2132023981, arrayListOf(monday, thursday), plan2Day1Exercises
            )
            val plan2Day2Exercises = ArrayList(ExerciseGenerator.generate(back, 3, beginner, medium))
            plan2Day2Exercises.addAll(ExerciseGenerator.generate(shoulders, 2, beginner, low))
            plan2Day2Exercises.addAll(ExerciseGenerator.generate(biceps, 2, beginner, low))
            val plan2Day2 = WorkoutDay(
                random.next().toString(), 2132023982, arrayListOf(tuesday, friday), plan2Day2Exercises
            )
            val plan2Day3Exercises = ArrayList(ExerciseGenerator.generate(leg, 3, beginner, low))
            plan2Day3Exercises.addAll(ExerciseGenerator.generate(calves, 2, beginner, low))
            plan2Day3Exercises.addAll(ExerciseGenerator.generate(abs, 3, beginner, low))
            val plan2Days = arrayListOf(
                plan2Day1,
                plan2Day2,
                WorkoutDay(random.next().toString(), 2132023983, arrayListOf(wednesday), plan2Day3Exercises)
            )
            val plan2 = WorkoutPlan(2132024011, 2132024005, shortPeriod, low, plan2Days)

            // Plan 3 switches to five single days, Monday to Friday, all BEGINNER at MEDIUM, and
            // adds the forearms and traps groups.
            val plan3Day1Exercises = ArrayList(ExerciseGenerator.generate(chest, 5, beginner, medium))
            plan3Day1Exercises.addAll(ExerciseGenerator.generate(abs, 3, beginner, medium))
            val plan3Day1 = WorkoutDay(
                random.next().toString(), 2132023984, arrayListOf(monday), plan3Day1Exercises
            )
            val plan3Day2Exercises = ArrayList(ExerciseGenerator.generate(back, 4, beginner, medium))
            val forearms = MuscleGroup.GROUP_FOREARMS
            plan3Day2Exercises.addAll(ExerciseGenerator.generate(forearms, 2, beginner, medium))
            val plan3Day2 = WorkoutDay(
                random.next().toString(), 2132023985, arrayListOf(tuesday), plan3Day2Exercises
            )
            val plan3Day3Exercises = ArrayList(ExerciseGenerator.generate(leg, 4, beginner, medium))
            plan3Day3Exercises.addAll(ExerciseGenerator.generate(calves, 2, beginner, medium))
            val plan3Day3 = WorkoutDay(
                random.next().toString(), 2132023986, arrayListOf(wednesday), plan3Day3Exercises
            )
            val plan3Day4Exercises = ArrayList(ExerciseGenerator.generate(biceps, 3, beginner, medium))
            plan3Day4Exercises.addAll(ExerciseGenerator.generate(triceps, 3, beginner, medium))
            plan3Day4Exercises.addAll(ExerciseGenerator.generate(forearms, 2, beginner, medium))
            val plan3Day4 = WorkoutDay(
                random.next().toString(), 2132023987, arrayListOf(thursday), plan3Day4Exercises
            )
            val plan3Day5Exercises = ArrayList(ExerciseGenerator.generate(shoulders, 3, beginner, medium))
            val traps = MuscleGroup.GROUP_TRAPS
            plan3Day5Exercises.addAll(ExerciseGenerator.generate(traps, 3, beginner, medium))
            plan3Day5Exercises.addAll(ExerciseGenerator.generate(abs, 3, beginner, medium))
            val plan3Days = arrayListOf(
                plan3Day1,
                plan3Day2,
                plan3Day3,
                plan3Day4,
                WorkoutDay(random.next().toString(), 2132023988, arrayListOf(friday), plan3Day5Exercises)
            )
            val plan3 = WorkoutPlan(2132024012, 2132024006, shortPeriod, medium, plan3Days)

            // Plan 4 repeats plan 3's groups and numbers day by day, with HIGH_LOAD in place of
            // BEGINNER.
            val highLoad = TrainingMethod.HIGH_LOAD
            val plan4Day1Exercises = ArrayList(ExerciseGenerator.generate(chest, 5, highLoad, medium))
            plan4Day1Exercises.addAll(ExerciseGenerator.generate(abs, 3, highLoad, medium))
            val plan4Day1 = WorkoutDay(
                random.next().toString(), 2132023989, arrayListOf(monday), plan4Day1Exercises
            )
            val plan4Day2Exercises = ArrayList(ExerciseGenerator.generate(back, 4, highLoad, medium))
            plan4Day2Exercises.addAll(ExerciseGenerator.generate(forearms, 2, highLoad, medium))
            val plan4Day2 = WorkoutDay(
                random.next().toString(), 2132023990, arrayListOf(tuesday), plan4Day2Exercises
            )
            val plan4Day3Exercises = ArrayList(ExerciseGenerator.generate(leg, 4, highLoad, medium))
            plan4Day3Exercises.addAll(ExerciseGenerator.generate(calves, 2, highLoad, medium))
            val plan4Day3 = WorkoutDay(
                random.next().toString(), 2132023991, arrayListOf(wednesday), plan4Day3Exercises
            )
            val plan4Day4Exercises = ArrayList(ExerciseGenerator.generate(biceps, 3, highLoad, medium))
            plan4Day4Exercises.addAll(ExerciseGenerator.generate(triceps, 3, highLoad, medium))
            plan4Day4Exercises.addAll(ExerciseGenerator.generate(forearms, 2, highLoad, medium))
            val plan4Day4 = WorkoutDay(
                random.next().toString(), 2132023992, arrayListOf(thursday), plan4Day4Exercises
            )
            val plan4Day5Exercises = ArrayList(ExerciseGenerator.generate(shoulders, 3, highLoad, medium))
            plan4Day5Exercises.addAll(ExerciseGenerator.generate(traps, 3, highLoad, medium))
            plan4Day5Exercises.addAll(ExerciseGenerator.generate(abs, 3, highLoad, medium))
            val plan4Days = arrayListOf(
                plan4Day1,
                plan4Day2,
                plan4Day3,
                plan4Day4,
                WorkoutDay(random.next().toString(), 2132023993, arrayListOf(friday), plan4Day5Exercises)
            )
            val plan4 = WorkoutPlan(2132024013, 2132024007, shortPeriod, medium, plan4Days)

            // Plan 5 keeps plan 4's layout but draws everything at HIGH and uses the 4-8-week
            // period.
            val longPeriod = PlanPeriod.PERIOD_4_8_WEEKS
            val high = IntensityLevel.HIGH
            val plan5Day1Exercises = ArrayList(ExerciseGenerator.generate(chest, 5, highLoad, high))
            plan5Day1Exercises.addAll(ExerciseGenerator.generate(abs, 3, highLoad, high))
            val plan5Day1 = WorkoutDay(
                random.next().toString(), 2132023994, arrayListOf(monday), plan5Day1Exercises
            )
            val plan5Day2Exercises = ArrayList(ExerciseGenerator.generate(back, 4, highLoad, high))
            plan5Day2Exercises.addAll(ExerciseGenerator.generate(forearms, 2, highLoad, high))
            val plan5Day2 = WorkoutDay(
                random.next().toString(), 2132023995, arrayListOf(tuesday), plan5Day2Exercises
            )
            val plan5Day3Exercises = ArrayList(ExerciseGenerator.generate(leg, 4, highLoad, high))
            plan5Day3Exercises.addAll(ExerciseGenerator.generate(calves, 2, highLoad, high))
            val plan5Day3 = WorkoutDay(
                random.next().toString(), 2132023996, arrayListOf(wednesday), plan5Day3Exercises
            )
            val plan5Day4Exercises = ArrayList(ExerciseGenerator.generate(biceps, 3, highLoad, high))
            plan5Day4Exercises.addAll(ExerciseGenerator.generate(triceps, 3, highLoad, high))
            plan5Day4Exercises.addAll(ExerciseGenerator.generate(forearms, 2, highLoad, high))
            val plan5Day4 = WorkoutDay(
                random.next().toString(), 2132023997, arrayListOf(thursday), plan5Day4Exercises
            )
            val plan5Day5Exercises = ArrayList(ExerciseGenerator.generate(shoulders, 3, highLoad, high))
            plan5Day5Exercises.addAll(ExerciseGenerator.generate(traps, 3, highLoad, high))
            plan5Day5Exercises.addAll(ExerciseGenerator.generate(abs, 3, highLoad, high))
            val plan5Days = arrayListOf(
                plan5Day1,
                plan5Day2,
                plan5Day3,
                plan5Day4,
                WorkoutDay(random.next().toString(), 2132023998, arrayListOf(friday), plan5Day5Exercises)
            )
            val plan5 = WorkoutPlan(2132024014, 2132024008, longPeriod, high, plan5Days)

            // Plan 6 mixes methods: PIRAMIDE for chest, back, biceps, triceps and shoulders,
            // SUPER_SERIE for Monday's abs and for legs, and HIGH_LOAD for the rest. It asks for
            // five back and five leg exercises, and its days pass the same integers as plan 5's
            // days.
            val pyramid = TrainingMethod.PIRAMIDE
            val plan6Day1Exercises = ArrayList(ExerciseGenerator.generate(chest, 5, pyramid, high))
            val superSet = TrainingMethod.SUPER_SERIE
            plan6Day1Exercises.addAll(ExerciseGenerator.generate(abs, 4, superSet, high))
            val plan6Day1 = WorkoutDay(
                random.next().toString(), 2132023994, arrayListOf(monday), plan6Day1Exercises
            )
            val plan6Day2Exercises = ArrayList(ExerciseGenerator.generate(back, 5, pyramid, high))
            plan6Day2Exercises.addAll(ExerciseGenerator.generate(forearms, 2, highLoad, high))
            val plan6Day2 = WorkoutDay(
                random.next().toString(), 2132023995, arrayListOf(tuesday), plan6Day2Exercises
            )
            val plan6Day3Exercises = ArrayList(ExerciseGenerator.generate(leg, 5, superSet, high))
            plan6Day3Exercises.addAll(ExerciseGenerator.generate(calves, 2, highLoad, high))
            val plan6Day3 = WorkoutDay(
                random.next().toString(), 2132023996, arrayListOf(wednesday), plan6Day3Exercises
            )
            val plan6Day4Exercises = ArrayList(ExerciseGenerator.generate(biceps, 3, pyramid, high))
            plan6Day4Exercises.addAll(ExerciseGenerator.generate(triceps, 3, pyramid, high))
            plan6Day4Exercises.addAll(ExerciseGenerator.generate(forearms, 2, highLoad, high))
            val plan6Day4 = WorkoutDay(
                random.next().toString(), 2132023997, arrayListOf(thursday), plan6Day4Exercises
            )
            val plan6Day5Exercises = ArrayList(ExerciseGenerator.generate(shoulders, 3, pyramid, high))
            plan6Day5Exercises.addAll(ExerciseGenerator.generate(traps, 3, highLoad, high))
            plan6Day5Exercises.addAll(ExerciseGenerator.generate(abs, 3, highLoad, high))
            val plan6Days = arrayListOf(
                plan6Day1,
                plan6Day2,
                plan6Day3,
                plan6Day4,
                WorkoutDay(random.next().toString(), 2132023998, arrayListOf(friday), plan6Day5Exercises)
            )
            val plans = arrayListOf(
                plan1, plan2, plan3, plan4, plan5,
                WorkoutPlan(2132024015, 2132024009, longPeriod, high, plan6Days)
            )
            return WorkoutProgram(2132024406, 2132024359, frequency, focusTag, plans)
        }

        // ─── AccessToken Helpers ──────────────────────────────────────────────────────────────────────
        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? {
            // Reads the current token from the Facebook SDK's AccessTokenManager singleton; the
            // result is null when the manager holds no token.
            val manager = AccessTokenManager.getInstance()
            return manager.currentAccessToken
        }


        // A token counts as valid while the current time is not after its expiry, so a token
        // expiring at this very millisecond still passes, and a missing token fails. Only the
        // expiry date is checked, not the permissions.
        @JvmStatic
        fun isTokenValid(): Boolean {
            val manager = AccessTokenManager.getInstance()
            val token = manager.currentAccessToken
            return token != null && !Date().after(token.expires)
        }

        // Equipment category of an exercise, looked up in the sorted id lists
        @JvmStatic
        fun resolveExerciseCategory(
            exerciseId: Int,
            context: Context
        ): EquipmentType =
            when {
                // The lists are tried in this order and the first one containing the id wins, so
                // an id present in two lists gets the earlier category, and an id in none gives
                // OTHERS. Each list has to be sorted ascending for binarySearchContains to find
                // its ids.
                binarySearchContains(exerciseId, ExerciseLists.getListaExercicios_grupoMuscular_barra()) -> EquipmentType.BAR
                binarySearchContains(exerciseId, ExerciseLists.getListaExercicios_grupoMuscular_haltere()) -> EquipmentType.DUMBBELL
                binarySearchContains(exerciseId, ExerciseLists.getListaExercicios_grupoMuscular_aparelhos()) -> EquipmentType.MACHINE
                binarySearchContains(exerciseId, ExerciseLists.getListaExercicios_grupoMuscular_polia()) -> EquipmentType.PULLEY
                binarySearchContains(exerciseId, ExerciseLists.getListaExercicios_grupoMuscular_smith()) -> EquipmentType.SMITH
                binarySearchContains(exerciseId, ExerciseLists.getListaExercicios_grupoMuscular_caneleira()) -> EquipmentType.SHIN_BOWL
                else -> EquipmentType.OTHERS
            }

        // Narrows a view of the ascending list down to one element, then compares that element
        // with the target. A greater target keeps the part after mid; a smaller target keeps the
        // part up to and including mid; an equal target collapses the view to that element. For
        // [2, 5, 8, 11] and 8, mid is 1, 8 > 5 leaves [8, 11], mid 0 matches, and the result is
        // true; for 6 the view ends as [8] and the result is false. An empty list returns false
        // without entering the loop.
        @JvmStatic
        fun binarySearchContains(
            targetId: Int,
            sortedIds: ArrayList<Int>
        ): Boolean {
            var remaining: List<Int> = sortedIds
            var mid = remaining.lastIndex / 2
            while (remaining.size > 1) {
                when {
                    targetId > remaining[mid] -> {
                        // subList returns views over the same ArrayList, so the loop copies
                        // nothing, and the caller's list must not change while the search runs.
                        remaining = remaining.subList(
                            mid + 1,
                            remaining.lastIndex + 1
                        )
                        // mid is recomputed from the new lastIndex, so it always points inside the
                        // current view; for a two-element view it is 0.
                        mid = remaining.lastIndex / 2
                    }

                    targetId == remaining[mid] -> {
                        remaining = listOf(remaining[mid])
                    }

                    else -> {
                        // The smaller-target branch keeps mid itself, since the element at mid may
                        // still be the match; a two-element view therefore shrinks to its first
                        // element.
                        remaining = remaining.subList(
                            0,
                            mid + 1
                        )
                        mid = remaining.lastIndex / 2
                    }
                }
            }
            return remaining.isNotEmpty() && targetId == remaining.first()
        }

        // Rebuilds an AccessToken from its JSON form and rejects any version above 1 with
        // FacebookException. Required keys are read with getX calls and raise JSONException when
        // missing or of the wrong type; source must equal an AccessTokenSource constant name, or
        // valueOf throws IllegalArgumentException. Optional fields have defaults: a missing
        // expired_permissions array gives an empty list, a missing data_access_expiration_time
        // gives Date(0), and graph_domain falls back to null.
        @JvmStatic
        @Throws(JSONException::class)
        fun accessTokenFromJson(
            jsonObject: JSONObject
        ): AccessToken {

            if (jsonObject.getInt("version") > 1) throw FacebookException("Unknown AccessToken serialization format.")

            val token = jsonObject.getString("token")
            val expiresAt = jsonObject.getLong("expires_at")
            // Date(Long) reads epoch milliseconds, so expires_at, last_refresh and
            // data_access_expiration_time are all taken as milliseconds.
            val expires = Date(expiresAt)
            val permissionsArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
            val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
            val lastRefreshTime = jsonObject.getLong("last_refresh")
            val lastRefresh = Date(lastRefreshTime)
            val sourceName = jsonObject.getString("source")
            val source = AccessTokenSource.valueOf(sourceName)
            val applicationId = jsonObject.getString("application_id")
            val userId = jsonObject.getString("user_id")
            val dataAccessExpirationTime = jsonObject.optLong("data_access_expiration_time", 0L)
            val dataAccessExpiration = Date(dataAccessExpirationTime)
            val graphDomain = jsonObject.optString("graph_domain", null)

            val permissions = JsonLists.toStringList(permissionsArray)
            val declinedPermissions = JsonLists.toStringList(declinedPermissionsArray)
            val expiredPermissions =
                expiredPermissionsArray?.let { JsonLists.toStringList(it) }
                    ?: ArrayList()

            val accessToken = AccessToken(
                token, applicationId, userId,
                permissions, declinedPermissions,
                expiredPermissions, source, expires,
                lastRefresh, dataAccessExpiration, graphDomain
            )
            return accessToken
        }

        // Scans the running services with no limit on their count and compares the fully qualified
        // class name of each service component. getRunningServices is deprecated, and from Android
        // 8 it reports only the caller's own services.
        @JvmStatic
        fun isWorkoutServiceRunning(context: Context): Boolean {
            val manager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return manager.getRunningServices(Int.MAX_VALUE).any {
                it.service.className == RealTimeWorkoutAssistantService::class.java.name
            }
        }

        // Renders a vertical lazy list through the composer. changed and changed1 carry three bits
        // per argument; the method fills the slots the caller left at zero from the composer's
        // answers, and when every slot reads 2 and composer.x() is true the body is skipped.
        // Otherwise it keeps four objects across calls, an item provider, a SemanticState, a scope
        // holder and a ListMeasurePolicy, each rebuilt only when its slot tests call for it or
        // composer.G() returns k_2.a, and hands the chained modifiers, prefetch state and policy
        // to N_2.a.
        @JvmStatic
        fun renderLazyLayout(
            modifier: UiModifier,
            state: ListScrollState,
            pinnedItemList: PinnedItemList,
            contentPadding: y_2,
            reverseLayout: Boolean,
            verticalArrangement: ScrollFling,
            horizontalAlignment: Boolean,
            flingBehavior: androidx.compose.foundation.layout.c_2,
            userScrollEnabled: androidx.compose.foundation.layout.b_2,
            content: Function1<*, *>,
            composer: p_2,
            changed: Int,
            changed1: Int
        ) {
            composer.R(-649686062)
            var dirty: Int
            // The slots in changed sit at bits 1-2 for modifier, 4-5 for state, 7-8 for
            // pinnedItemList, 10-11 for contentPadding, 13-14 for reverseLayout, 16-17 for a
            // constant true, 19-20 for verticalArrangement, 22-23 for horizontalAlignment, 25-26
            // for flingBehavior and 28-29 for userScrollEnabled. A slot the caller left at zero is
            // filled with 4 or 2 shifted into place.
            if ((changed and 6) == 0) {
                // Both branches keep all of the caller's bits in dirty, so the later tests see the
                // caller's decisions as well as the filled-in slots.
                dirty = (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200 of changed decides whether composer.h or composer.f answers for
                // pinnedItemList.
                dirty = dirty or
                        (if (if ((changed and 0x200) == 0) composer.f(pinnedItemList) else composer.h(pinnedItemList)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(reverseLayout)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                // This slot is filled from a constant true rather than a parameter, yet it still
                // takes part in the skip test and in the policy test below.
                dirty = dirty or (if (composer.g(true)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.f(verticalArrangement)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.g(horizontalAlignment)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.f(flingBehavior)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.f(userScrollEnabled)) 536870912 else 268435456)
            }
            // dirty1 holds only the content slot, bits 1-2 of changed1, filled in the same way
            // with 4 or 2.
            val dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composer.h(content)) 4 else 2)
            } else {
                changed1
            }
            // The mask 0x12492493 keeps bit 0 and the bit worth 2 in each of the ten slots, and
            // 306783378 is the sum 2 + 16 + 128 + ... + 268435456 of 2 shifted into every slot,
            // with bit 0 clear. The body is skipped only when every slot reads 2, the content slot
            // reads 2 too (bit 1 set, bit 0 clear) and composer.x() is true.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                composer.N()
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.L()
                }
                composer.q()
                // shifted moves every slot down by one position, which puts the state slot at the
                // bottom of the word, and stateBits keeps it under the mask 0xe for the tests that
                // follow.
                val shifted = dirty shr 3
                val stateBits = shifted and 0xe
                // contentFlags pairs the state slot in the low bits with the content slot from
                // dirty1, moved up three bits into 0x70.
                val contentFlags = stateBits or ((dirty1 shl 3) and 0x70)
                val latestContent = androidx.compose.runtime.d_2.K(content, composer)
                // Test pattern shared by every ...Changed flag below: masked slot xor 6 exceeds 4
                // only when the slot is 0 or has a higher bit set, and then the composer call
                // decides; a slot whose bits 1-2 read 4 always triggers. So a slot of 2 gives 2
                // xor 6 = 4, which is not above 4, and the provider is kept; 4 rebuilds it; 0
                // gives 6 and leaves the choice to composer.f(state).
                val providerChanged = ((contentFlags and 0xe) xor 6) > 4 && composer.f(state) ||
                        (contentFlags and 6) == 4
                var rememberedProvider = composer.G()
                val empty = k_2.a
                // The provider chain wraps the result of d_2.K(content, composer) in a
                // ContentLambda held by F_2 under policy T_2.d, then an IndexedLambda over that
                // state and the list state in a second F_2, exposed through StateValueReference;
                // the instance is reused until a rebuild is triggered.
                if (providerChanged || rememberedProvider === empty) {
                    androidx.compose.runtime.d_2.I()
                    val policy = T_2.d
                    val contentLambda = ContentLambda(latestContent, 1)
                    val contentState = androidx.compose.runtime.F_2(policy, contentLambda)
                    androidx.compose.runtime.d_2.I()
                    val intervalLambda = IndexedLambda(9, contentState, state)
                    val providerState = androidx.compose.runtime.F_2(policy, intervalLambda)
                    rememberedProvider = StateValueReference(
                        0,
                        providerState,
                        W0_2::class.java,
                        "value",
                        "getValue()Ljava/lang/Object;",
                        1
                    )
                    composer.Z(rememberedProvider)
                }
                // The cast to PropertyProvider assumes the stored object is the
                // StateValueReference built above or one stored on an earlier pass.
                val itemProvider = rememberedProvider as PropertyProvider

                val shifted9 = dirty shr 9
                // semanticsFlags pairs the state slot with the reverseLayout slot moved down nine
                // bits and masked to 0x70; SemanticState is rebuilt when either of them tests as
                // changed, though it is built from state alone.
                val semanticsFlags = stateBits or (shifted9 and 0x70)
                val stateChanged = ((semanticsFlags and 0xe) xor 6) > 4 && composer.f(state) ||
                        (semanticsFlags and 6) == 4
                val semanticsChanged = (((semanticsFlags and 0x70) xor 0x30) > 32 && composer.g(reverseLayout) ||
                        (semanticsFlags and 0x30) == 32) or stateChanged
                var rememberedSemantics = composer.G()
                if (semanticsChanged || rememberedSemantics === empty) {
                    rememberedSemantics = SemanticState(state)
                    composer.Z(rememberedSemantics)
                }
                val semanticState = rememberedSemantics as SemanticState

                var rememberedScope = composer.G()
                // The scope holder is created only when G() returns k_2.a and has no rebuild
                // condition, so the scope made on the first pass is kept from then on.
                if (rememberedScope === empty) {
                    val scope = androidx.compose.runtime.d_2.w(kotlin.coroutines.h_2.a, composer)
                    val scopeHolder = androidx.compose.runtime.y_2(scope)
                    composer.Z(scopeHolder)
                    rememberedScope = scopeHolder
                }
                val coroutineScope = (rememberedScope as androidx.compose.runtime.y_2).a
                val graphics = composer.k(Locals.graphicsLocal) as GraphicsContext

                // policyFlags gathers into one word the slots the measure policy depends on, so
                // each one can be tested with the same xor pattern at its own position.
                val policyFlags = (shifted9 and 0x380000) or (dirty and 0x7fff0) or (shifted and 0x1c00000)
                val stateArgChanged = ((policyFlags and 0x70) xor 0x30) > 32 && composer.f(state) ||
                        (policyFlags and 0x30) == 32
                // The tests are joined with or, not ||, so every composer.f and composer.g call in
                // this chain runs on each pass, whatever the earlier ones returned, and
                // composer.f(graphics) is always evaluated too.
                val policyChanged =
                    (((policyFlags and 0x380) xor 0x180) > 256 && composer.f(pinnedItemList) || (policyFlags and 0x180) == 256) or
                            stateArgChanged or
                            (((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.f(contentPadding) || (policyFlags and 0xc00) == 2048) or
                            (((policyFlags and 0xe000) xor 0x6000) > 16384 && composer.g(reverseLayout) || (policyFlags and 0x6000) == 16384) or
                            (((policyFlags and 0x70000) xor 0x30000) > 131072 && composer.g(true) || (policyFlags and 0x30000) == 131072) or
                            (((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.f(userScrollEnabled) || (policyFlags and 0x180000) == 1048576) or
                            (((policyFlags and 0x1c00000) xor 0xc00000) > 8388608 && composer.f(flingBehavior) || (policyFlags and 0xc00000) == 8388608) or
                            composer.f(graphics)
                var rememberedPolicy = composer.G()
                if (policyChanged || rememberedPolicy === empty) {
                    val measurePolicy = ListMeasurePolicy(
                        state,
                        contentPadding,
                        reverseLayout,
                        itemProvider,
                        pinnedItemList,
                        flingBehavior,
                        userScrollEnabled,
                        coroutineScope,
                        graphics
                    )
                    composer.Z(measurePolicy)
                    rememberedPolicy = measurePolicy
                }
                val measurePolicy = rememberedPolicy as Function2<*, *, *>

                // The orientation is fixed to vertical; horizontalAlignment and reverseLayout
                // travel with it into the semantics and modifier builders.
                val orientation = ScrollOrientation.Vertical
                val semanticsModifier = androidx.compose.foundation.lazy.layout.N_2.l(
                    modifier.then(state.layoutModifier).then(state.awaitLayoutModifier),
                    itemProvider,
                    semanticState,
                    orientation,
                    horizontalAlignment,
                    reverseLayout
                )

                // BeyondBoundsState uses the plain state slot from dirty: it is rebuilt when that
                // slot reads 4, or when the slot is undecided and composer.f(state) is true.
                val boundsChanged = (stateBits xor 6) > 4 && composer.f(state) || (shifted and 6) == 4
                var rememberedBounds = composer.G()
                if (boundsChanged || rememberedBounds === empty) {
                    rememberedBounds = BeyondBoundsState(state)
                    composer.Z(rememberedBounds)
                }
                val boundsState = rememberedBounds as BeyondBoundsState
                val layoutDirection = composer.k(Locals.directionLocal) as LayoutDir

                // The modifier handed to N_2.a is built from the inside out: the semantics
                // modifier, then N_2.k with the bounds state and the layout direction, then the
                // placement animator's modifier, then a_2.A with the scroll settings and the
                // interaction source.
                androidx.compose.foundation.lazy.layout.N_2.a(
                    itemProvider,
                    android.support.v4.media.session.a_2.A(
                        androidx.compose.foundation.lazy.layout.N_2.k(
                            semanticsModifier,
                            boundsState,
                            state.boundsInfo,
                            reverseLayout,
                            layoutDirection,
                            orientation,
                            horizontalAlignment,
                            composer,
                            0x200 or (shifted and 0x1c00) or (shifted and 0x380000)
                        ).then(state.placementAnimator.modifier),
                        state,
                        orientation,
                        horizontalAlignment,
                        reverseLayout,
                        verticalArrangement,
                        state.interactionSource,
                        composer
                    ),
                    state.prefetchState,
                    measurePolicy,
                    composer,
                    0
                )
            }
            // This runs after both branches, so a skipped pass still attaches a LazyListRestarter
            // holding the current arguments and the caller's original changed masks, not dirty, to
            // whatever composer.r() returns.
            val scopeUpdateScope = composer.r()
            if (scopeUpdateScope != null) {
                scopeUpdateScope.d = LazyListRestarter(
                    modifier,
                    state,
                    pinnedItemList,
                    contentPadding,
                    reverseLayout,
                    verticalArrangement,
                    horizontalAlignment,
                    flingBehavior,
                    userScrollEnabled,
                    content,
                    changed,
                    changed1
                )
            }
        }

        // Returns true only when CornerRadii.x and CornerRadii.y give one identical value for all
        // four corners; the comparison uses ==, so values that differ even slightly make the
        // result false.
        @JvmStatic
        fun isUniformRoundRect(rect: RoundedRect): Boolean {
            val topLeft = rect.topLeft
            val radius = CornerRadii.x(topLeft)
            return radius == CornerRadii.y(topLeft) &&
                    radius == CornerRadii.x(rect.topRight) && radius == CornerRadii.y(rect.topRight) &&
                    radius == CornerRadii.x(rect.bottomRight) && radius == CornerRadii.y(rect.bottomRight) &&
                    radius == CornerRadii.x(rect.bottomLeft) && radius == CornerRadii.y(rect.bottomLeft)
        }

        // Builds a new Glide registry from the given instance's pools and context, and fills it
        // with objects paired with source and target classes under labels such as Bitmap,
        // Animation and legacy_append. Bitmap decoding depends on the platform: from SDK 28, with
        // a c_2 key in the experiment flags, f_2 objects are used; otherwise e_2 and a_2 objects
        // are built on one shared n_2 instance and the array pool.
        @JvmStatic
        fun createRegistry(
            glide: com.bumptech.glide.b_2,
            modules: ArrayList<*>
        ): com.bumptech.glide.i_2 {
            val bitmapPool = glide.a
            val glideContext = glide.c
            val applicationContext = glideContext.applicationContext
            val experiments = glideContext.h
            val registry = com.bumptech.glide.i_2()
            val headerParser = com.bumptech.glide.load.resource.bitmap.k_2()
            val parserRegistry = registry.g
            // The header parser is added to the parser list only while holding that list's lock.
            synchronized(parserRegistry) {
                parserRegistry.parsers.add(headerParser)
            }
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 27) {
                registry.k(r_2())
            }
            val resources = applicationContext.resources
            val parsers = registry.f()
            val arrayPool = glide.d
            val bufferGifDecoder = GifBufferDecoder(applicationContext, parsers, bitmapPool, arrayPool)
            val parcelDecoder = A_2(bitmapPool, IndexedFactory(27))
            val downsampler = com.bumptech.glide.load.resource.bitmap.n_2(
                registry.f(),
                resources.displayMetrics, bitmapPool, arrayPool
            )
            // Both variables are assigned in each branch before use, and the same pair serves the
            // Bitmap and BitmapDrawable entries below, so changing the choice here changes both.
            val bufferBitmapDecoder: DataDecoder
            val streamBitmapDecoder: DataDecoder
            if (sdk >= 28 && (experiments.flags as Map<*, *>).containsKey(com.bumptech.glide.c_2::class.java)) {
                streamBitmapDecoder = com.bumptech.glide.load.resource.bitmap.f_2(1)
                bufferBitmapDecoder = com.bumptech.glide.load.resource.bitmap.f_2(0)
            } else {
                bufferBitmapDecoder = com.bumptech.glide.load.resource.bitmap.e_2(downsampler, 0)
                streamBitmapDecoder = com.bumptech.glide.load.resource.bitmap.a_2(2, downsampler, arrayPool)
            }
            // The Animation entries producing Drawable from InputStream and ByteBuffer are added
            // only from SDK 28.
            if (sdk >= 28) {
                registry.d(
                    "Animation", InputStream::class.java, Drawable::class.java,
                    AnimatedDecoder(AnimatedImageHelper(4, parsers, arrayPool), 1)
                )
                registry.d(
                    "Animation", ByteBuffer::class.java, Drawable::class.java,
                    AnimatedDecoder(AnimatedImageHelper(4, parsers, arrayPool), 0)
                )
            }
            val uriDrawableDecoder = UriDrawableDecoder(applicationContext)
            val bitmapEncoder = com.bumptech.glide.load.resource.bitmap.b_2(arrayPool)
            val bitmapBytesTranscoder = ConfigurableBuilder(2, 0.toByte())
            val gifBytesTranscoder = GifBytesTranscoder(1)
            val contentResolver = applicationContext.contentResolver
            registry.b(ByteBuffer::class.java, LoaderFactory(5))
            registry.b(InputStream::class.java, ArgLoaderFactory(arrayPool, 23))
            registry.d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, bufferBitmapDecoder)
            registry.d("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
            val fingerprint = Build.FINGERPRINT
            // On Robolectric, recognised by the build fingerprint, the e_2 entry for
            // ParcelFileDescriptor and RewinderFactory(2) below are left out; the A_2 entry for
            // ParcelFileDescriptor is added either way.
            if ("robolectric" != fingerprint) {
                registry.d(
                    "Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java,
                    com.bumptech.glide.load.resource.bitmap.e_2(downsampler, 1)
                )
            }
            registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelDecoder)
            registry.d(
                "Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java,
                A_2(bitmapPool, AssetDescriptorSource(25))
            )
            val unitFactory = LoaderFactory.UNIT
            registry.a(Bitmap::class.java, Bitmap::class.java, unitFactory)
            registry.d("Bitmap", Bitmap::class.java, Bitmap::class.java, PassthroughDecoder(2))
            registry.c(Bitmap::class.java, bitmapEncoder)
            registry.d(
                "BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java,
                com.bumptech.glide.load.resource.bitmap.a_2(resources, bufferBitmapDecoder)
            )
            registry.d(
                "BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java,
                com.bumptech.glide.load.resource.bitmap.a_2(resources, streamBitmapDecoder)
            )
            registry.d(
                "BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java,
                com.bumptech.glide.load.resource.bitmap.a_2(resources, parcelDecoder)
            )
            registry.c(BitmapDrawable::class.java, DrawableEncoder(19, bitmapPool, bitmapEncoder))
            registry.d(
                "Animation", InputStream::class.java, GifImage::class.java,
                GifStreamDecoder(parsers, bufferGifDecoder, arrayPool)
            )
            registry.d("Animation", ByteBuffer::class.java, GifImage::class.java, bufferGifDecoder)
            registry.c(GifImage::class.java, GifEncoderHelper(5, false))
            registry.a(GifDecoderHandle::class.java, GifDecoderHandle::class.java, unitFactory)
            registry.d("Bitmap", GifDecoderHandle::class.java, Bitmap::class.java, GifFrameDecoder(bitmapPool))
            registry.d("legacy_append", Uri::class.java, Drawable::class.java, uriDrawableDecoder)
            registry.d(
                "legacy_append", Uri::class.java, Bitmap::class.java,
                com.bumptech.glide.load.resource.bitmap.a_2(1, uriDrawableDecoder, bitmapPool)
            )
            registry.i(RewinderFactory(0))
            registry.a(File::class.java, ByteBuffer::class.java, LoaderFactory(6))
            registry.a(File::class.java, InputStream::class.java, WrappedLoaderFactory(LoaderFactory(9), 12))
            registry.d("legacy_append", File::class.java, File::class.java, PassthroughDecoder(1))
            registry.a(File::class.java, ParcelFileDescriptor::class.java, WrappedLoaderFactory(LoaderFactory(8), 12))
            registry.a(File::class.java, File::class.java, unitFactory)
            registry.i(com.bumptech.glide.load.data.l_2(arrayPool))
            if ("robolectric" != fingerprint) {
                registry.i(RewinderFactory(2))
            }
            val streamResourceLoader = ContextLoaderFactory(applicationContext, 11)
            val descriptorResourceLoader = ContextLoaderFactory(applicationContext, 10)
            val drawableResourceLoader = ContextUriLoaderFactory(applicationContext, 4)
            // Int keys can arrive as either the primitive or the boxed class, so each Int entry
            // from here on is made twice, once per class.
            val intType = Int::class.javaPrimitiveType!!
            val integerType = Int::class.javaObjectType
            registry.a(intType, InputStream::class.java, streamResourceLoader)
            registry.a(integerType, InputStream::class.java, streamResourceLoader)
            registry.a(intType, AssetFileDescriptor::class.java, descriptorResourceLoader)
            registry.a(integerType, AssetFileDescriptor::class.java, descriptorResourceLoader)
            registry.a(intType, Drawable::class.java, drawableResourceLoader)
            registry.a(integerType, Drawable::class.java, drawableResourceLoader)
            registry.a(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 12))
            registry.a(Uri::class.java, AssetFileDescriptor::class.java, ContextUriLoaderFactory(applicationContext, 6))
            val uriResourceLoader = ResourceAdapter(resources, 2)
            val descriptorAdapter = ResourceAdapter(resources, 1)
            val streamAdapter = ArgLoaderFactory(resources, 22)
            registry.a(integerType, Uri::class.java, uriResourceLoader)
            registry.a(intType, Uri::class.java, uriResourceLoader)
            registry.a(integerType, AssetFileDescriptor::class.java, descriptorAdapter)
            registry.a(intType, AssetFileDescriptor::class.java, descriptorAdapter)
            registry.a(integerType, InputStream::class.java, streamAdapter)
            registry.a(intType, InputStream::class.java, streamAdapter)
            registry.a(String::class.java, InputStream::class.java, ArgLoaderFactory(21))
            registry.a(Uri::class.java, InputStream::class.java, ArgLoaderFactory(21))
            registry.a(String::class.java, InputStream::class.java, LoaderFactory(13))
            registry.a(String::class.java, ParcelFileDescriptor::class.java, LoaderFactory(12))
            registry.a(String::class.java, AssetFileDescriptor::class.java, LoaderFactory(11))
            registry.a(Uri::class.java, InputStream::class.java, AssetLoaderFactory(applicationContext.assets, 24))
            registry.a(Uri::class.java, AssetFileDescriptor::class.java, ArgLoaderFactory(applicationContext.assets, 20))
            registry.a(Uri::class.java, InputStream::class.java, ContextUriLoaderFactory(applicationContext, 0))
            registry.a(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 0))
            // The MediaUriLoaderFactory entries for InputStream and ParcelFileDescriptor are added
            // only from SDK 29.
            if (sdk >= 29) {
                registry.a(
                    Uri::class.java, InputStream::class.java,
                    MediaUriLoaderFactory(applicationContext, InputStream::class.java)
                )
                registry.a(
                    Uri::class.java, ParcelFileDescriptor::class.java,
                    MediaUriLoaderFactory(applicationContext, ParcelFileDescriptor::class.java)
                )
            }
            registry.a(Uri::class.java, InputStream::class.java, ContentLoaderFactory(contentResolver, 1))
            registry.a(Uri::class.java, ParcelFileDescriptor::class.java, ArgLoaderFactory(contentResolver, 24))
            registry.a(Uri::class.java, AssetFileDescriptor::class.java, ContentLoaderFactory(contentResolver, 0))
            registry.a(Uri::class.java, InputStream::class.java, LoaderFactory(14))
            registry.a(URL::class.java, InputStream::class.java, UrlLoaderFactory(1))
            registry.a(Uri::class.java, File::class.java, ContextUriLoaderFactory(applicationContext, 5))
            registry.a(RemoteUrl::class.java, InputStream::class.java, HttpLoaderFactory(1))
            val bytesType = ByteArray::class.java
            registry.a(bytesType, ByteBuffer::class.java, LoaderFactory(2))
            registry.a(bytesType, InputStream::class.java, LoaderFactory(4))
            registry.a(Uri::class.java, Uri::class.java, unitFactory)
            registry.a(Drawable::class.java, Drawable::class.java, unitFactory)
            registry.d("legacy_append", Drawable::class.java, Drawable::class.java, PassthroughDecoder(0))
            registry.j(Bitmap::class.java, BitmapDrawable::class.java, ResourceAdapter(resources, 0))
            registry.j(Bitmap::class.java, bytesType, bitmapBytesTranscoder)
            registry.j(
                Drawable::class.java, bytesType,
                DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 12)
            )
            registry.j(GifImage::class.java, bytesType, gifBytesTranscoder)
            val bufferBitmapFallback = A_2(bitmapPool, IndexedFactory(26))
            registry.d("legacy_append", ByteBuffer::class.java, Bitmap::class.java, bufferBitmapFallback)
            registry.d(
                "legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java,
                com.bumptech.glide.load.resource.bitmap.a_2(resources, bufferBitmapFallback)
            )
            // Only an empty modules list is accepted; the check runs after every registration, so
            // a non-empty list throws the error built by Failures.unexpectedModule and the filled
            // registry is discarded.
            val iterator = modules.iterator()
            if (iterator.hasNext()) {
                throw Failures.unexpectedModule(iterator)
            }
            return registry
        }
        // ─────────────────────────────────────────────────────────────────────────────────────────────


        // ─── Matrix & Tensor ──────────────────────────────────────────────────────────────────────────
        @JvmStatic
        fun linearForward(
            input: TensorBuffer,
            weight: TensorBuffer,
            bias: TensorBuffer
        ): TensorBuffer? {
            // Computes input times weight plus bias per column and returns the product buffer with
            // the bias added. The length of bias sets the column count used for indexing, so it
            // has to equal weight's second dimension; with rows 2 and n 3, out[5] gets b[2] added.
            if (FailureGuard.isBlocked(AppHelper::class.java)) return null
            // Like each tensor helper here, it returns early when FailureGuard.isBlocked is true
            // for AppHelper and hands any Throwable, index errors from mismatched shapes included,
            // to FailureGuard.report; a null product from matMul makes product!! throw and also
            // ends as null.
            return try {
                val rows = input.shape[0]
                val n = bias.shape[0]
                val product: TensorBuffer? = matMul(input, weight)
                val b = bias.data
                val out = product!!.data
                for (i3 in 0 until rows) {
                    for (i4 in 0 until n) {
                        out[i3 * n + i4] += b[i4]
                    }
                }
                product
            } catch (e: Throwable) {
                FailureGuard.report(AppHelper::class.java, e)
                null
            }
        }

        // Turns each row of a 2-D tensor into probabilities in place. The row maximum is
        // subtracted before exp, so the largest term is exp(0) = 1 and no term can overflow. For
        // the row [1, 2, 3] the max is 3, the exponentials are about 0.135, 0.368 and 1, their sum
        // is about 1.503, and the row becomes about 0.090, 0.245 and 0.665. A failure is reported
        // and leaves the rows already done changed.
        @JvmStatic
        fun softmaxRows(tensor: TensorBuffer) {
            if (FailureGuard.isBlocked(AppHelper::class.java)) return
            try {
                val rows = tensor.shape[0]
                val cols = tensor.shape[1]
                val data = tensor.data
                for (row in 0 until rows) {
                    val start = row * cols
                    val end = start + cols

                    // find max
                    var m = Float.NEGATIVE_INFINITY
                    for (i in start until end) if (data[i] > m) m = data[i]

                    // exp + sum
                    var sum = 0f
                    for (i in start until end) {
                        data[i] = Math.exp((data[i] - m).toDouble()).toFloat()
                        sum += data[i]
                    }

                    // normalize
                    for (i in start until end) data[i] /= sum
                }
            } catch (e: Throwable) {
                FailureGuard.report(AppHelper::class.java, e)
            }
        }

        // Reshapes a tensor in place to two dimensions, keeping the first and multiplying the rest
        // together, so shape [2, 3, 4] becomes [2, 12]. Tensors with one dimension or none are
        // left alone. A new data array of TensorSupport.sizeOf(newShape) elements is filled with
        // as many old values as fit, then data and size are replaced.
        @JvmStatic
        fun flattenToMatrix(t: TensorBuffer) {
            if (FailureGuard.isBlocked(AppHelper::class.java)) return
            try {
                if (t.shape.size <= 1) return

                val lastDim = t.shape.drop(1).fold(1) { acc, i -> acc * i }
                val newShape = intArrayOf(t.shape[0], lastDim)
                t.shape = newShape

                val newSize = TensorSupport.sizeOf(newShape)
                val newData = FloatArray(newSize).also { System.arraycopy(t.data, 0, it, 0, minOf(t.size, newSize)) }
                t.data = newData
                t.size = newSize
            } catch (e: Throwable) {
                FailureGuard.report(AppHelper::class.java, e)
            }
        }

        // Joins 2-D tensors side by side: each result row holds the matching rows of all inputs,
        // one after another, and rows comes from the first tensor. With A of shape [2, 2] and B of
        // shape [2, 3], result row 1 starts at index 5, A's elements 2-3 go to 5-6 and B's
        // elements 3-5 go to 7-9. An empty array throws on tensors[0], which the catch turns into
        // null.
        @JvmStatic
        fun concatColumns(tensors: Array<TensorBuffer>): TensorBuffer? {
            if (FailureGuard.isBlocked(AppHelper::class.java)) return null
            return try {
                val rows = tensors[0].shape[0]
                val totalCols = tensors.sumOf { it.shape[1] }
                val result = TensorBuffer(intArrayOf(rows, totalCols))
                val out = result.data

                for (i in 0 until rows) {
                    var destPos = i * totalCols
                    for (tensor in tensors) {
                        val data = tensor.data
                        val width = tensor.shape[1]
                        System.arraycopy(data, i * width, out, destPos, width)
                        destPos += width
                    }
                }
                result
            } catch (e: Throwable) {
                FailureGuard.report(AppHelper::class.java, e)
                null
            }
        }


        // Multiplies an m by k matrix by a k by n matrix, both row-major; k is taken from b, so
        // a's second dimension has to match it. Each output cell is set to 0 before summing, so
        // the new buffer's first contents do not matter. With m 2, k 3 and n 2, cell (1, 0) at
        // index 2 sums a[3], a[4], a[5] times b[0], b[2], b[4].
        @JvmStatic
        fun matMul(a: TensorBuffer, b: TensorBuffer): TensorBuffer? {
            if (FailureGuard.isBlocked(AppHelper::class.java)) return null
            return try {
                val m = a.shape[0]
                val k = b.shape[0]
                val n = b.shape[1]
                val result = TensorBuffer(intArrayOf(m, n))

                val aData = a.data
                val bData = b.data
                val sumData = result.data

                for (row in 0 until m) {
                    for (col in 0 until n) {
                        val idx = row * n + col
                        sumData[idx] = 0f
                        for (i in 0 until k) {
                            sumData[idx] = aData[row * k + i] * bData[i * n + col] + sumData[idx]
                        }
                    }
                }
                result
            } catch (e: Throwable) {
                FailureGuard.report(AppHelper::class.java, e)
                null
            }
        }

        // Valid 1-D convolution over input laid out [batch, length, channels], with the kernel
        // read as [kLen, inCh, outCh] in row-major order and inCh taken from the input. The output
        // length is inLen - kLen + 1, so an input of length 10 with a kernel of 3 gives 8
        // positions, and each output holds one sum per batch, position and output channel.
        @JvmStatic
        fun convolve(input: TensorBuffer, kernel: TensorBuffer): TensorBuffer? {
            if (FailureGuard.isBlocked(AppHelper::class.java)) return null
            return try {
                val batch = input.shape[0]
                val inLen = input.shape[1]
                val inCh = input.shape[2]
                val kLen = kernel.shape[0]
                val outLen = inLen - kLen + 1
                val outCh = kernel.shape[2]

                val result = TensorBuffer(intArrayOf(batch, outLen, outCh))
                val inData = input.data
                val outData = result.data
                val kData = kernel.data

                for (b in 0 until batch) {
                    for (o in 0 until outCh) {
                        for (t in 0 until outLen) {
                            var sum = 0f
                            for (kt in 0 until kLen) {
                                for (i in 0 until inCh) {
                                    // inIdx walks kLen input rows starting at t inside batch b,
                                    // and kIdx picks weight (kt, i, o); for inLen 10, inCh 2, b 1,
                                    // t 3, kt 1 and i 0, inIdx is 4 times 2 plus 20 plus 0, which
                                    // is 28.
                                    val inIdx = (kt + t) * inCh + inLen * inCh * b + i
                                    val kIdx = (kt * inCh + i) * outCh + o
                                    sum = inData[inIdx] * kData[kIdx] + sum
                                }
                            }
                            // IndexMath.offset gets t, outCh, the batch base outLen times outCh
                            // times b, and o to place the sum in the output.
                            outData[IndexMath.offset(t, outCh, outLen * outCh * b, o)] = sum
                        }
                    }
                }
                result
            } catch (e: Throwable) {
                FailureGuard.report(AppHelper::class.java, e)
                null
            }
        }

        // Max pooling along the second axis with stride 1 and no padding, per batch and channel;
        // the output has dims - window + 1 positions. Each output starts at negative infinity and
        // takes the max over window inputs spaced channels apart. For dims 5, window 2 and
        // channels 3, position 1 of channel 0 in batch 0 reads input indices 3 and 6; a NaN in the
        // window makes that output NaN, since Math.max returns NaN for it.
        @JvmStatic
        fun maxPoolAxis(input: TensorBuffer, window: Int): TensorBuffer? {
            if (FailureGuard.isBlocked(AppHelper::class.java)) return null
            return try {
                val batches = input.shape[0]
                val dims = input.shape[1]
                val channels = input.shape[2]
                val pooledDims = dims - window + 1

                val result = TensorBuffer(intArrayOf(batches, pooledDims, channels))
                val inData = input.data
                val outData = result.data

                for (b in 0 until batches) {
                    for (c in 0 until channels) {
                        for (p in 0 until pooledDims) {
                            val offset = p * channels
                            val outIdx = b * pooledDims * channels + offset + c
                            val inIdx = b * dims * channels + offset + c
                            outData[outIdx] = Float.NEGATIVE_INFINITY

                            for (i in 0 until window) {
                                outData[outIdx] = Math.max(outData[outIdx], inData[i * channels + inIdx])
                            }
                        }
                    }
                }
                result
            } catch (e: Throwable) {
                FailureGuard.report(AppHelper::class.java, e)
                null
            }
        }

        @JvmStatic
        fun intsEqual(a: Int, b: Int): Boolean = a == b

        // Puts view in the upper 32 bits of a Long and leaves the lower 32 bits zero, since 0L and
        // 0xFFFFFFFFL is 0. So 3 gives 12884901888 and -1 gives 0xFFFFFFFF00000000.
        @JvmStatic
        fun packToLong(view: Int): Long {
            val viewLong = view.toLong()
            val packed = viewLong shl 32
            return packed or (0L and 0xFFFFFFFFL)
        }

        // Returns a new tensor of shape [cols, rows] with element (r, c) moved to (c, r); in a 2
        // by 3 input, element (0, 2) at index 2 lands at index 4 of the 3 by 2 output.
        @JvmStatic
        fun transpose2d(tensor: TensorBuffer): TensorBuffer? {
            if (FailureGuard.isBlocked(AppHelper::class.java)) return null
            return try {
                val rows = tensor.shape[0]
                val cols = tensor.shape[1]
                val result = TensorBuffer(intArrayOf(cols, rows))
                val inData = tensor.data
                val outData = result.data

                for (r in 0 until rows) {
                    for (c in 0 until cols) {
                        outData[c * rows + r] = inData[r * cols + c]
                    }
                }
                result
            } catch (e: Throwable) {
                FailureGuard.report(AppHelper::class.java, e)
                null
            }
        }

        // Reverses the axis order of a 3-D tensor, producing shape [width, height, depth] from
        // [depth, height, width]. The loop variables h, w and d run over depth, height and width
        // in turn. Both positions come from IndexMath.offset: for the output, the width index d
        // gives the base d times depth times height; for the input, the depth index h gives the
        // base h times height times width.
        @JvmStatic
        fun permute3d(tensor: TensorBuffer): TensorBuffer? {
            if (FailureGuard.isBlocked(AppHelper::class.java)) return null
            return try {
                val depth = tensor.shape[0]
                val height = tensor.shape[1]
                val width = tensor.shape[2]
                val result = TensorBuffer(intArrayOf(width, height, depth))

                val inData = tensor.data
                val outData = result.data

                for (h in 0 until depth) {
                    for (w in 0 until height) {
                        for (d in 0 until width) {
                            val outIdx = IndexMath.offset(w, depth, d * depth * height, h)
                            val inIdx = IndexMath.offset(w, width, h * height * width, d)
                            outData[outIdx] = inData[inIdx]
                        }
                    }
                }
                result
            } catch (e: Throwable) {
                FailureGuard.report(AppHelper::class.java, e)
                null
            }
        }

        // Looks up embeddings for exactly 128 tokens per text and writes them into a [batch, 128,
        // embedDim] tensor. embeddings is read as a row-major table with one row of embedDim
        // floats per token id, so token id 7 with embedDim 4 copies floats 28-31. The encoder's
        // result is read at positions 0 to 127, so it needs at least 128 ids, each below the
        // table's row count, or the copy throws and null is returned.
        @JvmStatic
        fun encodeTextSequences(
            texts: Array<String?>,
            embeddings: TensorBuffer
        ): TensorBuffer? {
            if (FailureGuard.isBlocked(AppHelper::class.java)) return null
            return try {
                val batchSize = texts.size
                val embedDim = embeddings.shape[1]

                val result = TensorBuffer(intArrayOf(batchSize, 128, embedDim))
                val outData = result.data
                val inData = embeddings.data

                for (i in 0 until batchSize) {
                    val tokenIds = TensorSupport.tokenizer.encode(texts[i])
                    for (t in 0 until 128) {
                        val embedStart = tokenIds[t] * embedDim
                        // For text 1, token position 2 and embedDim 4, the row lands at 4 times 2
                        // plus 4 times 128 times 1, which is 520.
                        val outStart = embedDim * t + embedDim * 128 * i
                        System.arraycopy(inData, embedStart, outData, outStart, embedDim)
                    }
                }
                result
            } catch (e: Throwable) {
                FailureGuard.report(AppHelper::class.java, e)
                null
            }
        }


        // Clamps negative values to zero in place across the whole data array, whatever the shape;
        // NaN and -0.0 are kept, since neither compares less than 0.
        @JvmStatic
        fun reluInPlace(tensor: TensorBuffer) {
            if (FailureGuard.isBlocked(AppHelper::class.java)) return
            try {
                val data = tensor.data
                val size = data.size

                for (i in 0 until size) {
                    if (data[i] < 0f) data[i] = 0f
                }
            } catch (e: Throwable) {
                FailureGuard.report(AppHelper::class.java, e)
            }
        }

        // Adds bias[col] in place to every feature column of a [batch, seq, features] tensor, with
        // the same bias for every batch and row, so bias needs at least features values. The
        // position comes from IndexMath.offset with row, features, the batch base i3 times seq
        // times features, and col.
        @JvmStatic
        fun addBiasInPlace(tensor: TensorBuffer, bias: TensorBuffer) {
            if (FailureGuard.isBlocked(AppHelper::class.java)) return
            try {
                val batch = tensor.shape[0]
                val seq = tensor.shape[1]
                val features = tensor.shape[2]

                val tData = tensor.data
                val bData = bias.data

                for (i3 in 0 until batch) {
                    for (row in 0 until seq) {
                        for (col in 0 until features) {
                            tData[IndexMath.offset(row, features, i3 * seq * features, col)] += bData[col]
                        }
                    }
                }
            } catch (e: Throwable) {
                FailureGuard.report(AppHelper::class.java, e)
            }
        }
        // ─────────────────────────────────────────────────────────────────────────────────────────────


        // ─── Argument / view / dialog helpers ────────────────────────────────────────────────────────
        @JvmStatic
        fun showItemMenu(
            context: Context,
            anchor: View,
            onEditClick: Function0<kotlin.Unit?>,
            onDuplicateClick: Function0<kotlin.Unit?>,
            onDeleteClick: Function0<kotlin.Unit?>
        ) {
            // Builds an ItemMenuContent holding the three callbacks and shows it through
            // PopupFactory, anchored to the given view; the trailing 0 is passed through
            // unchanged.
            PopupFactory.create(
                ItemMenuContent(
                    context,
                    onEditClick,
                    onDuplicateClick,
                    onDeleteClick,
                    0
                )
            )
                .show(context, anchor)
        }

        // Releases the compositions registered on the view and all of its descendants
        @JvmStatic
        fun disposeComposeViews(container: View) {
            // Each view the walker visits gets its holder through listenerHolderOf, so a view
            // without one gets a new holder stored in its tag. Listeners are walked from last to
            // first; each host's composition is disposed, then set to null so the ?. call skips it
            // on a later pass, and a layout pass is requested.
            val iterator = kotlin.sequences.iterator(DescendantsWalker(container, null))
            while (iterator.hasNext()) {
                val listeners = listenerHolderOf(iterator.next()).listeners
                for (index in listeners.lastIndex downTo 0) {
                    val hostView = (listeners[index] as ReleaseListener).view
                    hostView.composition?.dispose()
                    hostView.composition = null
                    hostView.requestLayout()
                }
            }
        }

        // Returns the ReleaseListenerHolder kept in the view's tag, creating and storing one on
        // first use, so repeated calls for the same view return the same holder.
        @JvmStatic
        fun listenerHolderOf(view: View): ReleaseListenerHolder {
            var holder = view.getTag(2131363556) as ReleaseListenerHolder?
            if (holder == null) {
                holder = ReleaseListenerHolder()
                view.setTag(2131363556, holder)
            }
            return holder
        }

        // These validators throw XMPException with code 4. The namespace and property checks treat
        // null like empty, while checkArrayName takes only a non-null String.
        @JvmStatic
        @Throws(XMPException::class)
        fun checkSchemaNamespace(value: String?) {
            if (value.isNullOrEmpty()) throw XMPException("Empty schema namespace URI", 4)
        }

        @JvmStatic
        @Throws(XMPException::class)
        fun checkArrayName(value: String) {
            if (value.isEmpty()) throw XMPException("Empty array name", 4)
        }

        @JvmStatic
        @Throws(XMPException::class)
        fun checkPropertyName(value: String?) {
            if (value.isNullOrEmpty()) throw XMPException("Empty property name", 4)
        }

        // The period is stored under period_days in the arguments bundle, which Android keeps when
        // it recreates the fragment.
        @JvmStatic
        fun newPeriodFragment(period: Int): PeriodFragment =
            PeriodFragment().apply {
                arguments = Bundle().apply { putInt("period_days", period) }
            }
        // ─────────────────────────────────────────────────────────────────────────────────────────────
    }
}
