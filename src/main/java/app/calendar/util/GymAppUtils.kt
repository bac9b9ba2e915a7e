/*
 * Gathers unrelated static helpers in the companion of an abstract class whose reflection hooks
 * are left to subclasses. The largest group draws a month calendar. CustomCalendar remembers a
 * Calendar state and passes its value to CalendarBody. CalendarBody builds month-step and year
 * handlers, calls CalendarHeader, then hands the month data to CalendarGridContent inside
 * AnimatedContainer.animatedVisibility. Other helpers log onboarding analytics events and keep a
 * local copy, estimate kcal and minutes from exercise series, and build a fixed six-level default
 * program. Others route IAP parameters between a Bundle and OperationalData, or do byte, index,
 * ray and view-state arithmetic.
 */
package app.calendar.util

import com.galdeVik.pedro.gymWorkoutPlan.R
import analytics.AnalyticsHolder
import android.content.Context
import android.database.Cursor
import android.opengl.GLU
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import layout.VerticalAlignElement
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.p_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.K0_2
import androidx.work.impl.WorkDatabase
import builtins.CompanionObjectMapping
import app.calendar.CalendarBodyContent as CalendarGridContent
import app.calendar.DatePickerContent as CalendarRestartLambda
import app.calendar.DialogContent as HeaderRestartLambda
import calendar.HeaderTitleContent
import app.calendar.MonthStepAction as MonthStepLambda
import clicks.ClickLambda
import com.google.android.material.datepicker.c_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.Exercicio
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.GeneralEventInternal
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.toFirebaseEventsGeneral
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import composelambda.ComposableLambdas
import descriptors.ClassDescriptor
import enums.OrdinalHelper
import events.AnalyticsEvent as OnboardingEvent
import geometry.BoundingBox
import graphics.Color
import graphics.GraphicsDefaults
import graphics.Shape
import graphics.SolidColor
import workouttags.GroupTag as MuscleGroup
import helpers.InlineHelpers
import icons.ArrowLeftIconCache
import idgenerator.IdGenerator
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Calendar
import kotlin.random.Random
import lambdas.SharedLambda
import material.ContentColorLocals
import material.ContentColors
import material.ElevationLocals
import material.IconComposables
import material.SurfaceContent
import math.VectorMath
import node.LayoutNode
import node.NodeSetters
import operational.OperationalData
import operational.OperationalDataType
import workouttags.DaysPerWeekTag as DaysPerWeek
import workouttags.WorkoutLevelTag as Intensity
import workouttags.PeriodLength as PlanPeriod
import workouttags.ExperienceLevel as TrainingStyle
import workouttags.WeekDayTag as WeekDay
import planning.ExercisePlanner
import planning.MixedHelpers
import app.workout.generator.GeneratorWorkoutPhase as PlanLevel
import app.workout.generator.GeneratorWorkoutDay as PlanWorkout
import app.workout.generator.GeneratorWorkoutDivision as WorkoutProgram
import app.db.DatabaseHelper as AppRepository
import resolve.DescriptorUtils
import resolveutil.DescriptorClassIds
import sdk.LoggingBehavior
import sdk.SdkContext
import shapes.RoundedShapes
import androidx.sqlite.db.SupportSQLiteQuery
import strings.StringHelpers
import androidx.compose.ui.text.TextStyle
import toggles.StateToggleLambda
import tooltip.TooltipApi26
import tooltip.TooltipHandler
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer
import unit.Dp
import unit.LayoutDirection
import vector.Close
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.LineTo
import vector.MoveTo
import vector.RelativeLineTo
import visibility.AnimatedContainer

/**
 * Subclasses must implement five abstract hooks: four take a Class, and findMethod also takes a
 * Field. findConstructor and findMethod are typed to allow a null result. getImplementationName
 * returns a String that identifies the subclass.
 */
abstract class GymAppUtils {
    abstract fun canAccessClass(i0: Class<*>): Boolean

    abstract fun findConstructor(i0: Class<*>): Constructor<*>?

    abstract fun findMethod(
        i0: Class<*>,
        i1: Field,
    ): Method?

    abstract fun getFieldNames(i0: Class<*>): Array<String?>

    abstract fun getImplementationName(): String

    companion object {
        @JvmField
        var flag: Boolean = false

        // Cached "AutoMirrored.Filled.KeyboardArrowRight" icon
        @JvmField
        var rightArrowIcon: ImageVector? = null

        @JvmField
        var cachedField: Field? = null

        @JvmField
        var cachedFieldFetched: Boolean = false

        /**
         * Filled by flushThemedResourceCache from Class.forName. It stays null when that lookup
         * failed, which is why the paired Fetched flag is needed to tell "failed" apart from "not
         * tried yet".
         */
        @JvmField
        var themedResourceCacheClass: Class<*>? = null

        /**
         * Becomes true after the first lookup attempt, whether or not it worked. From then on,
         * flushThemedResourceCache never calls Class.forName again.
         */
        @JvmField
        var themedResourceCacheClassFetched: Boolean = false

        /**
         * Holds the reflected mUnthemedEntries field, already made accessible, so each later flush
         * only calls Field.get on the cache object it receives.
         */
        @JvmField
        var unthemedEntriesField: Field? = null

        /**
         * Set after the first getDeclaredField attempt, even when it threw. A missing field is
         * therefore logged only once.
         */
        @JvmField
        var unthemedEntriesFieldFetched: Boolean = false

        @JvmField
        var secondaryField: Field? = null

        @JvmField
        var secondaryFieldFetched: Boolean = false

        const val DEFAULT_VALUE = 0

        const val DEFAULT_OFFSET = 0

        /**
         * Runs the query on the WorkDatabase with a null cancellation signal and returns the live
         * Cursor. The caller owns that Cursor and has to close it.
         */
        @JvmStatic
        fun queryCursor(
            db: WorkDatabase,
            sqLiteQuery: SupportSQLiteQuery,
        ): Cursor = db.query(sqLiteQuery, null)

        /**
         * Sends the event to Firebase Analytics under the name from getEventName, with no
         * parameters. It then appends a GeneralEventInternal with that name and a timestamp to the
         * locally stored event list and saves the list back. getEventName throws for an unmapped
         * ordinal, so such an event is neither logged nor stored.
         */
        @JvmStatic
        fun logFirebaseEvent(
            context: Context,
            firebaseEvent: OnboardingEvent,
        ) {
            // Lazy first-call setup of the shared analytics instance in AnalyticsHolder. On later
            // calls the context argument is not used for this step.
            if (AnalyticsHolder.firebaseAnalytics == null) {
                AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            }
            // This check runs after the lazy setup. If the holder is still null, the failure is an
            // UninitializedPropertyAccessException carrying the lateinit message, not a
            // NullPointerException further down.
            val firebaseAnalytics =
                AnalyticsHolder.firebaseAnalytics
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property firebaseAnalytics has not been initialized",
                    )
            // Logged with a null parameter bundle. The two debug lines that follow print the same
            // event name under two different log tags.
            firebaseAnalytics.logEvent(getEventName(firebaseEvent), null)
            Log.d("FirebaseEventHelperXX", "logEvent: " + getEventName(firebaseEvent))
            Log.d("TAG_event", "logEvent: " + getEventName(firebaseEvent))
            // Read, append, save. The stored list is fetched under the string form of
            // com.bumptech.glide.e_2.t() and changed in place. The whole object is then converted
            // with toFirebaseEventsGeneral and written back, so every call rewrites the full list
            // and not just the new entry.
            val repository = AppRepository(context)
            val local = repository.getFirebaseEventsGeneralLocal(com.bumptech.glide.e_2.t().toString())
            val eventName = getEventName(firebaseEvent)
            val timestamp = com.bumptech.glide.e_2.u().toLong()
            val internal = GeneralEventInternal(eventName, timestamp)
            local.events.add(internal)
            repository.saveFirebaseEventsGeneral(toFirebaseEventsGeneral(local))
        }

        // Fills every unset span and paragraph attribute with its default value
        @JvmStatic
        fun resolveDefaults(
            style: TextStyle,
            direction: LayoutDirection,
        ): TextStyle = androidx.compose.ui.text.resolveDefaults(style, direction)

        /**
         * Persists the three CloudBridge values only when the map holds non-null entries for
         * dataset_id, endpoint and access_key. If any one is missing the call does nothing, and
         * values saved earlier stay as they are. Values are stored through toString(), so a number
         * becomes its decimal text.
         */
        @JvmStatic
        fun saveCloudbridgeSettings(map: HashMap<String, Any?>) {
            // Mode 0 is Context.MODE_PRIVATE. The elvis return ends the call without writing if
            // the preferences object comes back null.
            val sharedPreferences =
                SdkContext.getApplicationContext().getSharedPreferences(
                    "com.facebook.sdk.CloudBridgeSavedCredentials",
                    0,
                ) ?: return

            val datasetId = map["dataset_id"]
            val endpoint = map["endpoint"]
            val accessKey = map["access_key"]

            // All three values are checked together, so a partial map never overwrites only some
            // of the stored keys.
            if (datasetId != null && endpoint != null && accessKey != null) {
                val editor = sharedPreferences.edit()
                editor.putString("dataset_id", datasetId.toString())
                editor.putString("endpoint", endpoint.toString())
                editor.putString("access_key", accessKey.toString())
                // apply() commits the in-memory edit at once and writes to disk in the background.
                // A read right after this call already sees the new values.
                editor.apply()
                // The debug message prints the dataset id and endpoint, but passes a fixed
                // placeholder in the access key slot, so the key itself never reaches the log.
                c_2.k(
                    LoggingBehavior.APP_EVENTS,
                    "T3.d",
                    " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                    datasetId,
                    endpoint,
                    "<redacted>",
                )
            }
        }

