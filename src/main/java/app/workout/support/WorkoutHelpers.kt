/*
 * Holds an abstract callback base for member descriptors plus a companion of static Android
 * helpers that share almost no state. Directional rectangle tests take Android's focus constants
 * (17 left, 33 up, 66 right, 130 down), and isBetterCandidate builds on isOverlapping and
 * getEdgeDistance. buildSeriesSummary formats exercise series into styled text using separator and
 * roundToOneDecimal. getDrawableCompat and loadDrawableWithTheme2 share the volatile
 * glideAvailable flag, which turns one loader path off for the rest of the process. The other
 * helpers cover reflection lookups guarded by CrashGuard, PDF border merging, a Compose list entry
 * point and a built-in five-phase workout plan.
 */
package app.workout.support

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.runtime.Composer
import app.animation.AnimationDefaults
import app.animation.Node
import app.animation.StateInitializer
import app.util7.CollectionHelpers
import goals.GoalTagFormatter
import app.holder3.ThemedContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver
import app.os.HandlerFactory
import app.random.RandomSource
import app.reflect.MemberDescriptor
import app.res.DrawableLoader
import app.res.ResourceCache
import app.saveable.Saveables
import androidx.compose.foundation.gestures.FlingBehavior
import app.state.StateSnapshot
import app.net.TabsConnectivityHolder
import app.units.WeightUnitProvider
import crashguard.CrashGuard
import androidx.core.content.ContextCompat as ColorResolver
import app.workout.builder.ExerciseSlots
import app.workout.generator.GeneratorWorkoutDay
import app.workout.generator.GeneratorWorkoutDivision
import app.workout.generator.GeneratorWorkoutPhase
import workouttags.UserGoalTag as TrainingGoal
import workouttags.GeneralBodyFocusTag as BodyRegion
import workouttags.WorkoutLevelTag as IntensityLevel
import workouttags.PeriodLength as PhasePeriod
import workouttags.CardioTypeTag as TrainingLocation
import workouttags.ExperienceLevel as TrainingMethod
import workouttags.WeekDayTag as WeekDay
import workouttags.DaysPerWeekTag as WorkoutFrequency
import workouttags.GroupTag as MuscleGroup
import com.itextpdf.layout.borders.Border
import com.itextpdf.layout.element.Cell
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import util.chain.ChainArrangement
import util.chain.ChainOperator

/**
 * Subclasses receive member descriptors, links between them, errors and state snapshots through
 * the abstract callbacks. The role passed to the constructor only changes how toString behaves.
 */
abstract class WorkoutHelpers(@JvmField val role: Int) {

    abstract fun visitMember(variableDescriptor: MemberDescriptor)

    abstract fun linkMembers(memberDescriptor: MemberDescriptor, overridden: MemberDescriptor)

    /**
     * The cast is unchecked and generic types are erased at runtime, so a collection holding other
     * element types is passed through unchanged. Any mismatch only shows up later, when the
     * descriptor reads an element as MemberDescriptor.
     */
    open fun setOverridden(member: MemberDescriptor, overridden: Collection<*>) {
        @Suppress("UNCHECKED_CAST")
        member.setOverriddenDescriptors(overridden as Collection<MemberDescriptor>)
    }

    abstract fun onError(type: Throwable)

    abstract fun onState(member: StateSnapshot)

    abstract fun describe(): String

    /**
     * Only instances built with role 11 print their own describe() text. Every other role falls
     * back to Any.toString, the class name plus hash code.
     */
    override fun toString(): String {
        if (role == 11) {
            return describe()
        }
        return super.toString()
    }

    companion object {

        const val unusedIntA = 0
        const val unusedIntB = 0
        const val unusedIntC = 0
        const val unusedIntD = 0

        /**
         * Starts true and is only ever set to false, by getDrawableCompat when the first loader
         * path throws NoClassDefFoundError. It is volatile so a drawable call on any thread sees
         * the switch at once and skips the failing path from then on.
         */
        @Volatile
        @JvmField
        var glideAvailable: Boolean = true

        /**
         * With a null theme the context is used as it is. Otherwise it is wrapped so both the
         * theme and the theme's resource configuration apply to the lookup.
         */
        @JvmStatic
        fun loadDrawableWithTheme2(context: Context, color: Int, resources: Resources.Theme?): Drawable? {
            // themeOverride has to be assigned before applyOverrideConfiguration. Both steps work
            // on the same wrapper, which is then handed to the loader call below in place of the
            // caller's context.
            val themedContext = if (resources != null) {
                ThemedContext(context).apply {
                    themeOverride = resources
                    applyOverrideConfiguration(resources.resources.configuration)
                }
            } else {
                context
            }

            return com.bumptech.glide.e_2.x(themedContext, color)
        }

        /**
         * Gives the gap along the direction of travel between rect1's leading edge and rect2's
         * facing edge, and clamps it to 0 when the two overlap on that axis. Example: direction 66
         * (right), rect1.right = 100, rect2.left = 130 gives 30. With rect2.left = 90 the raw
         * value is -10 and the result is 0.
         */
        @JvmStatic
        fun getEdgeDistance(type: Int, rect1: Rect, rect2: Rect): Int {
            return when (type) {
                17 -> Math.max(0, rect1.left - rect2.right)
                66 -> Math.max(0, rect2.left - rect1.right)
                33 -> Math.max(0, rect1.top - rect2.bottom)
                130 -> Math.max(0, rect2.top - rect1.bottom)
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Measures the offset across the direction of travel by comparing the centres on the other
         * axis. Left and right moves compare vertical centres, and up and down moves compare
         * horizontal centres. Example: direction 17, rect1 top 0 height 100 (centre 50), rect2 top
         * 80 height 40 (centre 100) gives 50. Integer halving truncates odd heights.
         */
        @JvmStatic
        fun getCenterDistance(type: Int, rect1: Rect, rect2: Rect): Int {
            return when (type) {
                17, 66 -> Math.abs(
                    rect1.top + rect1.height() / 2
                            - (rect2.top + rect2.height() / 2)
                )

                33 -> Math.abs(
                    rect1.left + rect1.width() / 2
                            - (rect2.left + rect2.width() / 2)
                )

                130 -> Math.abs(
                    rect1.left + rect1.width() / 2
                            - (rect2.left + rect2.width() / 2)
                )

                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Only the runtime class's simple name reaches the holder. Anonymous classes have an empty
         * simple name, and two different objects of the same class give equal input.
         */
        @JvmStatic
        fun withDescription(member: Any): TabsConnectivityHolder {
            val name = member::class.java.simpleName
            return TabsConnectivityHolder(name)
        }

        /**
         * int2 is masked to its low 32 bits so a negative value cannot sign-extend over int1,
         * which sits in the high 32 bits. Example: packInts(1, -1) gives 0x00000001FFFFFFFF.
         * Without the mask the result would be -1.
         */
        @JvmStatic
        fun packInts(int1: Int, int2: Int): Long = (int2.toLong() and 0xffffffffL) or (int1.toLong() shl 32)

        /**
         * A Compose function written out with its runtime bookkeeping: changed carries three-bit
         * slots per parameter saying whether the caller already knows a value changed. The body
         * either skips, or fills in replacement values and forwards everything to c_2.a. It then
         * registers itself to run again with the same resolved values.
         */
        @JvmStatic
        fun ItemList(
            dayProvider: ChainOperator,
            parentModifier: Node,
            widthFraction: y_2,
            isTutorialMode: Boolean,
            editEnabled: b_2,
            actions: ChainArrangement,
            onRemoveSerie: FlingBehavior,
            showRemoveButton: Boolean,
            onCohereRequestError: (Any) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            var isTutorial = isTutorialMode
            var showRemove = showRemoveButton
            var theme2: Node
            var hover: y_2
            var colors: FlingBehavior

            // This start key must match endRestartGroup below and must stay constant between runs.
            // The composer matches restart groups by key, so changing it would discard remembered
            // state.
            composer.startRestartGroup(-1724297413)

            var updateChangedFlags = changed

            // Slot 0 has no caller-supplied info, so the composer is asked directly. The answer is
            // 4 for different and 2 for same, and it is merged into that slot's bits.
            if ((changed and 6) == 0) {
                updateChangedFlags = (if (composer.changed(dayProvider)) 4 else 2) or changed
            }

            // These ORs fill slots without asking the composer. Bit 16 marks slot 1 as different,
            // while 3456 (0xD80) sets both low bits of slots 2 and 3.
            if ((changed and 48) == 0) {
                updateChangedFlags = updateChangedFlags or 16
            }
            updateChangedFlags = updateChangedFlags or 3456

            // editEnabled and actions are compared through composer.changed, and the lambda at
            // slot 8 through changedInstance, which compares by identity rather than equals.
            if ((changed and 24576) == 0) {
                updateChangedFlags =
                    updateChangedFlags or if (composer.changed(editEnabled)) 16384 else 8192
            }

            if ((changed and 196608) == 0) {
                updateChangedFlags =
                    updateChangedFlags or if (composer.changed(actions)) 131072 else 65536
            }

            if ((changed and 1572864) == 0) {
                updateChangedFlags = updateChangedFlags or 524288
            }
            updateChangedFlags = updateChangedFlags or 12582912

            if ((changed and 100663296) == 0) {
                updateChangedFlags =
                    updateChangedFlags or if (composer.changedInstance(onCohereRequestError)) 67108864 else 33554432
            }

            // 0x2492493 keeps the "same" bit of every slot plus bit 0. Matching 0x2492492 means
            // every slot reads same and no forced run was requested. The call is skipped only when
            // that holds and the composer also allows skipping; the passed values are kept for the
            // restart lambda.
            if ((updateChangedFlags and 38347923) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
                theme2 = parentModifier
                hover = widthFraction
                colors = onRemoveSerie
            } else {
                // startDefaults and endDefaults bracket the computation of replacement values, so
                // the composer can tell a forced restart from a fresh call.
                composer.startDefaults()

                val changed1: Int
                // Bit 0 of changed is set by the restart lambda below. When it is set and defaults
                // are still valid, the earlier resolved values are reused instead of remembering
                // new ones.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()

                    // 3670128 is 0x380070, so the mask clears the change bits of slot 1 (bits 4–6)
                    // and slot 6 (bits 19–21) before the flags are repacked for the inner call.
                    changed1 = updateChangedFlags and 3670128.inv()
                    theme2 = parentModifier
                    hover = widthFraction
                    colors = onRemoveSerie
                } else {
                    val defaultSize = AnimationDefaults.baseSize
                    val inputs = arrayOfNulls<Any>(0)
                    val saver = Node.Saver
                    val invalid = composer.changed(0) or composer.changed(0)
                    // The cached initializer is rebuilt only on the first run, when the slot is
                    // still Composer.Empty, or when the invalid check reports a change. Otherwise
                    // every recomposition gets the same StateInitializer instance.
                    var initializer = composer.rememberedValue()
                    if (invalid || initializer === Composer.Empty) {
                        initializer = StateInitializer(0, 0, 0)
                        composer.updateRememberedValue(initializer)
                    }

                    // rememberSaveable takes no keys here, so the Node it returns survives
                    // recomposition and saved-state restoration until this call leaves the
                    // composition.
                    theme2 = Saveables.rememberSaveable(
                        inputs,
                        saver,
                        initializer as Function0<*>,
                        composer,
                        0
                    ) as Node

                    val padding = 0f
                    // This branch replaces parentModifier, widthFraction and onRemoveSerie with a
                    // saveable Node, a y_2 of four zero floats and a remembered fling. It also
                    // sets the tutorial flag to false and the remove button to true, whatever the
                    // caller passed.
                    hover = y_2(padding, padding, padding, padding)

                    colors = GoalTagFormatter.rememberFling(composer)

                    isTutorial = false
                    showRemove = true

                    changed1 = updateChangedFlags and 3670128.inv()
                }

                composer.endDefaults()

                // The inner call receives the resolved values and two repacked flag words. Each
                // shift moves a slot's bits to the position that parameter holds in the callee,
                // and 24576 fills a slot that has no counterpart here.
                com.bumptech.glide.c_2.a(
                    dayProvider,
                    theme2,
                    hover,
                    isTutorial,
                    colors,
                    showRemove,
                    0,
                    null,
                    null,
                    actions,
                    editEnabled,
                    onCohereRequestError,
                    androidx.compose.runtime.p_2.of(composer),
                    (changed1 and 14) or
                            24576 or
                            (changed1 and 896) or
                            (changed1 and 7168) or
                            ((changed1 shr 3) and 3670016),
                    ((changed1 shr 15) and 14) or
                            ((changed1 shr 9) and 112) or
                            ((changed1 shr 18) and 896)
                )
            }

            // A null result means nothing read during this run can trigger a restart, so no lambda
            // is registered.
            val endRestartGroup = composer.endRestartGroup() ?: return

            // The lambda captures the resolved values and passes changed or 1. On the next run the
            // bit-0 check above therefore keeps these values instead of creating new defaults.
            endRestartGroup.updateScope { nextComposer, _ ->
                ItemList(
                    dayProvider,
                    theme2,
                    hover,
                    isTutorial,
                    editEnabled,
                    actions,
                    colors,
                    showRemove,
                    onCohereRequestError,
                    nextComposer,
                    changed or 1
                )
            }
        }

        /**
         * Decides whether rect2 beats rect3 as the next target from rect1, judged by beam overlap.
         * rect2 must lie in rect1's beam and rect3 must not. After that, a horizontal move or a
         * rect3 that is not fully past rect1 makes rect2 win at once. Otherwise rect2 wins only if
         * its near-edge gap is smaller than rect3's far-edge distance.
         */
        @JvmStatic
        fun isBetterCandidate(
            type: Int,
            rect1: Rect,
            rect2: Rect,
            rect3: Rect
        ): Boolean {
            // Both calls share the same source rectangle and the same direction, so the two beams
            // being compared are identical.
            val overlap = isOverlapping(type, rect1, rect2)
            val overlap2 = isOverlapping(type, rect1, rect3)

            // If rect3 is also in the beam, or rect2 is not, beam membership gives rect2 no
            // advantage and the answer is false.
            if (overlap2 || !overlap) {
                return false
            }

            // rect3 does not lie entirely past rect1 in the given direction
            val notInDirection = when (type) {
                17 -> rect1.left < rect3.right
                33 -> rect1.top < rect3.bottom
                66 -> rect1.right > rect3.left
                130 -> rect1.bottom > rect3.top
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            if (notInDirection) {
                return true
            }

            // From here on the direction is 33 or 130. For left and right moves, beam overlap
            // alone is enough to decide.
            if (type == 17 || type == 66) {
                return true
            }

            // The distance to rect3's far edge is floored at 1 below. Example moving up: rect1.top
            // = 100, rect3.top = 100 gives 0, which becomes 1, so rect2 wins only if it touches
            // rect1 (edge gap 0).
            val farEdgeDistance = when (type) {
                17 -> rect1.left - rect3.left
                33 -> rect1.top - rect3.top
                66 -> rect3.right - rect1.right
                130 -> rect3.bottom - rect1.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            return getEdgeDistance(type, rect1, rect2) < Math.max(1, farEdgeDistance)
        }

        /**
         * Tests whether the second rectangle's span crosses the first's on the axis across the
         * move: vertical spans for left and right, horizontal spans for up and down. The
         * comparisons are inclusive, so shared edges count as overlap. Example: spans 0–10 and
         * 10–20 overlap.
         */
        @JvmStatic
        fun isOverlapping(type: Int, notificationId: Rect, expandedNotification: Rect): Boolean {
            return when (type) {
                17, 66 -> expandedNotification.bottom >= notificationId.top
                        && expandedNotification.top <= notificationId.bottom

                33, 130 -> expandedNotification.right >= notificationId.left
                        && expandedNotification.left <= notificationId.right

                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Flag 0 runs the default broadcast receiver query. The null check is there in case the
         * package manager returns null, and an empty list gives false.
         */
        @JvmStatic
        fun hasBroadcastReceiver(context: Context, intent: Intent): Boolean {
            val resolveInfo: List<ResolveInfo>? =
                context.packageManager.queryBroadcastReceivers(intent, 0)
            return resolveInfo != null && resolveInfo.size > 0
        }

        /**
         * Returns a new list with at least desiredCount entries. The input list is never changed,
         * and extra entries beyond desiredCount are kept rather than cut off.
         */
        @JvmStatic
        fun fillBorderList(
            borderList: ArrayList<Border?>?,
            border: Border?,
            desiredCount: Int
        ): ArrayList<Border?> {
            val outBorderList = ArrayList<Border?>()
            if (borderList != null) {
                outBorderList.addAll(borderList)
            }
            // Padding adds the same border reference to every new slot, so all the padded entries
            // share one object.
            while (outBorderList.size < desiredCount) {
                outBorderList.add(border)
            }
            // Only the positions copied from the input are checked against border. Padded slots
            // already hold it. Example: input [A(b=1), null], border B(b=2), desiredCount 3
            // becomes [A, null, B] after padding, then [B, B, B].
            val minSize = if (borderList != null) Math.min(borderList.size, desiredCount) else desiredCount
            for (j in 0 until minSize) {
                // A null slot is always replaced. A non-null slot is replaced only when border is
                // non-null and its b is less than or equal to border.b, so ties go to the new
                // border. With a null border, non-null entries stay as they are.
                if (outBorderList[j] == null || border != null && outBorderList[j]!!.b <= border.b) {
                    outBorderList[j] = border
                }
            }
            return outBorderList
        }

        /**
         * Returns a handler bound to looper whose messages the code asks to be asynchronous. From
         * API 28 the factory handles it. Below that, the Handler(Looper, Callback, boolean)
         * constructor is reached by reflection with true for the flag.
         */
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return HandlerFactory.createAsync(looper)
            }

            // If the constructor cannot be found, accessed or instantiated, a warning is logged
            // and an ordinary synchronous Handler is returned, so callers always get a usable
            // handler.
            return try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                )
                constructor.newInstance(looper, null, true) as Handler
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                Handler(looper)
            } catch (e: InvocationTargetException) {
                // A failure thrown by the constructor itself is unwrapped. RuntimeException and
                // Error are rethrown as they are, and checked causes are wrapped in
                // RuntimeException, so no reflection wrapper reaches the caller.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                } else if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        @JvmStatic
        // Compose's font family resolver for the context: its font loader, with the font weight
        // adjustment the system sets (API 31 and up) applied to every lookup.
        fun createBackgroundController(context: Context): FontFamily.Resolver = createFontFamilyResolver(context)

        /**
         * Rounds half up to one decimal by truncating value × 10 and adding 1 when the dropped
         * fraction is at least 0.5. Example: 7.25 gives 72.5, then 72 with fraction 0.5, then 73,
         * so 7.3. Callers pass values already clamped to at least 0, where truncating toward zero
         * and flooring agree.
         */
        @JvmStatic
        fun roundToOneDecimal(value: Float): Float {
            val intVal = (value * 10).toInt()
            val point = value * 10 - intVal
            val result = intVal + if (point >= 0.5f) 1 else 0
            return result / 10.0f
        }

        /**
         * Builds text of the form "<count> <series plural> • <range> <unit>". The range is a
         * single number when min equals max, otherwise "min-max". minOf and maxOf throw
         * NoSuchElementException on an empty list, so seriesList must hold at least one item.
         */
        @JvmStatic
        fun buildSeriesSummary(seriesList: ArrayList<WorkoutExerciseSerie>, typeOfProgress: Int, context: Context): SpannableString {
            val result: SpannableString

            val totalSeries = seriesList.size
            // typeOfProgress picks what value1 means: 4 reps, 3 weight, 2 minutes, 1 seconds. Any
            // other value reads reps from value1 and weight from value2.
            when (typeOfProgress) {
                // Example: value1 of 8, 10 and 12 gives "3 <series> • 8-12 <reps>". The reps
                // plural is picked by maxReps, here 12.
                4 -> {
                    val minReps = seriesList.minOf { it.value1.toInt() }
                    val maxReps = seriesList.maxOf { it.value1.toInt() }

                    val sb = SpannableStringBuilder()
                    sb.append("$totalSeries ")
                    sb.append(
                        context.resources.getQuantityString(
                            2131886082,
                            totalSeries,
                        )
                    )
                    // When the largest value is 0 or less, no range is added and the text ends
                    // after the series count.
                    if (maxReps > 0) {
                        sb.append(separator())
                        if (minReps == maxReps) {
                            sb.append(minReps.toString())
                        } else {
                            sb.append("$minReps-$maxReps")
                        }
                        sb.append(
                            " " + context.resources.getQuantityString(
                                2131886081,
                                maxReps,
                            )
                        )
                    }
                    result = SpannableString.valueOf(sb)
                }

                // value1 holds the weight as a float here, and the unit label comes from
                // WeightUnitProvider, not from the series.
                3 -> {
                    val weightUnit = WeightUnitProvider(context).unitLabel
                    val minWeight = seriesList.minOf { it.value1 }
                    val maxWeight = seriesList.maxOf { it.value1 }

                    val sb = SpannableStringBuilder()
                    sb.append("$totalSeries ")
                    sb.append(
                        context.resources.getQuantityString(
                            2131886082,
                            totalSeries,
                        )
                    )

                    if (maxWeight > 0.0f) {
                        sb.append(separator())
                        // Whole numbers print without decimals: 20.0 gives "20". Other values go
                        // through roundToOneDecimal and a default-locale DecimalFormat, so 22.5
                        // shows as "22.5" or "22,5" depending on the locale's decimal separator.
                        val weightText = if (minWeight == maxWeight) {
                            val maxWeightValue = maxWeight.coerceAtLeast(0.0f)
                            if (maxWeightValue % 1 == 0.0f) {
                                maxWeightValue.toInt().toString()
                            } else {
                                val rounded = roundToOneDecimal(maxWeightValue)
                                // DecimalFormat is built on each call because it is not
                                // thread-safe, and the current default locale is read each time.
                                DecimalFormat("###,###0.0", DecimalFormatSymbols(Locale.getDefault()))
                                    .format(rounded.toDouble())
                            }
                        } else {
                            val minWeightValue = minWeight.coerceAtLeast(0.0f)
                            val minWeightText = if (minWeightValue % 1 == 0.0f) {
                                minWeightValue.toInt().toString()
                            } else {
                                val rounded = roundToOneDecimal(minWeightValue)
                                DecimalFormat("###,###0.0", DecimalFormatSymbols(Locale.getDefault()))
                                    .format(rounded.toDouble())
                            }

                            val maxWeightValue = maxWeight.coerceAtLeast(0.0f)
                            val maxWeightText = if (maxWeightValue % 1 == 0.0f) {
                                maxWeightValue.toInt().toString()
                            } else {
                                val rounded = roundToOneDecimal(maxWeightValue)
                                DecimalFormat("###,###0.0", DecimalFormatSymbols(Locale.getDefault()))
                                    .format(rounded.toDouble())
                            }

                            "$minWeightText-$maxWeightText"
                        }
                        sb.append(weightText)
                        sb.append(" $weightUnit")
                    }

                    result = SpannableString.valueOf(sb)
                }

                // The minutes label is a plain string, not a plural, so the same word follows both
                // 1 and 30.
                2 -> {
                    val minMinutes = seriesList.minOf { it.value1.toInt() }
                    val maxMinutes = seriesList.maxOf { it.value1.toInt() }
                    val sb = SpannableStringBuilder()
                    sb.append("$totalSeries ")
                    sb.append(
                        context.resources.getQuantityString(
                            2131886082,
                            totalSeries,
                        )
                    )
                    if (maxMinutes > 0) {
                        sb.append(separator())
                        if (minMinutes == maxMinutes) {
                            sb.append(minMinutes.toString())
                        } else {
                            sb.append("$minMinutes-$maxMinutes")
                        }
                        sb.append(" " + context.getString(2132019958))
                    }
                    result = SpannableString.valueOf(sb)
                }

                // Here the range is added only when the smallest value is positive. Example:
                // seconds 0 and 30 print only the series count, while minutes 0 and 30 print
                // "0-30".
                1 -> {
                    val minSeconds = seriesList.minOf { it.value1.toInt() }
                    val maxSeconds = seriesList.maxOf { it.value1.toInt() }

                    val sb = SpannableStringBuilder()
                    sb.append("$totalSeries ")
                    sb.append(
                        context.resources.getQuantityString(
                            2131886082,
                            totalSeries,
                        )
                    )
                    if (minSeconds > 0) {
                        sb.append(separator())
                        if (minSeconds == maxSeconds) {
                            sb.append(minSeconds.toString())
                        } else {
                            sb.append("$minSeconds-$maxSeconds")
                        }
                        sb.append(" " + context.getString(2132019959))
                    }
                    result = SpannableString.valueOf(sb)
                }

                else -> {
                    // Reps and weight are checked separately, so either part can appear alone.
                    // Each one that is shown brings its own bold separator.
                    val minReps = seriesList.minOf { it.value1.toInt() }
                    val maxReps = seriesList.maxOf { it.value1.toInt() }
                    // Weight is read from value2 in this branch, while every other branch reads
                    // from value1.
                    val minWeight = seriesList.minOf { it.value2 }
                    val maxWeight = seriesList.maxOf { it.value2 }
                    val weightUnit = WeightUnitProvider(context).unitLabel

                    val sb = SpannableStringBuilder()
                    sb.append("$totalSeries ")
                    sb.append(
                        context.resources.getQuantityString(
                            2131886082,
                            totalSeries,
                        )
                    )
                    if (maxReps > 0) {
                        sb.append(separator())
                        if (minReps == maxReps) {
                            sb.append(minReps.toString())
                        } else {
                            sb.append("$minReps-$maxReps")
                        }
                        sb.append(
                            " " + context.resources.getQuantityString(
                                2131886081,
                                maxReps,
                            )
                        )
                    }
                    // Example: reps 10 and 12 with weights 20 and 22.5 give "2 <series> • 10-12
                    // <reps> • 20-22.5 <unit>".
                    if (maxWeight > 0.0f) {
                        sb.append(separator())
                        val weightText = if (minWeight == maxWeight) {
                            val maxWeightValue = maxWeight.coerceAtLeast(0.0f)
                            if (maxWeightValue % 1 == 0.0f) {
                                maxWeightValue.toInt().toString()
                            } else {
                                val rounded = roundToOneDecimal(maxWeightValue)
                                DecimalFormat("###,###0.0", DecimalFormatSymbols(Locale.getDefault()))
                                    .format(rounded.toDouble())
                            }
                        } else {
                            val minWeightValue = minWeight.coerceAtLeast(0.0f)
                            val minWeightText = if (minWeightValue % 1 == 0.0f) {
                                minWeightValue.toInt().toString()
                            } else {
                                val rounded = roundToOneDecimal(minWeightValue)
                                DecimalFormat("###,###0.0", DecimalFormatSymbols(Locale.getDefault()))
                                    .format(rounded.toDouble())
                            }

                            val maxWeightValue = maxWeight.coerceAtLeast(0.0f)
                            val maxWeightText = if (maxWeightValue % 1 == 0.0f) {
                                maxWeightValue.toInt().toString()
                            } else {
                                val rounded = roundToOneDecimal(maxWeightValue)
                                DecimalFormat("###,###0.0", DecimalFormatSymbols(Locale.getDefault()))
                                    .format(rounded.toDouble())
                            }

                            "$minWeightText-$maxWeightText"
                        }
                        sb.append(weightText)
                        sb.append(" $weightUnit")
                    }
                    result = SpannableString.valueOf(sb)
                }
            }

            return result
        }

        @JvmStatic
        fun getBorderForCell(cell: Cell, borderDirection: Int): Border? {

            var border: Border? = cell.getOwnProperty(borderDirection)
            // A null own property moves on to key 9 (the border), but only while the cell does not
            // hold the direction itself. Key 9 then tries the own value, then the default.
            if (border == null && !cell.hasOwnProperty(borderDirection)) {
                border = cell.getOwnProperty(9)
                if (border == null && !cell.hasOwnProperty(9)) {
                    border = cell.getDefaultProperty(9)
                }
            }

            return border
        }

        /**
         * If CrashGuard already reports this class as crashing, the lookup is skipped and null is
         * returned. A missing class gives null quietly, and any other throwable is passed to
         * CrashGuard.handleThrowable before null is returned.
         */
        @JvmStatic
        fun findClass(className: String): Class<*>? = if (!CrashGuard.isObjectCrashing(WorkoutHelpers::class.java)) try { try { Class.forName(className) } catch (e: ClassNotFoundException) { null } } catch (e: Throwable) { CrashGuard.handleThrowable(WorkoutHelpers::class.java, e); null } else null

        /**
         * getDeclaredMethod finds methods of any visibility but only those declared on clazz
         * itself, never inherited ones. A missing method gives null without a report, and other
         * failures go to CrashGuard.
         */
        @JvmStatic
        fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
            if (!CrashGuard.isObjectCrashing(WorkoutHelpers::class.java))
                try {

                    return  try {
                        clazz.getDeclaredMethod(methodName, *args)
                    } catch (e: NoSuchMethodException) {
                        null
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(WorkoutHelpers::class.java, e)

                }
            return null
        }

        /**
         * Loads the drawable [color] through the themed loader while it is available, falling back
         * to [ColorResolver] for foreign packages and to the plain resources loader otherwise.
         */
        @JvmStatic
        fun getDrawableCompat(
            context: Context,
            themedContext: Context,
            color: Int,
            resources: Resources.Theme?
        ): Drawable? {
            try {
                // When the flag is false the try does nothing and control drops straight to
                // DrawableLoader below.
                if (glideAvailable) {
                    return loadDrawableWithTheme2(themedContext, color, resources)
                }
            } catch (error: NoClassDefFoundError) {
                // A missing class is treated as permanent: the flag stays false, so later calls
                // never try this path again.
                glideAvailable = false
            } catch (exc: IllegalStateException) {
                // For the app's own package the failure is rethrown. For another package,
                // ContextCompat loads the drawable from themedContext instead.
                if (context.packageName == themedContext.packageName) {
                    throw exc
                }
                return ColorResolver.getDrawable(themedContext, color)
            } catch (exc: Resources.NotFoundException) {
                // fall through to the resources loader below
            }
            // A caller-supplied theme wins. Otherwise themedContext's own theme is used, so
            // resources and theme always come from the same context.
            val theme = resources ?: themedContext.theme
            val themedResources = themedContext.resources
            val tempValue = ResourceCache.tempValue
            return DrawableLoader.load(themedResources, color, theme)
        }

        /**
         * getMethod finds only public methods, including inherited ones, which differs from
         * findDeclaredMethod above. Missing methods and failures are handled the same way.
         */
        @JvmStatic
        fun findPublicMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
            if (!CrashGuard.isObjectCrashing(WorkoutHelpers::class.java))
                try {

                    return  try {
                        clazz.getMethod(methodName, *args)
                    } catch (e: NoSuchMethodException) {
                        null
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(WorkoutHelpers::class.java, e)

                }
            return null
        }

        /**
         * Only categories 5 and 6 have names. Any other value throws IllegalArgumentException, so
         * callers must validate first.
         */
        @JvmStatic
        fun getSecurityCategoryName(securityCategory: Int): String {
            return when (securityCategory) {
                5 -> "qTESLA-p-I"
                6 -> "qTESLA-p-III"
                else -> throw IllegalArgumentException("unknown security category: $securityCategory")
            }
        }

        /**
         * Builds a fixed list, pads it with zeros and three single 1 entries, then rescales every
         * entry with min-max scaling. The result keeps the same length and order.
         */
        @JvmStatic
        fun buildSeedValues(): ArrayList<Int> {
            val listInt = mutableListOf<Int>()

            //seed values
            listInt.add(9806)
            listInt.add(15931)
            listInt.add(4098)
            listInt.add(36458)

            listInt.add(36057)
            listInt.add(15278)
            listInt.add(10251)
            listInt.add(19591)

            listInt.add(13393)
            listInt.add(19595)
            listInt.add(13175)
            listInt.add(26203)

            listInt.add(3281)
            listInt.add(26146)
            listInt.add(23248)
            listInt.add(18009)

            listInt.add(11668)
            listInt.add(7495)
            listInt.add(13333)
            listInt.add(920)

            listInt.add(9089)
            listInt.add(4232)
            listInt.add(2624)
            listInt.add(3246)

            listInt.add(622)
            listInt.add(3706)
            listInt.add(8369)
            listInt.add(1389)

            listInt.add(19076)
            listInt.add(14908)
            listInt.add(30739)
            listInt.add(13167)

            listInt.add(39416)
            listInt.add(24949)
            listInt.add(5197)
            listInt.add(3744)

            listInt.add(21455)
            listInt.add(2431)
            listInt.add(9549)
            listInt.add(865)

            listInt.add(514)
            listInt.add(1981)
            listInt.add(9606)
            listInt.add(7575)

            listInt.add(4311)
            listInt.add(22863)
            listInt.add(25035)
            listInt.add(10430)

            listInt.add(32268)
            listInt.add(10821)
            listInt.add(26495)
            listInt.add(4534)

            listInt.add(2769)
            listInt.add(6897)
            listInt.add(1754)
            listInt.add(3116)

            listInt.add(2287)
            listInt.add(6134)
            listInt.add(3771)
            listInt.add(3507)

            listInt.add(12966)
            listInt.add(23194)
            listInt.add(6680)
            listInt.add(7965)

            listInt.add(16277)
            listInt.add(401)
            listInt.add(2787)
            listInt.add(5599)

            listInt.add(9094)
            listInt.add(2323)
            listInt.add(2373)
            listInt.add(15923)

            listInt.add(2028)
            listInt.add(2686)
            listInt.add(5387)
            listInt.add(3586)

            listInt.add(36179)
            listInt.add(13184)
            listInt.add(7419)
            listInt.add(2733)

            listInt.add(6340)
            listInt.add(427)
            listInt.add(2962)
            listInt.add(16351)

            listInt.add(5457)
            listInt.add(1712)
            listInt.add(9456)
            listInt.add(3426)

            listInt.add(5568)
            listInt.add(420)

            listInt.add(3485)
            listInt.add(4445)
            listInt.add(19104)
            listInt.add(2024)

            listInt.add(1567)
            listInt.add(9313)
            listInt.add(11657)
            listInt.add(1838)

            listInt.add(6266)
            listInt.add(11986)
            listInt.add(11334)
            listInt.add(1046)

            listInt.add(1430)
            listInt.add(4699)
            listInt.add(557)
            listInt.add(1349)

            listInt.add(1608)
            listInt.add(134)

            listInt.add(2465)
            listInt.add(13717)
            listInt.add(127)
            listInt.add(1465)

            listInt.add(261)
            listInt.add(1969)
            listInt.add(7168)
            listInt.add(794)

            listInt.add(958)
            listInt.add(325)
            listInt.add(1355)
            listInt.add(464)

            listInt.add(170)
            listInt.add(119)
            listInt.add(346)
            listInt.add(102)

            listInt.add(65)
            listInt.add(180)
            listInt.add(30)

            listInt.add(255)
            listInt.add(719)
            listInt.add(1216)
            listInt.add(3240)

            listInt.add(734)
            listInt.add(798)
            listInt.add(833)
            listInt.add(1058)

            listInt.add(68)
            listInt.add(364)
            listInt.add(1281)
            listInt.add(265)

            listInt.add(2613)
            listInt.add(447)
            listInt.add(222)
            listInt.add(391)

            listInt.add(52)
            listInt.add(11271)
            listInt.add(352)

            listInt.add(3284)
            listInt.add(6090)
            listInt.add(8451)
            listInt.add(2823)

            listInt.add(3869)
            listInt.add(3267)
            listInt.add(12536)
            listInt.add(1682)

            listInt.add(1774)
            listInt.add(4094)
            listInt.add(1528)
            listInt.add(19718)

            listInt.add(1740)
            listInt.add(1221)
            listInt.add(11819)
            listInt.add(1489)

            listInt.add(1929)
            listInt.add(1470)
            listInt.add(3233)
            listInt.add(3403)

            listInt.add(2862)
            listInt.add(3028)
            listInt.add(4448)
            listInt.add(15540)

            listInt.add(5486)
            listInt.add(379)
            listInt.add(2768)
            listInt.add(3827)

            listInt.add(3731)
            listInt.add(435)
            listInt.add(1306)
            listInt.add(702)

            listInt.add(314)
            listInt.add(444)
            listInt.add(4130)
            listInt.add(2772)

            listInt.add(1887)
            listInt.add(4328)
            listInt.add(1103)
            listInt.add(7003)

            listInt.add(3435)
            listInt.add(16548)
            listInt.add(721)
            listInt.add(883)

            listInt.add(1517)
            listInt.add(568)
            listInt.add(2377)
            listInt.add(2997)

            listInt.add(612)
            listInt.add(5418)
            listInt.add(3532)
            listInt.add(1273)

            listInt.add(753)
            listInt.add(347)
            listInt.add(1298)
            listInt.add(1679)

            listInt.add(1250)
            listInt.add(761)
            listInt.add(1469)
            listInt.add(6847)

            listInt.add(8417)
            listInt.add(2591)
            listInt.add(594)
            listInt.add(1802)

            listInt.add(134)
            listInt.add(1258)
            listInt.add(4353)
            listInt.add(4004)

            listInt.add(986)
            listInt.add(1184)
            listInt.add(580)
            listInt.add(194)

            listInt.add(9037)
            listInt.add(873)
            listInt.add(1879)
            listInt.add(2975)

            listInt.add(300)
            listInt.add(339)
            listInt.add(385)
            listInt.add(323)

            listInt.add(1094)
            listInt.add(103)
            listInt.add(7725)
            listInt.add(742)

            listInt.add(376)
            listInt.add(525)
            listInt.add(710)
            listInt.add(352)
            listInt.add(710)

            listInt.add(975)
            listInt.add(3956)
            listInt.add(1544)
            listInt.add(448)

            listInt.add(1289)
            listInt.add(494)
            listInt.add(159)
            listInt.add(1676)

            listInt.add(473)
            listInt.add(158)
            listInt.add(81)
            listInt.add(67)

            listInt.add(890)
            listInt.add(32)

            listInt.add(799)
            listInt.add(1917)
            listInt.add(984)
            listInt.add(7488)

            listInt.add(1456)
            listInt.add(2274)
            listInt.add(816)
            listInt.add(1328)

            listInt.add(2131)
            listInt.add(6663)
            listInt.add(1901)
            listInt.add(156)

            listInt.add(95)
            listInt.add(556)
            listInt.add(517)
            listInt.add(117)

            listInt.add(1085)
            listInt.add(624)
            listInt.add(566)
            listInt.add(6653)

            listInt.add(332)
            listInt.add(1588)
            listInt.add(56)
            listInt.add(973)

            listInt.add(2898)
            listInt.add(532)
            listInt.add(2558)
            listInt.add(398)

            listInt.add(394)
            listInt.add(472)
            listInt.add(1924)
            listInt.add(236)

            listInt.add(2062)
            listInt.add(491)
            listInt.add(777)
            listInt.add(120)

            listInt.add(300)
            listInt.add(22)
            listInt.add(122)
            listInt.add(115)

            listInt.add(1799)
            listInt.add(5456)
            listInt.add(311)
            listInt.add(89)

            listInt.add(91)
            listInt.add(1183)
            listInt.add(420)
            listInt.add(22)
            listInt.add(45)

            listInt.add(830)
            listInt.add(861)
            listInt.add(208)
            listInt.add(98)

            listInt.add(3350)
            listInt.add(1373)
            listInt.add(981)
            listInt.add(2906)

            listInt.add(10931)
            listInt.add(101)
            listInt.add(4605)
            listInt.add(583)

            listInt.add(1785)
            listInt.add(1475)
            listInt.add(4257)
            listInt.add(3368)

            listInt.add(553)
            listInt.add(616)
            listInt.add(211)
            listInt.add(253)

            listInt.add(66)
            listInt.add(265)
            listInt.add(416)
            listInt.add(214)

            listInt.add(237)
            listInt.add(126)
            listInt.add(74)
            listInt.add(32)
            listInt.add(211)

            listInt.add(82)
            listInt.add(30)
            listInt.add(3668)
            listInt.add(730)

            listInt.add(46)
            listInt.add(1263)
            listInt.add(1437)
            listInt.add(1780)

            listInt.add(545)
            listInt.add(398)
            listInt.add(1134)
            listInt.add(916)

            listInt.add(1556)
            listInt.add(1001)
            listInt.add(4811)
            listInt.add(5909)

            listInt.add(1273)
            listInt.add(306)
            listInt.add(1660)
            listInt.add(4241)

            listInt.add(5053)
            listInt.add(791)
            listInt.add(1633)
            listInt.add(756)

            listInt.add(2257)
            listInt.add(746)

            // trailing silence with three single peaks
            repeat(184) { listInt.add(0) }
            listInt.add(1)
            repeat(93) { listInt.add(0) }
            listInt.add(1)
            repeat(65) { listInt.add(0) }
            listInt.add(1)
            repeat(302) { listInt.add(0) }

            // scale every value into the range 0..50
            val list = ArrayList<Int>()
            // An empty source would give an empty result. Here the list is never empty, since the
            // constants and padding are always added.
            if (listInt.isNotEmpty()) {
                // Every entry is non-negative and the zero padding is included, so the minimum
                // found here is 0.
                var currentMin = listInt[0]
                for (minValue in listInt) {
                    if (minValue < currentMin) currentMin = minValue
                }

                var currentMax = listInt[0]
                for (maxValue in listInt) {
                    if (maxValue > currentMax) currentMax = maxValue
                }

                for (value in listInt) {
                    val multiplier = 50
                    // Scales each value as (value − min) / (max − min) × 50, truncated toward
                    // zero, so only the maximum maps to exactly 50. With min 0 and max 39416, 9806
                    // gives 12.44, which becomes 12, and each 1 becomes 0.
                    val result = ((value.toFloat() - currentMin) / (currentMax - currentMin) * multiplier).toInt()
                    list.add(result)
                }
            }

            return list
        }

        /**
         * A new instance is returned on every call because one span object cannot be attached to
         * several builders.
         */
        @JvmStatic
        fun separator(): SpannableString {
            val string = SpannableString(" • ")
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold style from spreading to text appended right
            // after the separator in buildSeriesSummary.
            string.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                string.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return string
        }

        /**
         * Returns the entry with the largest b, skipping nulls. A strict greater-than keeps the
         * first of equal entries, and an empty or all-null list gives null.
         */
        @JvmStatic
        fun findBorderMax(borders: List<Border?>): Border? {
            var maxBorder: Border? = null
            if (borders.isNotEmpty()) {
                for (candidate in borders) {
                    if (candidate != null && (maxBorder == null || candidate.b > maxBorder.b)) {
                        maxBorder = candidate
                    }
                }
            }
            return maxBorder
        }

        /**
         * Assembles a fixed five-phase plan. Each phase has two days, one on Monday and one on
         * Thursday. Each day's exercise list is the ExerciseSlots results for its muscle groups
         * joined in call order. Title and description arguments are resource ids.
         */
        @JvmStatic
        fun createDefaultWorkoutPlan(): GeneratorWorkoutDivision {
            val frequency = WorkoutFrequency.TWO_DAYS
            val region = BodyRegion.SUPERIORES
            val focus = MuscleFocusTag.ARM
            val location = TrainingLocation.AR_LIVRE
            val goal = TrainingGoal.BUILD_MUSCLE
            val period = PhasePeriod.PERIOD_2_4_WEEKS
            val low = IntensityLevel.LOW

            // Fase 1: Iniciante
            val back = MuscleGroup.GROUP_BACK
            val beginner = TrainingMethod.BEGINNER
            // ExerciseSlots.create takes the muscle group, the number passed, a training method
            // and an intensity. Wrapping the first result in ArrayList gives a mutable list that
            // the following addAll calls can extend.
            val phaseOneDayOneExercises = ArrayList(ExerciseSlots.create(back, 3, beginner, low))
            val biceps = MuscleGroup.GROUP_BICEPS
            phaseOneDayOneExercises.addAll(ExerciseSlots.create(biceps, 1, beginner, low))
            val shoulders = MuscleGroup.GROUP_SHOULDERS
            phaseOneDayOneExercises.addAll(ExerciseSlots.create(shoulders, 1, beginner, low))
            val abs = MuscleGroup.GROUP_ABS
            phaseOneDayOneExercises.addAll(ExerciseSlots.create(abs, 2, beginner, low))
            // Each day gets its own id from RandomSource.instance.nextValue() as a string, so ids
            // change every time the plan is built and stay unique only as far as that source
            // allows.
            val random = RandomSource.instance
            val phaseOneDayOneId = random.nextValue().toString()
            val monday = WeekDay.MONDAY
            val phaseOneDayOneWeekDays = CollectionHelpers.arrayListOf(monday)
            // The same monday and thursday tags and muscle group values are reused across all
            // phases, and each day gets a fresh single-item weekday list.
            val phaseOneDayOne = GeneratorWorkoutDay(phaseOneDayOneId, 2132023529, phaseOneDayOneWeekDays, phaseOneDayOneExercises)

            val chest = MuscleGroup.GROUP_CHEST
            val phaseOneDayTwoExercises = ArrayList(ExerciseSlots.create(chest, 3, beginner, low))
            val triceps = MuscleGroup.GROUP_TRICEPS
            phaseOneDayTwoExercises.addAll(ExerciseSlots.create(triceps, 2, beginner, low))
            val leg = MuscleGroup.GROUP_LEG
            phaseOneDayTwoExercises.addAll(ExerciseSlots.create(leg, 3, beginner, low))
            val phaseOneDayTwoId = random.nextValue().toString()
            val thursday = WeekDay.THURSDAY
            val phaseOneDayTwoWeekDays = CollectionHelpers.arrayListOf(thursday)
            val phaseOneDays = CollectionHelpers.arrayListOf(
                phaseOneDayOne,
                GeneratorWorkoutDay(phaseOneDayTwoId, 2132023530, phaseOneDayTwoWeekDays, phaseOneDayTwoExercises)
            )
            // Phases one to four all take the shorter period. Only the final phase, built inline
            // below, uses PERIOD_4_8_WEEKS.
            val phaseOne = GeneratorWorkoutPhase(2132023544, 2132023539, period, low, phaseOneDays)

            // Fase 2: Força
            val highLoad = TrainingMethod.HIGH_LOAD
            val medium = IntensityLevel.MEDIUM
            val phaseTwoDayOneExercises = ArrayList(ExerciseSlots.create(back, 3, highLoad, medium))
            phaseTwoDayOneExercises.addAll(ExerciseSlots.create(biceps, 2, beginner, low))
            phaseTwoDayOneExercises.addAll(ExerciseSlots.create(shoulders, 2, beginner, low))
            phaseTwoDayOneExercises.addAll(ExerciseSlots.create(abs, 2, beginner, low))
            val phaseTwoDayOneId = random.nextValue().toString()
            val phaseTwoDayOneWeekDays = CollectionHelpers.arrayListOf(monday)
            val phaseTwoDayOne = GeneratorWorkoutDay(phaseTwoDayOneId, 2132023533, phaseTwoDayOneWeekDays, phaseTwoDayOneExercises)

            val phaseTwoDayTwoExercises = ArrayList(ExerciseSlots.create(chest, 3, highLoad, medium))
            phaseTwoDayTwoExercises.addAll(ExerciseSlots.create(triceps, 2, beginner, low))
            phaseTwoDayTwoExercises.addAll(ExerciseSlots.create(leg, 4, highLoad, medium))
            val calves = MuscleGroup.GROUP_CALVES
            phaseTwoDayTwoExercises.addAll(ExerciseSlots.create(calves, 1, beginner, low))
            val phaseTwoDayTwoId = random.nextValue().toString()
            val phaseTwoDayTwoWeekDays = CollectionHelpers.arrayListOf(thursday)
            val phaseTwoDays = CollectionHelpers.arrayListOf(
                phaseTwoDayOne,
                GeneratorWorkoutDay(phaseTwoDayTwoId, 2132023534, phaseTwoDayTwoWeekDays, phaseTwoDayTwoExercises)
            )
            val phaseTwo = GeneratorWorkoutPhase(2132023545, 2132023540, period, low, phaseTwoDays)

            // Fase 3: Piramidal
            val pyramid = TrainingMethod.PIRAMIDE
            val phaseThreeDayOneExercises = ArrayList(ExerciseSlots.create(back, 3, pyramid, medium))
            phaseThreeDayOneExercises.addAll(ExerciseSlots.create(biceps, 2, highLoad, medium))
            phaseThreeDayOneExercises.addAll(ExerciseSlots.create(shoulders, 2, highLoad, medium))
            phaseThreeDayOneExercises.addAll(ExerciseSlots.create(abs, 2, highLoad, medium))
            val phaseThreeDayOneId = random.nextValue().toString()
            val phaseThreeDayOneWeekDays = CollectionHelpers.arrayListOf(monday)
            val phaseThreeDayOne = GeneratorWorkoutDay(phaseThreeDayOneId, 2132023535, phaseThreeDayOneWeekDays, phaseThreeDayOneExercises)

            val phaseThreeDayTwoExercises = ArrayList(ExerciseSlots.create(chest, 3, pyramid, medium))
            phaseThreeDayTwoExercises.addAll(ExerciseSlots.create(triceps, 2, highLoad, medium))
            phaseThreeDayTwoExercises.addAll(ExerciseSlots.create(leg, 4, highLoad, medium))
            phaseThreeDayTwoExercises.addAll(ExerciseSlots.create(calves, 1, highLoad, medium))
            val phaseThreeDayTwoId = random.nextValue().toString()
            val phaseThreeDayTwoWeekDays = CollectionHelpers.arrayListOf(thursday)
            val phaseThreeDays = CollectionHelpers.arrayListOf(
                phaseThreeDayOne,
                GeneratorWorkoutDay(phaseThreeDayTwoId, 2132023536, phaseThreeDayTwoWeekDays, phaseThreeDayTwoExercises)
            )
            val phaseThree = GeneratorWorkoutPhase(2132023546, 2132023541, period, medium, phaseThreeDays)

            // Fase 4: Superset
            val superSerie = TrainingMethod.SUPER_SERIE
            val high = IntensityLevel.HIGH
            val phaseFourDayOneExercises = ArrayList(ExerciseSlots.create(back, 3, superSerie, high))
            phaseFourDayOneExercises.addAll(ExerciseSlots.create(biceps, 2, highLoad, medium))
            phaseFourDayOneExercises.addAll(ExerciseSlots.create(shoulders, 2, highLoad, medium))
            phaseFourDayOneExercises.addAll(ExerciseSlots.create(abs, 2, highLoad, medium))
            val phaseFourDayOneId = random.nextValue().toString()
            val phaseFourDayOneWeekDays = CollectionHelpers.arrayListOf(monday)
            val phaseFourDayOne = GeneratorWorkoutDay(phaseFourDayOneId, 2132023537, phaseFourDayOneWeekDays, phaseFourDayOneExercises)

            val phaseFourDayTwoExercises = ArrayList(ExerciseSlots.create(chest, 3, superSerie, high))
            phaseFourDayTwoExercises.addAll(ExerciseSlots.create(triceps, 2, highLoad, medium))
            phaseFourDayTwoExercises.addAll(ExerciseSlots.create(leg, 4, pyramid, high))
            phaseFourDayTwoExercises.addAll(ExerciseSlots.create(calves, 1, highLoad, medium))
            val phaseFourDayTwoId = random.nextValue().toString()
            val phaseFourDayTwoWeekDays = CollectionHelpers.arrayListOf(thursday)
            val phaseFourDays = CollectionHelpers.arrayListOf(
                phaseFourDayOne,
                GeneratorWorkoutDay(phaseFourDayTwoId, 2132023538, phaseFourDayTwoWeekDays, phaseFourDayTwoExercises)
            )
            val phaseFour = GeneratorWorkoutPhase(2132023547, 2132023542, period, medium, phaseFourDays)

            // Fase 5: Superset
            val longPeriod = PhasePeriod.PERIOD_4_8_WEEKS
            val phaseFiveDayOneExercises = ArrayList(ExerciseSlots.create(back, 3, superSerie, high))
            phaseFiveDayOneExercises.addAll(ExerciseSlots.create(biceps, 2, pyramid, high))
            phaseFiveDayOneExercises.addAll(ExerciseSlots.create(shoulders, 2, pyramid, high))
            phaseFiveDayOneExercises.addAll(ExerciseSlots.create(abs, 2, superSerie, high))
            val phaseFiveDayOneId = random.nextValue().toString()
            val phaseFiveDayOneWeekDays = CollectionHelpers.arrayListOf(monday)
            val phaseFiveDayOne = GeneratorWorkoutDay(phaseFiveDayOneId, 2132023537, phaseFiveDayOneWeekDays, phaseFiveDayOneExercises)

            val phaseFiveDayTwoExercises = ArrayList(ExerciseSlots.create(chest, 3, superSerie, high))
            phaseFiveDayTwoExercises.addAll(ExerciseSlots.create(triceps, 2, highLoad, high))
            phaseFiveDayTwoExercises.addAll(ExerciseSlots.create(leg, 4, pyramid, high))
            phaseFiveDayTwoExercises.addAll(ExerciseSlots.create(calves, 1, highLoad, high))
            val phaseFiveDayTwoId = random.nextValue().toString()
            val phaseFiveDayTwoWeekDays = CollectionHelpers.arrayListOf(thursday)
            val phaseFiveDays = CollectionHelpers.arrayListOf(
                phaseFiveDayOne,
                GeneratorWorkoutDay(phaseFiveDayTwoId, 2132023538, phaseFiveDayTwoWeekDays, phaseFiveDayTwoExercises)
            )

            // Phase order in this list is the order in which the plan runs its phases. The fifth
            // phase is built inline here with the long period and high intensity.
            val phases = CollectionHelpers.arrayListOf(
                phaseOne,
                phaseTwo,
                phaseThree,
                phaseFour,
                GeneratorWorkoutPhase(2132023548, 2132023543, longPeriod, high, phaseFiveDays)
            )

            // The division takes the two-days frequency and the arm focus tag picked at the top.
            // The region, location and goal values set there are never passed to it.
            return GeneratorWorkoutDivision(2132024392, 2132024345, frequency, focus, phases)
        }

        /**
         * A non-null target is first cast to clazz. A wrong type throws ClassCastException, which
         * is reported to CrashGuard and gives null. A null target is passed as is, which works for
         * static methods.
         */
        @JvmStatic
        fun invokeSafely(clazz: Class<*>, method: Method, target: Any?, vararg args: Any?): Any? {
            if (!CrashGuard.isObjectCrashing(WorkoutHelpers::class.java))
                try {

                    try {
                        // An exception thrown inside the invoked method arrives as
                        // InvocationTargetException and is turned into null without a report, so
                        // callers cannot tell it from a null return value.
                        return method.invoke(target?.let { clazz.cast(it) }, *args)
                    } catch (ignored: IllegalAccessException) {
                        // reflective failures yield null
                    } catch (ignored: InvocationTargetException) {
                        // reflective failures yield null
                    }
                    return null
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(WorkoutHelpers::class.java, e)

                }
            return null
        }

        /**
         * Checks that rect2 lies in the given direction from rect1: its trailing edge must be
         * strictly past rect1's, and its leading edge past rect1's or at least not behind rect1.
         * Example for 17 (left): rect1 100–200, rect2 0–80 passes, while rect2 150–250 fails
         * because its left edge is not before 100.
         */
        @JvmStatic
        fun isCandidate(type: Int, rect1: Rect, rect2: Rect): Boolean {
            return when (type) {
                17 -> (rect1.right > rect2.right || rect1.left >= rect2.right) && rect1.left > rect2.left
                33 -> (rect1.bottom > rect2.bottom || rect1.top >= rect2.bottom) && rect1.top > rect2.top
                66 -> (rect1.left < rect2.left || rect1.right <= rect2.left) && rect1.right < rect2.right
                130 -> (rect1.top < rect2.top || rect1.bottom <= rect2.top) && rect1.bottom < rect2.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Blends each colour channel toward 255 by the factor, giving c × 0.2 + 204 in floats
         * before truncating. Example: a channel of 0 becomes 204. Alpha is copied unchanged.
         */
        @JvmStatic
        fun lightenColor(color: Int): Int {
            val factor = 0.8f // Adjust the lightening factor here

            // Dividing by 255 and multiplying back works in normalised 0–1 units. Truncating with
            // toInt can land one below the exact blend, for example 223 instead of 224 for an
            // input of 100.
            val red = ((Color.red(color) * (1 - factor) / 255 + factor) * 255).toInt()
            val green = ((Color.green(color) * (1 - factor) / 255 + factor) * 255).toInt()
            val blue = ((Color.blue(color) * (1 - factor) / 255 + factor) * 255).toInt()

            return Color.argb(Color.alpha(color), red, green, blue)
        }
    }
}