        /**
         * On API 26 and above the platform tooltip is set through TooltipApi26. On older versions
         * TooltipHandler is used. First, a pending handler anchored on this view is dropped. Then
         * empty text hides an active handler anchored on this view and clears long-click,
         * long-clickable and hover. Any other text constructs a TooltipHandler for the view; the
         * instance is not stored here.
         */
        @JvmStatic
        fun setTooltipText(
            view: View,
            text: CharSequence?,
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TooltipApi26.setTooltipText(view, text)
            } else {
                val pending = TooltipHandler.pendingHandler
                // The === comparison means only a handler anchored on this exact view is touched.
                // Pending or active handlers for other views are left alone.
                if (pending != null && pending.anchor === view) {
                    TooltipHandler.setPendingHandler(null)
                }
                // TextUtils.isEmpty is true for both null and "", so either one removes the
                // tooltip behaviour from the view.
                if (TextUtils.isEmpty(text)) {
                    val active = TooltipHandler.activeHandler
                    if (active != null && active.anchor === view) {
                        active.hide()
                    }
                    view.setOnLongClickListener(null)
                    view.isLongClickable = false
                    view.setOnHoverListener(null)
                } else {
                    TooltipHandler(view, text)
                }
            }
        }

        // Treats the value as unsigned 64-bit
        @JvmStatic
        fun unsignedLongToDouble(value: Long): Double =
            (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)

        /**
         * Maps a window point back to model space with GLU.gluUnProject over the viewport (0, 0,
         * width, height). y is flipped to height - y because the GL window origin is bottom-left
         * while view coordinates grow downward. z is window depth, which under the default depth
         * range runs from 0 at the near plane to 1 at the far plane.
         */
        @JvmStatic
        fun unProject(
            width: Int,
            height: Int,
            modelView: FloatArray,
            projection: FloatArray,
            x: Float,
            y: Float,
            z: Float,
        ): FloatArray {
            // Four slots because gluUnProject writes a homogeneous (x, y, z, w) point into result
            // from index 0.
            val result = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f)
            GLU.gluUnProject(x, height - y, z, modelView, 0, projection, 0, intArrayOf(0, 0, width, height), 0, result, 0)
            // Dividing by w turns the homogeneous point into an ordinary one, and w is then set to
            // 1. Example: (2, 4, 6, 2) becomes (1, 2, 3, 1). A w of 0 gives infinite or NaN
            // components.
            val w = result[3]
            result[0] = result[0] / w
            result[1] /= w
            result[2] /= w
            result[3] = 1.0f
            return result
        }

        /**
         * Composable that remembers a Calendar state and lays out a fixed-size, clipped, coloured
         * column with CalendarBody inside it. The Calendar is created with Calendar.getInstance()
         * only on the first pass, so the shown month starts at the current date. Later date
         * changes go through the SharedLambda built from onDateChange and that state.
         */
        @JvmStatic
        fun CustomCalendar(
            modifier: Modifier?,
            onDateChange: (Calendar) -> Unit,
            selectedDay: Int,
            historicDays: List<*>,
            composer: p_2,
            changed: Int,
        ) {
            composer.R(573054445)
            // Each parameter owns a group of bits in changed, and the 6 forces modifier's group
            // on. For each other parameter whose group the caller left at zero, a true h or d
            // result adds the higher value (32, 256, 2048) and false adds the lower (16, 128,
            // 1024). Example: all false gives 6|16|128|1024 = 1174, and 1174 and 0x493 = 1170, so
            // when composer.x() is true the layout branch is not run. A true for onDateChange
            // gives 1190, masked 1154, and the layout runs.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onDateChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.d(selectedDay)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(historicDays)) 2048 else 1024)
            }
            // Used only by the restart lambda at the end. It keeps the incoming modifier when the
            // layout branch is skipped and becomes EmptyModifier when it runs.
            val resultModifier: Modifier?
            if ((dirty and 0x493) == 1170 && composer.x()) {
                composer.L()
                resultModifier = modifier
            } else {
                val emptyModifier = EmptyModifier.INSTANCE
                composer.Q(1849434622)
                // Read-or-create. Only when composer.G() hands back the k_2.a empty marker is
                // d_2.F(Calendar.getInstance()) built and passed to composer.Z. Any other object
                // is cast back to Y_2<Calendar> and reused, so the start date is fixed at the
                // first pass.
                var rememberedCalendar = composer.G()
                val empty = androidx.compose.runtime.k_2.a
                if (rememberedCalendar === empty) {
                    rememberedCalendar = androidx.compose.runtime.d_2.F(Calendar.getInstance())
                    composer.Z(rememberedCalendar)
                }
                val calendarState = rememberedCalendar as Y_2<Calendar>
                composer.p(false)
                // Built from EmptyModifier. ContextCompat.getColor reads the colour resource
                // through the context in LocalContext. CalendarBody and CalendarHeader use the
                // same resource id, so the container, body and header title share one colour.
                val containerModifier =
                    androidx.compose.foundation.a_2.a(
                        clipToShape(
                            androidx.compose.foundation.layout.F_2.d(emptyModifier, 320f, 300f),
                            RoundedShapes.rounded(8f),
                        ),
                        GraphicsDefaults.fromArgb(
                            ContextCompat.getColor(composer.k(platform.CompositionLocals.LocalContext) as Context, 2131100968),
                        ),
                        GraphicsDefaults.RectangleShape,
                    )
                val columnPolicy = androidx.compose.foundation.layout.m.a(Alignments.columnHorizontal, composer, 0)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = ModifierMaterializer.materialize(composer, containerModifier)
                val constructor = NodeSetters.Constructor
                composer.T()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.c0()
                }
                // The measure policy, composition-local map, composite key hash and materialized
                // modifier are applied through the NodeSetters entries in this order. The key-hash
                // setter runs only when composer.O is true or composer.G() differs from keyHash.
                // CalendarBody and CalendarHeader repeat the same sequence for each container they
                // open.
                androidx.compose.runtime.d_2.M(composer, columnPolicy, NodeSetters.SetMeasurePolicy)
                androidx.compose.runtime.d_2.M(composer, localMap, NodeSetters.SetCompositionLocalMap)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (composer.O || composer.G() != keyHash) {
                    InlineHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.M(composer, materialized, NodeSetters.SetModifier)
                // CalendarBody takes month and year from this value, so putting a different
                // Calendar into calendarState is what changes the month shown.
                val selectedCalendar = calendarState.value
                composer.Q(-1633490746)
                // (dirty and 0x70) == 32 holds when onDateChange's group carries the higher bit
                // alone. The SharedLambda(22, onDateChange, calendarState) handler is then rebuilt
                // to capture the new callback. It is also built when nothing is stored yet;
                // otherwise the stored handler is reused.
                val onDateChangeChanged = (dirty and 0x70) == 32
                var dateHandler = composer.G()
                if (onDateChangeChanged || dateHandler === empty) {
                    dateHandler = SharedLambda(22, onDateChange, calendarState)
                    composer.Z(dateHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val onCalendarChange = dateHandler as (Calendar) -> Unit
                composer.p(false)
                // dirty and 0x1f80 forwards only the selectedDay and historicDays groups. The
                // groups for selectedDate (6) and onDateChange (0x30) arrive as zero, so
                // CalendarBody checks those two arguments itself.
                CalendarBody(selectedCalendar, onCalendarChange, selectedDay, historicDays, composer, dirty and 0x1f80)
                composer.p(true)
                resultModifier = emptyModifier
            }
            // When composer.r() returns a scope, its d field receives a CalendarRestartLambda with
            // the same arguments, the original changed value and selector 0. CalendarBody stores
            // the same class with selector 1.
            val scope = composer.r()
            if (scope != null) {
                scope.d = CalendarRestartLambda(resultModifier, onDateChange, selectedDay, historicDays, changed, 0)
            }
        }

        /**
         * Composable that takes month and year from selectedDate and remembers two Boolean states,
         * showYearPicker and monthChanged. It builds the next, previous and year handlers, renders
         * CalendarHeader, then opens a padded column whose content is CalendarGridContent inside
         * AnimatedContainer.animatedVisibility. Everything that steps months works on
         * displayedMonth, a copy, so selectedDate itself is never changed in this method.
         */
        @JvmStatic
        fun CalendarBody(
            selectedDate: Calendar,
            onDateChange: (Calendar) -> Unit,
            selectedDay: Int,
            historicDays: List<*>,
            composer: p_2,
            changed: Int,
        ) {
            composer.R(1194381585)
            // Same bit scheme as CustomCalendar, with selectedDate in the lowest group: 4 for a
            // true h result, 2 for false. A call from CustomCalendar leaves this group and
            // onDateChange's group at zero, so both are checked here, while selectedDay and
            // historicDays keep the parent's bits.
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composer.h(selectedDate)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onDateChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.d(selectedDay)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(historicDays)) 2048 else 1024)
            }
            // 0x493 tests bit 1, which must be clear, together with the lower bits 2, 16, 128 and
            // 1024, which must all be set. Any argument whose check came out true clears its lower
            // bit and forces the layout branch.
            if ((dirty and 0x493) == 1170 && composer.x()) {
                composer.L()
            } else {
                val context = composer.k(platform.CompositionLocals.LocalContext) as Context
                // Calendar.MONTH is zero-based, 0 to 11. CalendarHeader uses it directly as an
                // index into its 12-entry name list.
                val month = selectedDate.get(Calendar.MONTH)
                val year = selectedDate.get(Calendar.YEAR)
                composer.Q(1849434622)
                var rememberedPicker = composer.G()
                val empty = androidx.compose.runtime.k_2.a
                if (rememberedPicker === empty) {
                    rememberedPicker = androidx.compose.runtime.d_2.F(false)
                    composer.Z(rememberedPicker)
                }
                // Both Boolean states start false and persist, because they are created only when
                // the empty marker comes back. showYearPicker feeds the year handler and the
                // animated container. monthChanged is captured by both MonthStepLambda instances
                // and by the grid content.
                val showYearPicker = rememberedPicker as Y_2<Boolean>
                composer.p(false)
                composer.Q(1849434622)
                var rememberedMonthFlag = composer.G()
                if (rememberedMonthFlag === empty) {
                    rememberedMonthFlag = androidx.compose.runtime.d_2.F(false)
                    composer.Z(rememberedMonthFlag)
                }
                val monthChanged = rememberedMonthFlag as Y_2<Boolean>
                composer.p(false)
                // A new Calendar is made on every pass and set from selectedDate.time. The
                // month-step lambdas and the grid all hold this same object, so the later
                // set(DAY_OF_MONTH, 1) also changes the copy those lambdas already captured.
                val displayedMonth = Calendar.getInstance()
                displayedMonth.time = selectedDate.time
                val emptyModifier = EmptyModifier.INSTANCE
                val backgroundModifier =
                    androidx.compose.foundation.a_2.a(
                        emptyModifier,
                        GraphicsDefaults.fromArgb(ContextCompat.getColor(context, 2131100968)),
                        GraphicsDefaults.RectangleShape,
                    )
                val horizontal = Alignments.columnHorizontal
                val columnPolicy = androidx.compose.foundation.layout.m.a(horizontal, composer, 0)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = ModifierMaterializer.materialize(composer, backgroundModifier)
                val constructor = NodeSetters.Constructor
                composer.T()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.c0()
                }
                val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                androidx.compose.runtime.d_2.M(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SetCompositionLocalMap
                androidx.compose.runtime.d_2.M(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (composer.O || composer.G() != keyHash) {
                    InlineHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SetModifier
                androidx.compose.runtime.d_2.M(composer, materialized, setModifier)
                // The year list runs from 2016 through the current year inclusive, so it holds
                // currentYear - 2015 entries. Example: a current year of 2016 + 4 gives 5 entries.
                // The list is empty if the device clock reports a year before 2016.
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                // Years offered in the picker
                val years = (2016..currentYear).toList()
                composer.Q(-1224400529)
                // Kotlin's Boolean or does not short-circuit, so both h calls run on every pass.
                // The next handler is rebuilt when either call is true, when onDateChange's group
                // holds 32, or when nothing is stored. MonthStepLambda with selector 0 becomes
                // nextMonthListener, and the one below with selector 1 becomes
                // previousMonthListener.
                val nextInputsChanged = composer.h(displayedMonth) or composer.h(years)
                val onDateChangeFlags = dirty and 0x70
                val invalidNext = nextInputsChanged or (onDateChangeFlags == 32)
                var nextHandler = composer.G()
                if (invalidNext || nextHandler === empty) {
                    val step = MonthStepLambda(displayedMonth, years, onDateChange, monthChanged, 0)
                    composer.Z(step)
                    nextHandler = step
                }
                @Suppress("UNCHECKED_CAST")
                val nextMonthListener = nextHandler as () -> Unit
                composer.p(false)
                composer.Q(-1224400529)
                val invalidPrevious = composer.h(displayedMonth) or composer.h(years) or (onDateChangeFlags == 32)
                var previousHandler = composer.G()
                if (invalidPrevious || previousHandler === empty) {
                    val step = MonthStepLambda(displayedMonth, years, onDateChange, monthChanged, 1)
                    composer.Z(step)
                    previousHandler = step
                }
                @Suppress("UNCHECKED_CAST")
                val previousMonthListener = previousHandler as () -> Unit
                composer.p(false)
                // Created only when the empty marker comes back, with no other key. Its sole
                // capture is showYearPicker, a remembered object that stays the same across
                // passes.
                composer.Q(5004770)
                var yearHandler = composer.G()
                if (yearHandler === empty) {
                    yearHandler = StateToggleLambda(showYearPicker, 18)
                    composer.Z(yearHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val onYearClick = yearHandler as () -> Unit
                composer.p(false)
                // changed 24576 is 0x6000, a nonzero value in onYearClick's group. CalendarHeader
                // therefore neither checks onYearClick nor sees its true bit. Called from here,
                // its year click wrapper is created once and then reused. All other header
                // arguments are checked inside CalendarHeader.
                CalendarHeader(
                    month,
                    year,
                    nextMonthListener,
                    previousMonthListener,
                    onYearClick,
                    showYearPicker.value,
                    composer,
                    24576,
                )
                androidx.compose.foundation.layout.v.a(composer, androidx.compose.foundation.layout.F_2.a(emptyModifier, 8f))
                // Moving the copy to day 1 makes DAY_OF_WEEK report the month's first weekday.
                // getActualMaximum gives the month length, for example 29 for February in a leap
                // year and 28 otherwise.
                displayedMonth.set(Calendar.DAY_OF_MONTH, 1)
                val daysInMonth = displayedMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the offset runs from 0 to 6
                // counted from Sunday. Example: a month starting on a Wednesday (4) gives 3.
                val firstWeekdayOffset = displayedMonth.get(Calendar.DAY_OF_WEEK) - 1
                // Seven labels loaded with context.getString in this fixed order each time the
                // branch runs. They reach the grid as weekDayNames.
                val weekDayNames =
                    listOf(
                        context.getString(2132018464),
                        context.getString(2132018459),
                        context.getString(2132018466),
                        context.getString(2132018467),
                        context.getString(2132018465),
                        context.getString(2132018453),
                        context.getString(2132018462),
                    )
                val paddedModifier = androidx.compose.foundation.layout.v.g(emptyModifier, 10f, 0.0f, 2)
                val innerPolicy = androidx.compose.foundation.layout.m.a(horizontal, composer, 0)
                val innerKeyHash = composer.P
                val innerLocalMap = composer.m()
                val innerMaterialized = ModifierMaterializer.materialize(composer, paddedModifier)
                composer.T()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.c0()
                }
                androidx.compose.runtime.d_2.M(composer, innerPolicy, setMeasurePolicy)
                androidx.compose.runtime.d_2.M(composer, innerLocalMap, setLocalMap)
                if (composer.O || composer.G() != innerKeyHash) {
                    InlineHelpers.applyCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.M(composer, innerMaterialized, setModifier)
                // showYearPicker.value is the first argument to animatedVisibility, and the
                // content is built from CalendarGridContent. historicDays is cast unchecked to
                // List<Pair<Int, Any?>>, so the cast itself never fails. Elements of any other
                // type raise a ClassCastException only when the content reads them.
                val pickerVisible = showYearPicker.value
                AnimatedContainer.animatedVisibility(
                    pickerVisible,
                    null,
                    null,
                    null,
                    "",
                    null,
                    ComposableLambdas.create(
                        1219795714,
                        CalendarGridContent(
                            years,
                            displayedMonth,
                            onDateChange,
                            context,
                            showYearPicker,
                            firstWeekdayOffset,
                            year,
                            month,
                            daysInMonth,
                            historicDays as List<Pair<Int, Any?>>,
                            selectedDay,
                            selectedDate,
                            weekDayNames,
                            monthChanged,
                        ),
                        composer,
                    ),
                    composer,
                    1597440,
                )
                composer.p(true)
                composer.p(true)
            }
            // Stores a CalendarRestartLambda with selector 1 holding selectedDate, onDateChange,
            // selectedDay, historicDays and the original changed value.
            val scope = composer.r()
            if (scope != null) {
                scope.d = CalendarRestartLambda(selectedDate, onDateChange, selectedDay, historicDays, changed, 1)
            }
        }

        /**
         * Composable row holding a clickable month-and-year title and two arrow icons. The title
         * wraps onYearClick in ClickLambda with selector 7, the left icon wraps
         * previousMonthListener with 8, and the right icon wraps nextMonthListener with 9. Each
         * wrapper is rebuilt only when its argument's group carries the higher bit or nothing is
         * stored. Both arrow vectors are built once and kept in static holders.
         */
        @JvmStatic
        fun CalendarHeader(
            month: Int,
            year: Int,
            nextMonthListener: () -> Unit,
            previousMonthListener: () -> Unit,
            onYearClick: () -> Unit,
            yearPickerOpen: Boolean,
            composer: p_2,
            changed: Int,
        ) {
            composer.R(1971543517)
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composer.d(month)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.d(year)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(nextMonthListener)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(previousMonthListener)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onYearClick)) 16384 else 8192)
            }
            val flags =
                if ((0x30000 and changed) == 0) {
                    // The sixth group sits at 0x30000: composer.g on the Boolean adds 131072 for
                    // true and 65536 for false, unless the caller already set that group.
                    dirty or (if (composer.g(yearPickerOpen)) 131072 else 65536)
                } else {
                    dirty
                }
            // 0x12493 tests bit 1 and the lower bit of all six groups. Example from CalendarBody
            // with every check false: flags is 0x6000 | 2 | 16 | 128 | 1024 | 65536 = 91282, and
            // 91282 and 0x12493 = 74898, so the row is skipped when composer.x() is true.
            if ((0x12493 and flags) == 74898 && composer.x()) {
                composer.L()
            } else {
                val context = composer.k(platform.CompositionLocals.LocalContext) as Context
                // Indexed with the zero-based Calendar.MONTH, so month must be 0 to 11; any other
                // value throws IndexOutOfBoundsException. All twelve strings are loaded before one
                // is chosen.
                val monthName =
                    listOf(
                        context.getString(2132018454),
                        context.getString(2132018452),
                        context.getString(2132018457),
                        context.getString(2132018449),
                        context.getString(2132018458),
                        context.getString(2132018456),
                        context.getString(2132018455),
                        context.getString(2132018450),
                        context.getString(2132018463),
                        context.getString(2132018461),
                        context.getString(2132018460),
                        context.getString(2132018451),
                    )[month]
                val emptyModifier = EmptyModifier.INSTANCE
                val rowModifier = androidx.compose.foundation.layout.v.f(androidx.compose.foundation.layout.F_2.a, 14f, 4f)
                val rowPolicy =
                    androidx.compose.foundation.layout.C_2.a(
                        androidx.compose.foundation.layout.d_2.a,
                        Alignments.rowVertical,
                        composer,
                        0,
                    )
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                val constructor = NodeSetters.Constructor
                composer.T()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.c0()
                }
                androidx.compose.runtime.d_2.M(composer, rowPolicy, NodeSetters.SetMeasurePolicy)
                androidx.compose.runtime.d_2.M(composer, localMap, NodeSetters.SetCompositionLocalMap)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (composer.O || composer.G() != keyHash) {
                    InlineHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.M(composer, materialized, NodeSetters.SetModifier)
                val alignElement = VerticalAlignElement()
                composer.Q(5004770)
                // 0xe000 and flags equals 16384 only when onYearClick's group holds the true bit
                // 0x4000 alone. CalendarBody passes 0x6000 in that group, so on that path only the
                // empty marker creates this wrapper.
                val yearClickChanged = (0xe000 and flags) == 16384
                var yearClickHandler = composer.G()
                val empty = androidx.compose.runtime.k_2.a
                if (yearClickChanged || yearClickHandler === empty) {
                    yearClickHandler = ClickLambda(onYearClick, 7)
                    composer.Z(yearClickHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val yearClick = yearClickHandler as () -> Unit
                composer.p(false)
                val clickableTitle = androidx.compose.foundation.d_2.b(alignElement, false, yearClick, 7)
                val iconPadding = 8f
                val titleModifier = androidx.compose.foundation.layout.v.e(clickableTitle, iconPadding)
                val surfaceColor = GraphicsDefaults.fromArgb(ContextCompat.getColor(context, 2131100968))
                val titleContent =
                    ComposableLambdas.create(1483539326, HeaderTitleContent(monthName, year, context, yearPickerOpen), composer)
                val shape = GraphicsDefaults.RectangleShape
                val contentColor = ContentColors.contentColorFor(surfaceColor, composer)
                // Elevation is 0, so absoluteElevation equals the Dp already held in
                // LocalAbsoluteTonalElevation, read as a float and wrapped in Dp again.
                val elevation = 0f
                val tonalElevationLocal = ElevationLocals.LocalAbsoluteTonalElevation
                val absoluteElevation = (composer.k(tonalElevationLocal) as Dp).value + elevation
                // The array pairs LocalContentColor with
                // ContentColors.contentColorFor(surfaceColor) and the tonal elevation local with
                // absoluteElevation. Both go to d_2.b together with a SurfaceContent lambda built
                // from the title modifier, RectangleShape, the surface colour and
                // HeaderTitleContent.
                androidx.compose.runtime.d_2.b(
                    arrayOf<n0_2>(
                        ContentColorLocals.LocalContentColor.a(Color(contentColor)),
                        tonalElevationLocal.a(Dp(absoluteElevation)),
                    ),
                    ComposableLambdas.create(
                        -70914509,
                        SurfaceContent(titleModifier, shape, surfaceColor, absoluteElevation, elevation, titleContent),
                        composer,
                    ),
                    composer,
                    56,
                )
                androidx.compose.foundation.layout.v.a(composer, MixedHelpers.spacerModifier())
                // Built on first use and stored in ArrowLeftIconCache.icon, so later passes reuse
                // the same ImageVector. On the 24 by 24 viewport the path traces (15.41,16.59) →
                // (10.83,12) → (15.41,7.41) → (14,6) → (8,12) → (14,18) → (15.41,16.59). Close
                // then ends the shape, a chevron pointing left and filled with black.
                var leftArrow = ArrowLeftIconCache.icon
                if (leftArrow == null) {
                    val builder =
                        ImageVectorBuilder(
                            "AutoMirrored.Filled.KeyboardArrowLeft",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            true,
                            96,
                        )
                    val fill = SolidColor(Color.Black)
                    val pathNodes = ArrayList<Any>(32)
                    pathNodes.add(MoveTo(15.41f, 16.59f))
                    pathNodes.add(LineTo(10.83f, 12.0f))
                    pathNodes.add(RelativeLineTo(4.58f, -4.59f))
                    pathNodes.add(LineTo(14.0f, 6.0f))
                    pathNodes.add(RelativeLineTo(-6.0f, 6.0f))
                    pathNodes.add(RelativeLineTo(6.0f, 6.0f))
                    pathNodes.add(RelativeLineTo(1.41f, -1.41f))
                    pathNodes.add(Close.INSTANCE)
                    ImageVectorBuilder.addPath(builder, pathNodes, fill)
                    leftArrow = builder.build()
                    ArrowLeftIconCache.icon = leftArrow
                }
                // Both arrows use this one colour resource, which differs from the one behind the
                // header and calendar backgrounds.
                val leftTint = GraphicsDefaults.fromArgb(ContextCompat.getColor(context, 2131100997))
                composer.Q(5004770)
                // 0x1c00 covers previousMonthListener's group (0xc00) plus the bit above it. A
                // result of exactly 2048 means composer.h returned true there, so
                // ClickLambda(previousMonthListener, 8) is rebuilt to capture the new listener.
                val previousChanged = (flags and 0x1c00) == 2048
                var previousHandler = composer.G()
                if (previousChanged || previousHandler === empty) {
                    previousHandler = ClickLambda(previousMonthListener, 8)
                    composer.Z(previousHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val previousClick = previousHandler as () -> Unit
                composer.p(false)
                IconComposables.icon(
                    leftArrow,
                    null,
                    androidx.compose.foundation.layout.v.e(
                        androidx.compose.foundation.d_2.b(emptyModifier, false, previousClick, 7).then(VerticalAlignElement()),
                        iconPadding,
                    ),
                    leftTint,
                    composer,
                    48,
                    0,
                )
                // Mirror image of the left chevron about x = 12: each x is 24 minus the matching
                // left-icon x, for example 8.59 = 24 - 15.41 and 13.17 = 24 - 10.83. It is built
                // once and cached in the companion's rightArrowIcon, not in ArrowLeftIconCache.
                var rightArrow = rightArrowIcon
                if (rightArrow == null) {
                    val builder =
                        ImageVectorBuilder(
                            "AutoMirrored.Filled.KeyboardArrowRight",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            true,
                            96,
                        )
                    val fill = SolidColor(Color.Black)
                    val pathNodes = ArrayList<Any>(32)
                    pathNodes.add(MoveTo(8.59f, 16.59f))
                    pathNodes.add(LineTo(13.17f, 12.0f))
                    pathNodes.add(LineTo(8.59f, 7.41f))
                    pathNodes.add(LineTo(10.0f, 6.0f))
                    pathNodes.add(RelativeLineTo(6.0f, 6.0f))
                    pathNodes.add(RelativeLineTo(-6.0f, 6.0f))
                    pathNodes.add(RelativeLineTo(-1.41f, -1.41f))
                    pathNodes.add(Close.INSTANCE)
                    ImageVectorBuilder.addPath(builder, pathNodes, fill)
                    rightArrow = builder.build()
                    rightArrowIcon = rightArrow
                }
                val rightTint = GraphicsDefaults.fromArgb(ContextCompat.getColor(context, 2131100997))
                composer.Q(5004770)
                // 0x380 covers nextMonthListener's group (0x180) plus the bit above it. Exactly
                // 256 means composer.h returned true, so ClickLambda(nextMonthListener, 9) is
                // rebuilt.
                val nextChanged = (flags and 0x380) == 256
                var nextHandler = composer.G()
                if (nextChanged || nextHandler === empty) {
                    nextHandler = ClickLambda(nextMonthListener, 9)
                    composer.Z(nextHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val nextClick = nextHandler as () -> Unit
                composer.p(false)
                IconComposables.icon(
                    rightArrow,
                    null,
                    androidx.compose.foundation.layout.v.e(
                        androidx.compose.foundation.d_2.b(emptyModifier, false, nextClick, 7).then(VerticalAlignElement()),
                        iconPadding,
                    ),
                    rightTint,
                    composer,
                    48,
                    0,
                )
                composer.p(true)
            }
            // HeaderRestartLambda gets all six arguments and the original changed value. Unlike
            // CalendarRestartLambda it takes no selector.
            val scope = composer.r()
            if (scope != null) {
                scope.d =
                    HeaderRestartLambda(
                        month,
                        year,
                        nextMonthListener,
                        previousMonthListener,
                        onYearClick,
                        yearPickerOpen,
                        changed,
                    )
            }
        }

        /**
         * Stores the four bytes of value least significant first, at offset to offset + 3.
         * toByte() keeps only the low 8 bits of each shift. Example: 0x12345678 writes 0x78, 0x56,
         * 0x34, 0x12. If the array is too short, ArrayIndexOutOfBoundsException is thrown after
         * the bytes that fit have been written.
         */
        @JvmStatic
        fun writeIntLittleEndian(
            value: Int,
            bytes: ByteArray,
            offset: Int,
        ) {
            bytes[offset] = value.toByte()
            bytes[offset + 1] = (value ushr 8).toByte()
            bytes[offset + 2] = (value ushr 16).toByte()
            bytes[offset + 3] = (value ushr 24).toByte()
        }

        /**
         * Reverses writeIntLittleEndian, but takes offset before bytes. Each byte is masked with
         * 0xff because Byte.toInt() sign-extends: 0x80 would otherwise become 0xFFFFFF80 and
         * overwrite the higher bytes. The byte shifted by 24 supplies the sign, so four 0xFF bytes
         * read back as -1.
         */
        @JvmStatic
        fun readIntLittleEndian(
            offset: Int,
            bytes: ByteArray,
        ): Int {
            val low = bytes[offset].toInt() and 0xff
            val lowerThree =
                ((bytes[offset + 1].toInt() and 0xff) shl 8) or low or ((bytes[offset + 2].toInt() and 0xff) shl 16)
            return ((bytes[offset + 3].toInt() and 0xff) shl 24) or lowerThree
        }

        /**
         * Routes one IAP key and value by the ordinal that OrdinalHelper.ordinalOf returns for
         * getParameterType(key). Ordinal 0 puts the value only in the Bundle, 1 only in
         * operationalData under IAPParameters, and 2 in both; any other ordinal adds nothing. Both
         * containers must already exist; addIapParameterToPair is the form that creates them.
         */
        @JvmStatic
        fun addIapParameter(
            key: String,
            value: String,
            customEventsParams: Bundle,
            operationalData: OperationalData,
        ) {
            val type = OperationalDataType.IAPParameters
            when (OrdinalHelper.ordinalOf(getParameterType(key))) {
                0 -> customEventsParams.putCharSequence(key, value)
                1 -> operationalData.put(type, key, value)
                2 -> {
                    operationalData.put(type, key, value)
                    customEventsParams.putCharSequence(key, value)
                }
            }
        }

        /**
         * Same routing as addIapParameter, but either container may be null. A Bundle or
         * OperationalData is created only when the chosen branch needs one. The pair always
         * returns both slots, and an untouched slot comes back exactly as passed, possibly null.
         * Callers should continue with the returned objects rather than their own arguments.
         */
        @JvmStatic
        fun addIapParameterToPair(
            key: String,
            value: String,
            bundle: Bundle?,
            operationalData: OperationalData?,
        ): Pair<Bundle?, OperationalData?> {
            val type = OperationalDataType.IAPParameters
            var params = bundle
            var data = operationalData
            when (OrdinalHelper.ordinalOf(getParameterType(key))) {
                0 -> {
                    if (params == null) {
                        params = Bundle()
                    }
                    params.putCharSequence(key, value)
                }
                1 -> {
                    if (data == null) {
                        data = OperationalData()
                    }
                    data.put(type, key, value)
                }
                2 -> {
                    if (data == null) {
                        data = OperationalData()
                    }
                    if (params == null) {
                        params = Bundle()
                    }
                    data.put(type, key, value)
                    params.putCharSequence(key, value)
                }
            }
            return Pair(params, data)
        }

        /**
         * Derives a K0_2 value from a view's alpha and visibility. Examples: alpha 0 with VISIBLE
         * gives INVISIBLE; alpha 0.5 with GONE gives GONE; alpha 0 with GONE gives GONE; alpha 1
         * with INVISIBLE gives INVISIBLE. A visibility outside the three View constants throws
         * IllegalArgumentException naming the value.
         */
        @JvmStatic
        fun getViewState(view: View): K0_2 {
            val alpha = view.alpha
            var state = K0_2.INVISIBLE
            // The condition is false only for a fully transparent VISIBLE view. In that case state
            // keeps its INVISIBLE default and the when is not reached.
            if (alpha != 0.0f || view.visibility != View.VISIBLE) {
                when (val visibility = view.visibility) {
                    View.VISIBLE -> state = K0_2.VISIBLE
                    View.INVISIBLE -> {}
                    View.GONE -> state = K0_2.GONE
                    else -> throw IllegalArgumentException(StringHelpers.appendInt(visibility, "Unknown visibility "))
                }
            }
            return state
        }

        /**
         * Adds a score for each series according to type_serie, then multiplies the total by 70.
         * Types 0 and 4 add value1 / 60 when value1 is positive and 1/6 otherwise. Type 1 adds
         * value1 / 3600 × 10, type 2 adds value1 / 60 × 10, and type 3 adds 1/6 per series
         * whatever its value. Any other type adds nothing. Example: type 0 with series 12 and 0
         * gives 0.2 + 0.1667, times 70, about 25.7.
         */
        @JvmStatic
        fun estimateCalories(arrayList: ArrayList<*>): Float {
            var total = 0.0f
            for (item in arrayList) {
                // Each element is cast to WorkoutExercise, so any other element throws
                // ClassCastException. An empty list returns 0.
                val exercise = item as WorkoutExercise
                when (exercise.type_serie) {
                    0 -> {
                        for (serie in WorkoutExerciseSerie.getListSeries(exercise.list_series)) {
                            if (serie.value1 > 0.0f) {
                                // 0.0011111111 × 15 is 1/60. The continue skips the flat 1/6
                                // below, so a positive value1 adds value1 / 60 and a zero or
                                // negative one adds 1/6.
                                total += serie.value1 * 0.0011111111f * 15.0f
                                continue
                            }
                            total += 0.16666667f
                        }
                    }
                    1 -> {
                        for (serie in WorkoutExerciseSerie.getListSeries(exercise.list_series)) {
                            if (serie.value1 > 0.0f) {
                                // Example: 1800 adds 1800 / 3600 × 10 = 5 before the final
                                // scaling. Unlike types 0 and 4, a zero or negative value1 adds
                                // nothing here.
                                total += serie.value1 / 60.0f / 60.0f * 10.0f
                            }
                        }
                    }
                    2 -> {
                        for (serie in WorkoutExerciseSerie.getListSeries(exercise.list_series)) {
                            if (serie.value1 > 0.0f) {
                                total += serie.value1 / 60.0f * 10.0f
                            }
                        }
                    }
                    3 -> {
                        total += WorkoutExerciseSerie.getListSeries(exercise.list_series).size * 0.16666667f
                    }
                    4 -> {
                        for (serie in WorkoutExerciseSerie.getListSeries(exercise.list_series)) {
                            if (serie.value1 > 0.0f) {
                                total += serie.value1 * 0.0011111111f * 15.0f
                                continue
                            }
                            total += 0.16666667f
                        }
                    }
                }
            }
            // Scaling by 70 happens once, on the whole sum. For example, a single type 2 series of
            // 30 adds 5, and 5 × 70 gives 350.
            return total * 70.0f
        }

        /** The name WorkoutDayAdapter calls estimateCalories by (it shows the value in kcal). */
        @JvmStatic
        fun calculateTotalTime(arrayList: ArrayList<*>): Float = estimateCalories(arrayList)

        // Estimated workout length in minutes, including rest between series
        @JvmStatic
        fun estimateDurationMinutes(arrayList: ArrayList<*>): Int {
            // Adds up seconds. TIPO_UNIDADE_CARGA_REP and TIPO_UNIDADE_REP add value1 × 4,
            // TIPO_UNIDADE_TEMPO_SEG adds value1, TIPO_UNIDADE_TEMPO_MIN adds value1 × 60, and
            // TIPO_UNIDADE_CARGA adds 30 per series. Only positive values count, except for the
            // flat 30. Example: a TIPO_UNIDADE_REP exercise with three series of 10 and rest_time
            // 0 gives 120 + 180 = 300 seconds, returned as 5.
            var seconds = 0.0f
            for (item in arrayList) {
                val exercise = item as WorkoutExercise
                val typeSerie = exercise.type_serie
                if (typeSerie == Exercicio.TIPO_UNIDADE_CARGA_REP) {
                    for (serie in WorkoutExerciseSerie.getListSeries(exercise.list_series)) {
                        if (serie.value1 > 0.0f) {
                            seconds += serie.value1 * 4
                        }
                    }
                } else if (typeSerie == Exercicio.TIPO_UNIDADE_REP) {
                    for (serie in WorkoutExerciseSerie.getListSeries(exercise.list_series)) {
                        if (serie.value1 > 0.0f) {
                            seconds += serie.value1 * 4
                        }
                    }
                } else if (typeSerie == Exercicio.TIPO_UNIDADE_TEMPO_SEG) {
                    for (serie in WorkoutExerciseSerie.getListSeries(exercise.list_series)) {
                        if (serie.value1 > 0.0f) {
                            seconds += serie.value1
                        }
                    }
                } else if (typeSerie == Exercicio.TIPO_UNIDADE_TEMPO_MIN) {
                    for (serie in WorkoutExerciseSerie.getListSeries(exercise.list_series)) {
                        if (serie.value1 > 0.0f) {
                            seconds += serie.value1 * 60
                        }
                    }
                } else if (typeSerie == Exercicio.TIPO_UNIDADE_CARGA) {
                    seconds += (WorkoutExerciseSerie.getListSeries(exercise.list_series).size * 30).toFloat()
                }
                // Rest is added for every exercise, including one whose type matched no branch
                // above: rest_time × series count, or 60 per series when rest_time is 0 or
                // negative. The series list is parsed again here to get the count.
                val size = WorkoutExerciseSerie.getListSeries(exercise.list_series).size
                seconds +=
                    if (exercise.rest_time <= 0L) {
                        (size * 60).toFloat()
                    } else {
                        (exercise.rest_time * size).toFloat()
                    }
            }
            // toInt() truncates toward zero, so 359 seconds (5.98 minutes) returns 5 and anything
            // under 60 seconds returns 0.
            return (seconds / 60.0f).toInt()
        }

        /**
         * Accepts only the indexes of existing elements, 0 to size - 1. With size 3, index 3
         * throws. The message is built by InlineHelpers.concatTwoInts from the index and the size.
         */
        @JvmStatic
        fun checkElementIndex(
            index: Int,
            size: Int,
        ) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(InlineHelpers.concatTwoInts(index, size, "index: ", ", size: "))
            }
        }

        /**
         * Accepts 0 through size, where size is the position just past the last element. With size
         * 3, index 3 passes and 4 throws. With size 0, only index 0 passes.
         */
        @JvmStatic
        fun checkPositionIndex(
            index: Int,
            size: Int,
        ) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(InlineHelpers.concatTwoInts(index, size, "index: ", ", size: "))
            }
        }

        /**
         * Bounds are checked before order. fromIndex 5, toIndex 2, size 10 gives
         * IllegalArgumentException, while fromIndex -1 gives IndexOutOfBoundsException even when
         * toIndex is smaller. Equal indexes pass as an empty range. A fromIndex above size is
         * caught either by toIndex > size or by fromIndex > toIndex.
         */
        @JvmStatic
        fun checkRangeIndexes(
            fromIndex: Int,
            toIndex: Int,
            size: Int,
        ) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    MixedHelpers.rangeMessage(fromIndex, "fromIndex: ", toIndex, ", toIndex: ", ", size: ")
                        .append(size)
                        .toString(),
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(InlineHelpers.concatTwoInts(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }
        }

        /**
         * CustomCalendar calls this on its sized container with RoundedShapes.rounded(8f).
         * Modifier and shape go to the graphics helper, and all other arguments are fixed here.
         */
        @JvmStatic
        fun clipToShape(
            modifier: Modifier,
            shape: Shape,
        ): Modifier = androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)

        /**
         * Uses reflection to clear the mUnthemedEntries LongSparseArray of a platform
         * ThemedResourceCache object. The class and the field are each looked up only once. Their
         * Fetched flags are set whether or not the lookup worked, so a failed lookup is logged
         * once and every later call returns early. An IllegalAccessException while reading is
         * logged, and nothing is cleared.
         */
        @JvmStatic
        fun flushThemedResourceCache(cache: Any?) {
            if (!themedResourceCacheClassFetched) {
                try {
                    themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
                } catch (cause: ClassNotFoundException) {
                    Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", cause)
                }
                // Set outside the try so that, after a ClassNotFoundException, later calls return
                // at the elvis below instead of calling Class.forName again.
                themedResourceCacheClassFetched = true
            }
            val cacheClass = themedResourceCacheClass ?: return
            if (!unthemedEntriesFieldFetched) {
                try {
                    val field = cacheClass.getDeclaredField("mUnthemedEntries")
                    unthemedEntriesField = field
                    // setAccessible(true) lets Field.get read the field even if it is not public.
                    // If getDeclaredField throws, unthemedEntriesField stays null and every call
                    // returns at the next elvis.
                    field.isAccessible = true
                } catch (cause: NoSuchFieldException) {
                    Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", cause)
                }
                unthemedEntriesFieldFetched = true
            }
            val field = unthemedEntriesField ?: return
            val entries =
                try {
                    // If the cache holds a null array, entries is null and clear() is skipped
                    // through the safe call.
                    field.get(cache) as LongSparseArray<*>?
                } catch (cause: IllegalAccessException) {
                    Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", cause)
                    null
                }
            entries?.clear()
        }

        // Slab test: returns the entry and exit distances along the direction
        @JvmStatic
        fun intersectBox(
            box: BoundingBox,
            origin: FloatArray,
            direction: FloatArray,
        ): FloatArray {
            // For each axis, offset / direction gives the distance to the min plane and to the max
            // plane; min and max order the pair whatever the sign of the ray. Entry is the largest
            // near value and exit the smallest far value, and a hit means entry ≤ exit. Example:
            // box (0,0,0) to (1,1,1), origin (-1,0.5,0.5), direction (1,0,0). x gives 1 and 2, y
            // and z divide by 0 into ∓Infinity, so the result is [1, 2].
            val minOffset = VectorMath.subtract(box.min, origin)
            val minDistances =
                floatArrayOf(minOffset[0] / direction[0], minOffset[1] / direction[1], minOffset[2] / direction[2])
            val maxOffset = VectorMath.subtract(box.max, origin)
            val maxDistances =
                floatArrayOf(maxOffset[0] / direction[0], maxOffset[1] / direction[1], maxOffset[2] / direction[2])
            val near =
                floatArrayOf(
                    Math.min(minDistances[0], maxDistances[0]),
                    Math.min(minDistances[1], maxDistances[1]),
                    Math.min(minDistances[2], maxDistances[2]),
                )
            val far =
                floatArrayOf(
                    Math.max(minDistances[0], maxDistances[0]),
                    Math.max(minDistances[1], maxDistances[1]),
                    Math.max(minDistances[2], maxDistances[2]),
                )
            return floatArrayOf(
                Math.max(Math.max(near[0], near[1]), near[2]),
                Math.min(Math.min(far[0], far[1]), far[2]),
            )
        }

        /**
         * Chooses the event name by the enum constant's position, not by the constant itself.
         * Reordering the enum changes which name each constant gets. Ordinals 0 to 18 are mapped,
         * and any other throws NoWhenBranchMatchedException, which logFirebaseEvent lets
         * propagate.
         */
        @JvmStatic
        fun getEventName(firebaseEvent: OnboardingEvent): String =
            when (firebaseEvent.ordinal) {
                0 -> "start_onbording"
                1 -> "onboarding_body_info_screen"
                2 -> "onboarding_experience_screen"
                3 -> "onboarding_goal_screen"
                4 -> "workout_place_screen"
                5 -> "target_muscles_screen"
                6 -> "workout_days_screen"
                7 -> "workout_time_screen"
                8 -> "notification_screen"
                9 -> "frequency_cardio_screen"
                10 -> "onboarding_gender_screen"
                11 -> "onboarding_born_date_screen"
                12 -> "onboarding_weight_screen"
                13 -> "onboarding_height_screen"
                14 -> "onboarding_goal_weight_screen"
                15 -> "onboarding_styles_exercise_view_screen"
                16 -> "onboarding_edit_user_workout_days_screen"
                17 -> "onboarding_user_workout_plan_name_screen"
                18 -> "onboarding_workout_creation_type_screen"
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * Looks in operationalData's IAPParameters map first, then falls back to the Bundle's
         * CharSequence for the key. A null from the map, whether the key is absent or holds null,
         * also falls back. The result is null when neither source has a value, including when both
         * arguments are null.
         */
        @JvmStatic
        fun getIapParameter(
            key: String,
            bundle: Bundle?,
            operationalData: OperationalData?,
        ): Any? {
            val type = OperationalDataType.IAPParameters
            var value: Any? = null
            if (operationalData != null) {
                val params = operationalData.params
                if (params.containsKey(type)) {
                    @Suppress("UNCHECKED_CAST")
                    val map = params[type] as Map<String, Any?>?
                    value = map?.get(key)
                }
            }
            val bundleValue = bundle?.getCharSequence(key)
            return value ?: bundleValue
        }

        /**
         * Returns 2 when the key is in the first set registered for IAPParameters in
         * OperationalData.parameterSets, and 3 when it is only in the second. Otherwise it returns
         * 1, including when no sets are registered. A key listed in both sets gets 2 because the
         * first set is checked first. The add methods pass this result to OrdinalHelper.ordinalOf
         * to choose a branch.
         */
        @JvmStatic
        fun getParameterType(parameter: String): Int {
            val type = OperationalDataType.IAPParameters
            val parameterSets = OperationalData.parameterSets
            val firstSet = parameterSets[type]?.first
            val secondSet = parameterSets[type]?.second
            if (firstSet != null && firstSet.contains(parameter)) {
                return 2
            }
            if (secondSet != null && secondSet.contains(parameter)) {
                return 3
            }
            return 1
        }

        /**
         * Builds a fixed WorkoutProgram with SIX_DAYS, BACK and six PlanLevel entries in order.
         * Each workout's exercises come from ExercisePlanner.pickExercises, called with a
         * MuscleGroup, a count, a TrainingStyle and an Intensity. The integer constants are passed
         * through unchanged. Each PlanWorkout receives its weekdays as a new ArrayList.
         */
        @JvmStatic
        fun createDefaultWorkoutProgram(): WorkoutProgram {
            val sixDays = DaysPerWeek.SIX_DAYS
            val focusTag = MuscleFocusTag.BACK
            val shortPeriod = PlanPeriod.PERIOD_2_4_WEEKS
            val low = Intensity.LOW
            val beginnerBackDay = ArrayList<Any>()
            val back = MuscleGroup.GROUP_BACK
            val beginner = TrainingStyle.BEGINNER
            beginnerBackDay.addAll(ExercisePlanner.pickExercises(back, 3, beginner, low))
            val biceps = MuscleGroup.GROUP_BICEPS
            beginnerBackDay.addAll(ExercisePlanner.pickExercises(biceps, 2, beginner, low))
            val wednesday = WeekDay.WEDNESDAY
            val saturday = WeekDay.SATURDAY
            // Workouts in levels one and two take Random.nextInt().toString() as their id.
            // Workouts in levels three to six use IdGenerator.newId().
            val beginnerBack =
                PlanWorkout(Random.nextInt().toString(), 2132023820, arrayListOf(wednesday, saturday), beginnerBackDay)
            val beginnerChestDay = ArrayList<Any>()
            val chest = MuscleGroup.GROUP_CHEST
            beginnerChestDay.addAll(ExercisePlanner.pickExercises(chest, 3, beginner, low))
            val triceps = MuscleGroup.GROUP_TRICEPS
            beginnerChestDay.addAll(ExercisePlanner.pickExercises(triceps, 1, beginner, low))
            val shoulders = MuscleGroup.GROUP_SHOULDERS
            beginnerChestDay.addAll(ExercisePlanner.pickExercises(shoulders, 1, beginner, low))
            val tuesday = WeekDay.TUESDAY
            val friday = WeekDay.FRIDAY
            val beginnerChest =
                PlanWorkout(Random.nextInt().toString(), 2132023821, arrayListOf(tuesday, friday), beginnerChestDay)
            val beginnerLegDay = ArrayList<Any>()
            val leg = MuscleGroup.GROUP_LEG
            beginnerLegDay.addAll(ExercisePlanner.pickExercises(leg, 3, beginner, low))
            val calves = MuscleGroup.GROUP_CALVES
            beginnerLegDay.addAll(ExercisePlanner.pickExercises(calves, 1, beginner, low))
            val abs = MuscleGroup.GROUP_ABS
            beginnerLegDay.addAll(ExercisePlanner.pickExercises(abs, 2, beginner, low))
            val monday = WeekDay.MONDAY
            val thursday = WeekDay.THURSDAY
            // Level one uses PERIOD_2_4_WEEKS and LOW, with every pick BEGINNER at LOW. GROUP_BACK
            // 3 + GROUP_BICEPS 2 fall on Wednesday and Saturday. GROUP_CHEST 3 + GROUP_TRICEPS 1 +
            // GROUP_SHOULDERS 1 fall on Tuesday and Friday. GROUP_LEG 3 + GROUP_CALVES 1 +
            // GROUP_ABS 2 fall on Monday and Thursday.
            val levelOne =
                PlanLevel(
                    2132023856,
                    2132023850,
                    shortPeriod,
                    low,
                    arrayListOf(
                        beginnerBack,
                        beginnerChest,
                        PlanWorkout(Random.nextInt().toString(), 2132023822, arrayListOf(monday, thursday), beginnerLegDay),
                    ),
                )

            // Level two keeps the level-one weekday pairs, BEGINNER and level intensity LOW. It
            // raises the counts to 7, 7 and 8, and only GROUP_BACK and GROUP_CHEST are picked at
            // MEDIUM.
            val mediumBackDay = ArrayList<Any>()
            val medium = Intensity.MEDIUM
            mediumBackDay.addAll(ExercisePlanner.pickExercises(back, 4, beginner, medium))
            mediumBackDay.addAll(ExercisePlanner.pickExercises(biceps, 3, beginner, low))
            val mediumBack =
                PlanWorkout(Random.nextInt().toString(), 2132023823, arrayListOf(wednesday, saturday), mediumBackDay)
            val mediumChestDay = ArrayList<Any>()
            mediumChestDay.addAll(ExercisePlanner.pickExercises(chest, 3, beginner, medium))
            mediumChestDay.addAll(ExercisePlanner.pickExercises(triceps, 2, beginner, low))
            mediumChestDay.addAll(ExercisePlanner.pickExercises(shoulders, 2, beginner, low))
            val mediumChest =
                PlanWorkout(Random.nextInt().toString(), 2132023824, arrayListOf(tuesday, friday), mediumChestDay)
            val mediumLegDay = ArrayList<Any>()
            mediumLegDay.addAll(ExercisePlanner.pickExercises(leg, 3, beginner, low))
            mediumLegDay.addAll(ExercisePlanner.pickExercises(calves, 2, beginner, low))
            mediumLegDay.addAll(ExercisePlanner.pickExercises(abs, 3, beginner, low))
            val levelTwo =
                PlanLevel(
                    2132023857,
                    2132023851,
                    shortPeriod,
                    low,
                    arrayListOf(
                        mediumBack,
                        mediumChest,
                        PlanWorkout(Random.nextInt().toString(), 2132023825, arrayListOf(monday, thursday), mediumLegDay),
                    ),
                )

            // Level three switches to HIGH_LOAD at MEDIUM, with one weekday per workout. Legs are
            // on Monday, chest and abs on Tuesday, biceps and forearms on Wednesday, leg, glutes
            // and calves on Thursday, and back, traps and abs on Friday. Triceps and shoulders are
            // also placed on Wednesday. The level period is PERIOD_2_4_WEEKS.
            val heavyLegDay = ArrayList<Any>()
            val highLoad = TrainingStyle.HIGH_LOAD
            heavyLegDay.addAll(ExercisePlanner.pickExercises(leg, 3, highLoad, medium))
            val legLateral = MuscleGroup.GROUP_LEG_LAT
            heavyLegDay.addAll(ExercisePlanner.pickExercises(legLateral, 2, highLoad, medium))
            heavyLegDay.addAll(ExercisePlanner.pickExercises(calves, 2, highLoad, medium))
            val heavyLeg = PlanWorkout(IdGenerator.newId(), 2132023826, arrayListOf(monday), heavyLegDay)
            val heavyChestDay = ArrayList<Any>()
            heavyChestDay.addAll(ExercisePlanner.pickExercises(chest, 4, highLoad, medium))
            heavyChestDay.addAll(ExercisePlanner.pickExercises(abs, 3, highLoad, medium))
            val heavyChest = PlanWorkout(IdGenerator.newId(), 2132023827, arrayListOf(tuesday), heavyChestDay)
            val heavyArmsDay = ArrayList<Any>()
            heavyArmsDay.addAll(ExercisePlanner.pickExercises(biceps, 3, highLoad, medium))
            val forearms = MuscleGroup.GROUP_FOREARMS
            heavyArmsDay.addAll(ExercisePlanner.pickExercises(forearms, 2, highLoad, medium))
            val heavyArms = PlanWorkout(IdGenerator.newId(), 2132023828, arrayListOf(wednesday), heavyArmsDay)
            val heavyGlutesDay = ArrayList<Any>()
            heavyGlutesDay.addAll(ExercisePlanner.pickExercises(leg, 3, highLoad, medium))
            val glutes = MuscleGroup.GROUP_GLUTEOS
            heavyGlutesDay.addAll(ExercisePlanner.pickExercises(glutes, 2, highLoad, medium))
            heavyGlutesDay.addAll(ExercisePlanner.pickExercises(calves, 2, highLoad, medium))
            val heavyGlutes = PlanWorkout(IdGenerator.newId(), 2132023829, arrayListOf(thursday), heavyGlutesDay)
            val heavyBackDay = ArrayList<Any>()
            heavyBackDay.addAll(ExercisePlanner.pickExercises(back, 3, highLoad, medium))
            val traps = MuscleGroup.GROUP_TRAPS
            heavyBackDay.addAll(ExercisePlanner.pickExercises(traps, 2, highLoad, medium))
            heavyBackDay.addAll(ExercisePlanner.pickExercises(abs, 2, highLoad, medium))
            val heavyBack = PlanWorkout(IdGenerator.newId(), 2132023830, arrayListOf(friday), heavyBackDay)
            val heavyShouldersDay = ArrayList<Any>()
            heavyShouldersDay.addAll(ExercisePlanner.pickExercises(triceps, 3, highLoad, medium))
            heavyShouldersDay.addAll(ExercisePlanner.pickExercises(shoulders, 3, highLoad, medium))
            val levelThree =
                PlanLevel(
                    2132023858,
                    2132023852,
                    shortPeriod,
                    medium,
                    arrayListOf(
                        heavyLeg,
                        heavyChest,
                        heavyArms,
                        heavyGlutes,
                        heavyBack,
                        PlanWorkout(IdGenerator.newId(), 2132023831, arrayListOf(wednesday), heavyShouldersDay),
                    ),
                )

            // Level four keeps level three's weekday layout, period and MEDIUM level intensity.
            // The first group of each day is picked with PIRAMIDE, at MEDIUM for the two leg days
            // and HIGH otherwise. The rest use HIGH_LOAD at MEDIUM or HIGH.
            val pyramidLegDay = ArrayList<Any>()
            val pyramid = TrainingStyle.PIRAMIDE
            pyramidLegDay.addAll(ExercisePlanner.pickExercises(leg, 3, pyramid, medium))
            val high = Intensity.HIGH
            pyramidLegDay.addAll(ExercisePlanner.pickExercises(legLateral, 2, highLoad, high))
            pyramidLegDay.addAll(ExercisePlanner.pickExercises(calves, 2, highLoad, medium))
            val pyramidLeg = PlanWorkout(IdGenerator.newId(), 2132023832, arrayListOf(monday), pyramidLegDay)
            val pyramidChestDay = ArrayList<Any>()
            pyramidChestDay.addAll(ExercisePlanner.pickExercises(chest, 4, pyramid, high))
            pyramidChestDay.addAll(ExercisePlanner.pickExercises(abs, 3, highLoad, medium))
            val pyramidChest = PlanWorkout(IdGenerator.newId(), 2132023833, arrayListOf(tuesday), pyramidChestDay)
            val pyramidArmsDay = ArrayList<Any>()
            pyramidArmsDay.addAll(ExercisePlanner.pickExercises(biceps, 3, pyramid, high))
            pyramidArmsDay.addAll(ExercisePlanner.pickExercises(forearms, 2, highLoad, medium))
            val pyramidArms = PlanWorkout(IdGenerator.newId(), 2132023834, arrayListOf(wednesday), pyramidArmsDay)
            val pyramidGlutesDay = ArrayList<Any>()
            pyramidGlutesDay.addAll(ExercisePlanner.pickExercises(leg, 3, pyramid, medium))
            pyramidGlutesDay.addAll(ExercisePlanner.pickExercises(glutes, 2, highLoad, high))
            pyramidGlutesDay.addAll(ExercisePlanner.pickExercises(calves, 2, highLoad, medium))
            val pyramidGlutes = PlanWorkout(IdGenerator.newId(), 2132023835, arrayListOf(thursday), pyramidGlutesDay)
            val pyramidBackDay = ArrayList<Any>()
            pyramidBackDay.addAll(ExercisePlanner.pickExercises(back, 3, pyramid, high))
            pyramidBackDay.addAll(ExercisePlanner.pickExercises(traps, 2, highLoad, medium))
            pyramidBackDay.addAll(ExercisePlanner.pickExercises(abs, 3, highLoad, medium))
            val pyramidBack = PlanWorkout(IdGenerator.newId(), 2132023836, arrayListOf(friday), pyramidBackDay)
            val pyramidShouldersDay = ArrayList<Any>()
            pyramidShouldersDay.addAll(ExercisePlanner.pickExercises(triceps, 3, pyramid, high))
            pyramidShouldersDay.addAll(ExercisePlanner.pickExercises(shoulders, 3, highLoad, medium))
            val levelFour =
                PlanLevel(
                    2132023859,
                    2132023853,
                    shortPeriod,
                    medium,
                    arrayListOf(
                        pyramidLeg,
                        pyramidChest,
                        pyramidArms,
                        pyramidGlutes,
                        pyramidBack,
                        PlanWorkout(IdGenerator.newId(), 2132023837, arrayListOf(wednesday), pyramidShouldersDay),
                    ),
                )

            // From here PERIOD_4_8_WEEKS is used. In level five every pick is HIGH. The first
            // group of each day is picked with PIRAMIDE, and counts rise to 4 for leg, biceps,
            // back and triceps and to 5 for chest.
            val longPeriod = PlanPeriod.PERIOD_4_8_WEEKS
            val intenseLegDay = ArrayList<Any>()
            intenseLegDay.addAll(ExercisePlanner.pickExercises(leg, 4, pyramid, high))
            intenseLegDay.addAll(ExercisePlanner.pickExercises(legLateral, 2, highLoad, high))
            intenseLegDay.addAll(ExercisePlanner.pickExercises(calves, 2, highLoad, high))
            val intenseLeg = PlanWorkout(IdGenerator.newId(), 2132023838, arrayListOf(monday), intenseLegDay)
            val intenseChestDay = ArrayList<Any>()
            intenseChestDay.addAll(ExercisePlanner.pickExercises(chest, 5, pyramid, high))
            intenseChestDay.addAll(ExercisePlanner.pickExercises(abs, 3, highLoad, high))
            val intenseChest = PlanWorkout(IdGenerator.newId(), 2132023839, arrayListOf(tuesday), intenseChestDay)
            val intenseArmsDay = ArrayList<Any>()
            intenseArmsDay.addAll(ExercisePlanner.pickExercises(biceps, 4, pyramid, high))
            intenseArmsDay.addAll(ExercisePlanner.pickExercises(forearms, 2, highLoad, high))
            val intenseArms = PlanWorkout(IdGenerator.newId(), 2132023840, arrayListOf(wednesday), intenseArmsDay)
            val intenseGlutesDay = ArrayList<Any>()
            intenseGlutesDay.addAll(ExercisePlanner.pickExercises(leg, 4, pyramid, high))
            intenseGlutesDay.addAll(ExercisePlanner.pickExercises(glutes, 2, highLoad, high))
            intenseGlutesDay.addAll(ExercisePlanner.pickExercises(calves, 2, highLoad, high))
            val intenseGlutes = PlanWorkout(IdGenerator.newId(), 2132023841, arrayListOf(thursday), intenseGlutesDay)
            val intenseBackDay = ArrayList<Any>()
            intenseBackDay.addAll(ExercisePlanner.pickExercises(back, 4, pyramid, high))
            intenseBackDay.addAll(ExercisePlanner.pickExercises(traps, 2, highLoad, high))
            intenseBackDay.addAll(ExercisePlanner.pickExercises(abs, 3, highLoad, high))
            val intenseBack = PlanWorkout(IdGenerator.newId(), 2132023842, arrayListOf(friday), intenseBackDay)
            val intenseShouldersDay = ArrayList<Any>()
            intenseShouldersDay.addAll(ExercisePlanner.pickExercises(triceps, 4, pyramid, high))
            intenseShouldersDay.addAll(ExercisePlanner.pickExercises(shoulders, 3, highLoad, high))
            val levelFive =
                PlanLevel(
                    2132023860,
                    2132023854,
                    longPeriod,
                    high,
                    arrayListOf(
                        intenseLeg,
                        intenseChest,
                        intenseArms,
                        intenseGlutes,
                        intenseBack,
                        PlanWorkout(IdGenerator.newId(), 2132023843, arrayListOf(wednesday), intenseShouldersDay),
                    ),
                )

            // Level six mixes SUPER_SERIE, PIRAMIDE and HIGH_LOAD, all at HIGH. SUPER_SERIE drives
            // the leg, chest, biceps, back and forearm picks and the shoulder picks; PIRAMIDE
            // drives glutes, traps and triceps.
            val superSetLegDay = ArrayList<Any>()
            val superSet = TrainingStyle.SUPER_SERIE
            superSetLegDay.addAll(ExercisePlanner.pickExercises(leg, 4, superSet, high))
            superSetLegDay.addAll(ExercisePlanner.pickExercises(legLateral, 2, highLoad, high))
            superSetLegDay.addAll(ExercisePlanner.pickExercises(calves, 2, highLoad, high))
            val superSetLeg = PlanWorkout(IdGenerator.newId(), 2132023844, arrayListOf(monday), superSetLegDay)
            val superSetChestDay = ArrayList<Any>()
            superSetChestDay.addAll(ExercisePlanner.pickExercises(chest, 5, superSet, high))
            superSetChestDay.addAll(ExercisePlanner.pickExercises(abs, 3, highLoad, high))
            val superSetChest = PlanWorkout(IdGenerator.newId(), 2132023845, arrayListOf(tuesday), superSetChestDay)
            val superSetArmsDay = ArrayList<Any>()
            superSetArmsDay.addAll(ExercisePlanner.pickExercises(biceps, 4, superSet, high))
            superSetArmsDay.addAll(ExercisePlanner.pickExercises(forearms, 3, superSet, high))
            val superSetArms = PlanWorkout(IdGenerator.newId(), 2132023846, arrayListOf(wednesday), superSetArmsDay)
            val superSetGlutesDay = ArrayList<Any>()
            superSetGlutesDay.addAll(ExercisePlanner.pickExercises(leg, 4, superSet, high))
            superSetGlutesDay.addAll(ExercisePlanner.pickExercises(glutes, 2, pyramid, high))
            superSetGlutesDay.addAll(ExercisePlanner.pickExercises(calves, 2, highLoad, high))
            val superSetGlutes = PlanWorkout(IdGenerator.newId(), 2132023847, arrayListOf(thursday), superSetGlutesDay)
            val superSetBackDay = ArrayList<Any>()
            superSetBackDay.addAll(ExercisePlanner.pickExercises(back, 4, superSet, high))
            superSetBackDay.addAll(ExercisePlanner.pickExercises(traps, 2, pyramid, high))
            superSetBackDay.addAll(ExercisePlanner.pickExercises(abs, 3, highLoad, high))
            val superSetBack = PlanWorkout(IdGenerator.newId(), 2132023848, arrayListOf(friday), superSetBackDay)
            val superSetShouldersDay = ArrayList<Any>()
            superSetShouldersDay.addAll(ExercisePlanner.pickExercises(triceps, 4, pyramid, high))
            superSetShouldersDay.addAll(ExercisePlanner.pickExercises(shoulders, 3, superSet, high))
            // List order is level order, one to six. The sixth PlanLevel is built inline with
            // PERIOD_4_8_WEEKS and HIGH.
            val levels =
                arrayListOf(
                    levelOne,
                    levelTwo,
                    levelThree,
                    levelFour,
                    levelFive,
                    PlanLevel(
                        2132023861,
                        2132023855,
                        longPeriod,
                        high,
                        arrayListOf(
                            superSetLeg,
                            superSetChest,
                            superSetArms,
                            superSetGlutes,
                            superSetBack,
                            PlanWorkout(IdGenerator.newId(), 2132023849, arrayListOf(wednesday), superSetShouldersDay),
                        ),
                    ),
                )
            return WorkoutProgram(2132024401, 2132024354, sixDays, focusTag, levels)
        }

        /**
         * True only when the descriptor is a companion object and its enclosing class id is listed
         * in CompanionObjectMapping.classIds. A descriptor whose class id is null is looked up
         * with a null outer id.
         */
        @JvmStatic
        fun isMappedIntrinsicCompanionObject(classDescriptor: ClassDescriptor): Boolean {
            if (DescriptorUtils.isCompanionObject(classDescriptor)) {
                val classIds = CompanionObjectMapping.classIds
                val classId = DescriptorClassIds.getClassId(classDescriptor)
                if (classIds.contains(classId?.outerClassId)) {
                    return true
                }
            }
            return false
        }

        // True for an attached node whose parent is not attached, or whose layout delegate is pending
        @JvmStatic
        fun isOwnerRoot(node: LayoutNode): Boolean {
            // A node with no owner returns false even if its parent is missing; parentNode() is
            // only called once owner is non-null.
            if (node.owner != null) {
                val parent = node.parentNode()
                if (parent?.owner == null || node.layoutDelegate.pending) {
                    return true
                }
            }
            return false
        }
    }
}
