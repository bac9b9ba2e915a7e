/*
 * Groups unrelated helpers that share one companion object. View alpha and view flags are set
 * through platform accessors, with reflective fallbacks whose lookups are cached in companion
 * fields. Rotation-aware width helpers for iText block renderers stash the renderer entry under
 * key 55 and put it back with restore(55) on every exit path, bracketing probe layouts. Workout
 * helpers score logged sets and build a fixed six-phase, four-day plan. Smaller helpers cover
 * emoji font lookup, preference-backed counters, locales, bitmaps and spans. The rest build or map
 * Kotlin reflection descriptors: enum valueOf, values and entries, property accessors, and
 * receiver parameters.
 */
package app.util4

import workouttags.DaysPerWeekTag
import workouttags.ExperienceLevel
import workouttags.GeneralBodyFocusTag
import workouttags.PeriodLength
import workouttags.WorkoutLevelTag
import workouttags.WeekDayTag
import workouttags.CardioTypeTag
import workouttags.UserGoalTag
import workouttags.GroupTag
import exercises.ExerciseGenerator
import app.build.BuildInfo
import app.reflect.KnownTypes
import builtinslookup.BuiltInsLookup
import app.workout.generator.GeneratorWorkoutDay
import app.workout.generator.GeneratorWorkoutDivision
import app.workout.generator.GeneratorExerciseSetup as GeneratorWorkoutExercise
import app.workout.generator.GeneratorWorkoutPhase
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind as CallableMemberKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor as Declaration
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor as FunctionDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as Node
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as SourceElement2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations as ActivitiesFragment
import annotations.AnnotationDefaults
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as ObserverLambda
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertySetterDescriptorImpl as CreateNoteCallback
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl as ExerciseClickAction
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl as ExerciseCoroutineKeyboard
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ReceiverParameterDescriptorImpl as OpenClickListener
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyGetterDescriptorImpl as RemoveExerciseEntryPoint
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl as ScanFragment
import properties.AppComponent
import app.fonts.FontStyleSpec
import textstyle.StyleFlags
import androidx.core.util.Preconditions
import emoji.AppRepositoryApi28
import emoji.ApplySuggestionCoroutine
import emoji.ExpandToggleClickListener
import signatures.AppRepository
import properties.PropertiesBackup as AppRatingPrompt
import rotationmath.RotationEquation
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.MemberKind as ChipSection
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Visibility as ProtoVisibility
import names.KnownClassIds
import kotlin.reflect.jvm.internal.impl.name.Name as NameHolder
import names.ReceiverNames
import resolve.CodepointScanner
import resolve.ModuleCapabilities
import app.kotlin.CommonUtilsKt
import receivers.ContextReceiverValue
import receivers.ExtensionReceiverValue
import androidx.core.provider.FontRequest as WorkoutSummaryHolder
import privileged.LoadClassAction
import locales.LocaleListHolder
import locales.PlatformLocaleList
import styledtext.RangeUtils
import styledtext.StyledRange
import styledtext.StyledText
import styledtext.UrlAnnotation
import com.itextpdf.kernel.geom.Rectangle
import com.itextpdf.layout.layout.LayoutArea
import com.itextpdf.layout.layout.LayoutContext
import com.itextpdf.layout.minmaxwidth.MinMaxWidth
import com.itextpdf.layout.minmaxwidth.MinMaxWidthUtils
import com.itextpdf.layout.minmaxwidth.RotationMinMaxWidth
import com.itextpdf.layout.minmaxwidth.RotationMinMaxWidth.WidthFunction.Interval
import com.itextpdf.layout.renderer.AbstractRenderer
import com.itextpdf.layout.renderer.BlockRenderer
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import java.io.ByteArrayOutputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.AccessController
import java.util.Collections
import kotlin.reflect.jvm.internal.impl.types.H_2
import kotlin.reflect.jvm.internal.impl.types.K_2
import kotlin.reflect.jvm.internal.impl.types.c_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as y_2

/**
 * Abstract holder whose three instance methods act on a View, while the companion carries the
 * shared caches and every stateless helper. The instance methods read and write companion fields,
 * so a failed lookup seen through one instance changes behaviour for all instances in the process.
 */
abstract class AppUtils {

    /**
     * Reads transitionAlpha while the shared transitionAlphaSupported flag is still true. The
     * first NoSuchMethodError turns the flag off for good, so this call and every later one, on
     * any view, returns plain alpha instead.
     */
    fun getViewAlpha(view: View): Float {
        if (transitionAlphaSupported) {
            try {
                // On platforms without this accessor the call throws NoSuchMethodError, which is
                // caught below rather than checked up front.
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                // Only ever flips from true to false. There is no path that turns it back on.
                transitionAlphaSupported = false
            }
        }
        // Reached both when the flag was already off and right after it was turned off, so the
        // caller always gets a value.
        return view.alpha
    }

    /**
     * Write counterpart of getViewAlpha, sharing the same flag. A missing transitionAlpha setter
     * found here also makes getViewAlpha skip transitionAlpha from then on.
     */
    fun setViewAlpha(view: View, alpha: Float) {
        if (transitionAlphaSupported) {
            try {
                view.transitionAlpha = alpha
                // Returning here keeps view.alpha from also being written when transitionAlpha
                // succeeded. The two values stay separate on the view.
                return
            } catch (e: NoSuchMethodError) {
                // After this, the write goes to view.alpha below, so the caller's value is not
                // lost on the first failing call.
                transitionAlphaSupported = false
            }
        }
        view.alpha = alpha
    }

    /**
     * Writes into the private View field mViewFlags through reflection. The field is looked up
     * only once per process, and viewFlagsFetched is set even when the lookup fails. A platform
     * without the field therefore costs one failed lookup, and every later call quietly changes
     * nothing.
     */
    fun setViewFlags(view: View, flags: Int) {
        if (!viewFlagsFetched) {
            try {
                // getDeclaredField is used because mViewFlags is not public, so getField would not
                // find it.
                val viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                // Stored in the companion before isAccessible is set. If setting accessibility
                // threw, the cached field would remain and later accesses would hit
                // IllegalAccessException, which is swallowed below.
                Companion.viewFlagsField = viewFlagsField
                // Required before getInt and setInt can touch a private field.
                viewFlagsField.isAccessible = true
            } catch (e: NoSuchFieldException) {
                // A missing field is only logged at info level. viewFlagsField stays null, so the
                // let block below is skipped.
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            // Set outside the try so that a failed lookup is not retried on every call.
            viewFlagsFetched = true
        }
        // A null field, because it is not fetched yet or was not found, makes this method a no-op.
        viewFlagsField?.let { field ->
            try {
                // The old value is read so every bit outside the replaced group survives. Example:
                // oldValue 15 (binary 1111) and flags 4 give 15 and ~12 = 3, then 3 or 4 = 7. An
                // IllegalAccessException from either access is ignored, leaving the view as it
                // was.
                val oldValue: Int = field.getInt(view)
                // replaces the visibility bits (mask 0xc) with the given flags
                field.setInt(view, flags or (oldValue and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }


    /**
     * Caches shared by every AppUtils instance and static helper. Each cache starts empty or
     * optimistic and is filled on first use.
     */
    companion object {

        /**
         * Filled by the reflective path in isTraceTagEnabled with the static TRACE_TAG_APP value,
         * then passed as the argument to isTagEnabled. It stays 0 until that lookup succeeds.
         */
        var traceTag: Long = 0

        /**
         * Cached reflective handle for Trace.isTagEnabled. Null means it has not been looked up
         * yet, or that an earlier lookup failed before assignment.
         */
        var isTagEnabledMethod: Method? = null

        /**
         * Cached handle to View.mViewFlags. Null means either not fetched yet or not found;
         * viewFlagsFetched tells the two apart.
         */
        var viewFlagsField: Field? = null

        /**
         * Guards the one-time lookup in setViewFlags. Once true it never resets, whatever the
         * lookup's outcome.
         */
        var viewFlagsFetched: Boolean = false

        /**
         * Starts optimistic and drops to false on the first NoSuchMethodError from either alpha
         * helper.
         */
        var transitionAlphaSupported = true

        /**
         * True only when the function's kind is SYNTHESIZED and CodepointScanner.isKind reports
         * its containing declaration as an ENUM_CLASS. The descriptors built by
         * createEnumValueOfMethod and createEnumValuesMethod below are created with kind
         * SYNTHESIZED and contained in the enum class passed in.
         */
        fun isSynthesizedEnumClass(descriptor: FunctionDeclaration): Boolean {
            return descriptor.getKind() == CallableMemberKind.SYNTHESIZED && CodepointScanner.isKind(
                descriptor.getContainingDeclaration(),
                ClassKind.ENUM_CLASS
            )
        }

        /**
         * Reports whether app tracing is on, in two stages. While no reflective method is cached,
         * it returns Trace.isEnabled() directly. The reflective route is reached only when that
         * call throws NoSuchMethodError or NoClassDefFoundError, or once a method has been cached.
         */
        fun isTraceTagEnabled(): Boolean {
            try {
                if (isTagEnabledMethod == null) {
                    // When isEnabled is missing, the errors are caught and swallowed, and control
                    // falls to the reflective block.
                    return Trace.isEnabled()
                }
            } catch (e: NoSuchMethodError) {
            } catch (e: NoClassDefFoundError) {
            }
            // The null check is repeated because this block is also entered when a cached method
            // already exists. In that case the lookup is skipped.
            try {
                if (isTagEnabledMethod == null) {
                    // getLong(null) reads a static field, so no instance is needed. If the field
                    // is missing, the exception is logged below and both caches stay empty, so the
                    // next call retries.
                    traceTag = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    // Caching the Method means later calls skip the first block's Trace.isEnabled
                    // attempt and go straight to invoke.
                    isTagEnabledMethod =
                        Trace::class.java.getMethod(
                            "isTagEnabled",
                            java.lang.Long.TYPE
                        )
                }
                // Invoked with a null receiver because isTagEnabled is static. The boxed result is
                // cast to Boolean.
                return isTagEnabledMethod?.invoke(null, traceTag) as Boolean
            } catch (e: java.lang.Exception) {
                // An InvocationTargetException means isTagEnabled itself threw. That failure is
                // propagated rather than turned into false: a RuntimeException cause is rethrown
                // as is, and anything else is wrapped.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                // Every other failure, such as a missing field or method or a denied access, is
                // logged at verbose level and reported as tracing off.
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                return false
            }
        }

        /**
         * Merges two strings by alternating characters, starting with first. first must be equal
         * in length to second or exactly one longer. Example: "ace" and "bd" give "abcde". "ab"
         * and "abc" (difference -1) or "abc" and "a" (difference 2) throw
         * IllegalArgumentException. Two empty strings give "".
         */
        fun interleave(first: String, second: String): String {
            val difference = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            // The capacity is the exact result length, so the builder never grows.
            val result = StringBuilder(first.length + second.length)
            for (index in first.indices) {
                result.append(first[index])
                // This guard only fails on the last index when first is one longer. That extra
                // character is then appended alone.
                if (second.length > index) {
                    result.append(second[index])
                }
            }
            return result.toString()
        }


        /**
         * Loads a class by name and returns null when it is not found. The first choice is the
         * class loader of a_2. The privileged LoadClassAction route is used only when that loader
         * is null.
         */
        fun loadClassOrNull(name: String): Class<*>? {
            return try {
                val classLoader = org.bouncycastle.jce.provider.a_2::class.java.classLoader

                // The Elvis operator applies only when classLoader is null. A non-null loader that
                // cannot find the class throws ClassNotFoundException, which is caught below
                // without the privileged route being tried.
                classLoader?.loadClass(name) ?: AccessController.doPrivileged(LoadClassAction(name, 0)) as Class<*>?
            } catch (e: ClassNotFoundException) {
                null
            }

        }


        /**
         * Computes a width for a block renderer with a value under key 55. It stashes that entry,
         * probe-lays the renderer out at a middle width, turns the occupied area into a
         * RotationEquation, and solves for the widths the result can fit. Without a value, when
         * A(77) returns non-null, when the probe yields no area, or when no width interval exists,
         * it falls back to V0(availableWidth). Each of the four returns is preceded by
         * restore(55).
         */
        fun computeRotationFittedWidth(availableWidth: Float, renderer: BlockRenderer): Float? {
            val prompt = AppRatingPrompt(renderer)

            // The same renderer viewed as AbstractRenderer, so its generic property accessors q0,
            // u and k can be called.
            val abstractRenderer: AbstractRenderer = prompt.renderer as BlockRenderer

            // The value stored under key 55. Its presence decides whether the rotation-aware path
            // runs at all.
            val float = abstractRenderer.q0(55)

            // Copies the entry by hand into savedProperties as an AppComponent of the value and
            // u(55), then calls k(55, null). This stash is what the restore(55) calls on each exit
            // path pair with.
            if (float != null) {
                (prompt.savedProperties as HashMap<Any, Any>)[55] =
                    AppComponent(float, abstractRenderer.u(55))
                abstractRenderer.k(55, null)
            }
            // Either condition skips the whole calculation. The entry is restored first so the
            // fallback sees the renderer as the caller left it.
            if (float == null || renderer.A<Any?>(77) != null) {
                prompt.restore(55)

                return renderer.V0(availableWidth)
            }

            // The stashed value, widened to Float, becomes the angle input of RotationEquation
            // further down.
            val angle = float.toFloat()

            // Keys 27, 85, 84 and 26 are set aside only for the probe layout and restored right
            // after it, before any return. Changing the probe must keep this pairing.
            prompt.saveAndClear(27)
            prompt.saveAndClear(85)



            prompt.saveAndClear(84)
            val abstractRenderer2: AbstractRenderer = prompt.renderer
            // Key 26 is stashed by hand like key 55, and only when present. restore(26) below
            // still runs in either case.
            val bool = abstractRenderer2.A<Any?>(26) as Boolean?
            if (bool != null) {
                (prompt.savedProperties as HashMap<Any, Any>)[26] =
                    AppComponent(bool, abstractRenderer2.u(26))
                abstractRenderer2.k(26, null)
            }
            // Both width bounds come from m0(). The probe sits halfway between them plus 0.01.
            // Example: a() = 100 and b() = 40 give a probe width of 70.01.
            val minWidth = renderer.m0()
            val minWidthValue = minWidth.a()
            val maxWidthValue = minWidth.b()
            val offset = 0.01f
            val widthProbe = ((minWidthValue + maxWidthValue) / 2) + offset
            // The probe box is 1000000 units tall, so height should not cut the layout short. Only
            // the width is being tested.
            val layoutResult = renderer.L(LayoutContext(LayoutArea(1, Rectangle(widthProbe, 1000000f))))
            // All four probe-time keys are restored together here, before zeroRectangle is used
            // and before the function can return.
            prompt.restore(27)
            prompt.restore(85)
            prompt.restore(84)
            prompt.restore(26)
            // zeroRectangle starts at 0 by 0 and is passed to F, s and x. Its c field is later
            // subtracted from the chosen width.
            val zeroRectangle = Rectangle(0f, 0f)
            renderer.F(zeroRectangle, true)
            renderer.s(zeroRectangle, true)
            renderer.x(zeroRectangle, true)
            // A layout result without an occupied area leaves nothing to measure. In that case the
            // renderer goes back to V0 after restoring key 55.
            val layoutArea = layoutResult.b ?: run {
                prompt.restore(55)



                return renderer.V0(availableWidth)
            }
            val rotatedRectangle = layoutArea.b
            // The product of the occupied rectangle's c and d fields. It is the second input of
            // RotationEquation.
            val scale = (rotatedRectangle.c * rotatedRectangle.d).toDouble()
            val width = availableWidth.toDouble()
            val equation = RotationEquation(angle.toDouble(), scale)
            val a = equation.a
            val b = equation.b
            val c = equation.c
            // Builds the interval of acceptable widths from coefficients a, b and c. When neither
            // a nor b is zero, it takes the roots of b·x² − width·x + c·a. Example: width 100, a
            // 1, b 1, c 900 give d = 10000 − 3600 = 6400, root 80, and the interval [10, 90]. A
            // negative discriminant yields null.
            val width1 = when {
                // When b is zero the quadratic degenerates. The lower bound is c·a/width and the
                // upper bound is the constant 32760.
                b == 0.0 -> Interval().apply {
                    this.a = c * a / width
                    this.b = 32760.0
                }
                // When a is zero the lower root is 0 and the upper one is width/b.
                a == 0.0 -> Interval().apply {
                    this.a = 0.0
                    this.b = width / b
                }
                else -> {
                    // The discriminant of the quadratic, with width as the linear coefficient. It
                    // is below zero when no width in this model fits availableWidth.
                    val d = width * width - c * 4.0 * a * b
                    if (d < 0)
                        null
                    else
                        Interval().apply {
                            this.a = (width - Math.sqrt(d)) / (b * 2.0)
                            this.b = (Math.sqrt(d) + width) / (b * 2.0)
                        }
                }
            }
            // Clamps the interval by the renderer's own bounds: lower = max(m0().b(), interval.a)
            // and upper = min(m0().a(), interval.b). Example: bounds a() = 100 and b() = 40 with
            // [10, 90] give 40..90. With [10, 30] they give lower 40 and upper 30, which selects
            // the single-width branch.
            val minMaxWidth = if (width1 != null) {
                val minWidth1 = Math.max(minWidth.b().toDouble(), width1.a)
                val maxWidth1 = Math.min(minWidth.a().toDouble(), width1.b)

                if (maxWidth1 < minWidth1) {
                    // When the clamped range is empty, the lower width is used alone. The angle
                    // comes from valueAt and the height from c·b/w + a·w at that width, and both
                    // are duplicated into the min and max slots.
                    val maxRotateAngle = equation.valueAt(minWidth1)
                    val maxHeight = equation.c * equation.b / minWidth1 + equation.a * minWidth1
                    RotationMinMaxWidth(maxRotateAngle, maxRotateAngle, minWidth1, minWidth1, maxHeight, maxHeight)
                } else
                    RotationMinMaxWidth.c(equation, minWidth1, maxWidth1)
            } else {
                // A null interval leads to the V0 fallback after the let block.
                null
            }

            // Picks field d when g exceeds f, otherwise field e. It then adds 0.01 and subtracts
            // zeroRectangle's c field. Key 55 is restored before the value is returned.
            minMaxWidth?.let {
                prompt.restore(55)

                return if (it.g > it.f)
                    (it.d - zeroRectangle.c + 0.01f).toFloat()
                else
                    (it.e - zeroRectangle.c + 0.01f).toFloat()
            }

            // Reached only when no interval existed. The renderer is restored and handed to its
            // own V0 width calculation.
            prompt.restore(55)

            return renderer.V0(availableWidth)
        }

        /**
         * Combines two annotation sets. If either is empty, the other is returned as the same
         * object, with no wrapper. Only when both have entries does it build a
         * CompositeAnnotations, with first before second.
         */
        fun mergeScopes(first: ObserverLambda, second: ObserverLambda): ObserverLambda = when {
            first.isEmpty() -> second
            second.isEmpty() -> first
            else -> ActivitiesFragment(first, second)
        }



        /**
         * Scores logged exercises. Each set adds an amount chosen by the exercise's type_serie,
         * and the sum is multiplied by 70. Every item must be a WorkoutExerciseModel or the cast
         * throws. Types other than 0 to 4 add nothing, and an empty list scores 0.
         */
        @JvmStatic
        fun estimateWorkoutLoad(list_exercises: ArrayList<*>): Float {

            var value = 0.0f

            list_exercises.forEach { item ->

                val workout_exercise_model_ = item as WorkoutExerciseModel

                when (workout_exercise_model_.type_serie) {

                    // A positive value1 adds value1 × 0.0011111111 × 15, about value1/60. A zero
                    // or negative value1 still adds 1/6. Example: sets with value1 60 and 0 add
                    // 1.0 + 0.1667, which is about 81.7 after the final ×70.
                    0 -> {

                        val list_weights =
                            WorkoutExerciseSerie.getListSeries(workout_exercise_model_.list_series)

                        list_weights.forEach { it: WorkoutExerciseSerie ->
                            if (it.value1 > 0) {
                                value += it.value1 * 0.0011111111f * 15f
                            } else {
                                value += 1 / 6f
                            }
                        }
                    }

                    // A positive value1 is divided by 60 twice and multiplied by 10, so value1
                    // 1800 adds 5, or 350 after ×70. Non-positive values add nothing.
                    1 -> {

                        val list_weights =
                            WorkoutExerciseSerie.getListSeries(workout_exercise_model_.list_series)

                        val factor = 10f
                        list_weights.forEach { it: WorkoutExerciseSerie ->
                            if (it.value1 > 0) {
                                value += it.value1 / 60f / 60f * factor
                            }
                        }
                    }

                    // A positive value1 is divided by 60 and multiplied by 10, so value1 3 adds
                    // 0.5, or 35 after ×70. Unlike types 0 and 4, non-positive values add nothing.
                    2 -> {

                        val list_weights =
                            WorkoutExerciseSerie.getListSeries(workout_exercise_model_.list_series)

                        val factor = 10f
                        list_weights.forEach { it: WorkoutExerciseSerie ->
                            if (it.value1 > 0) {
                                value += it.value1 / 60f * factor //min
                            }
                        }

                    }

                    // The set values are ignored. Each set adds a flat 1/6, so three sets add 0.5.
                    3 -> {
                        value += (1f / 6f) * WorkoutExerciseSerie.getListSeries(workout_exercise_model_.list_series).size
                    }

                    // Scored exactly like type 0. A change to one formula does not carry over to
                    // the other.
                    4 -> {

                        val list_weights =
                            WorkoutExerciseSerie.getListSeries(workout_exercise_model_.list_series)

                        list_weights.forEach { it: WorkoutExerciseSerie ->
                            if (it.value1 > 0) {
                                value += it.value1 * 0.0011111111f * 15f
                            } else {
                                value += 1 / 6f
                            }
                        }

                    }
                }

            }

            // The ×70 is applied once to the total, not per set, so every per-type contribution
            // above is scaled by the same factor.
            return value * 70.0f

        }

        /**
         * Looks for an emoji font content provider and wraps it into a font-loading configuration.
         * Among the content providers that answer the LOAD_EMOJI_FONT action, it takes the first
         * whose application has flag bit 1 set (ApplicationInfo.FLAG_SYSTEM). It then reads that
         * package's signatures and builds a FontRequest from them. It returns null when no such
         * provider exists or when the package lookup fails.
         */
        fun findEmojiFontProvider(context: Context): ApplySuggestionCoroutine? {
            val packageHelper: AppRepository
            // On API 28 and above, the AppRepositoryApi28 variant is used to read signatures. Both
            // variants receive the same argument, 12.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageHelper = AppRepositoryApi28(12)
            } else {
                packageHelper = AppRepository(12)
            }
            val packageManager = context.packageManager
            // A null PackageManager raises NullPointerException with this message before any query
            // is made.
            Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
            val emojiIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val resolveInfos =
                packageManager.queryIntentContentProviders(emojiIntent, 0)
            var candidate: ProviderInfo? = null
            for (resolveInfo in resolveInfos) {
                // Resolve entries without providerInfo are skipped rather than failing the search.
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                // Only system-flagged applications qualify. The first match in the order the query
                // returns wins because of the break below.
                if (applicationInfo != null && (applicationInfo.flags
                        and 1) == 1
                ) {
                    candidate = info
                    break
                }
            }
            var fontRequest: WorkoutSummaryHolder? = null
            if (candidate != null) {
                try {
                    val providerAuthority = candidate.authority
                    val providerPackage = candidate.packageName
                    // Signatures belong to the provider's package, not this app. A package that
                    // disappears between the query and this call raises NameNotFoundException.
                    val certs = packageHelper.getSignatures(
                        packageManager,
                        providerPackage
                    )

                    val certSigs: MutableList<ByteArray> = ArrayList()
                    // Each Signature is flattened with toByteArray so FontRequest can take plain
                    // byte arrays.
                    for (cert in certs) {
                        certSigs.add(cert.toByteArray())
                    }
                    // All signatures go in as one certificate set, wrapped by singletonList, with
                    // the fixed query string "emojicompat-emoji-font".
                    fontRequest = WorkoutSummaryHolder(
                        providerAuthority,
                        providerPackage,
                        "emojicompat-emoji-font",
                        Collections.singletonList(certSigs)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // Logged through Log.wtf rather than rethrown. fontRequest stays null and the
                    // method returns null.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    fontRequest = null
                }
            }
            // A FontRequest exists only when a system provider was found and its signatures were
            // read.
            return if (fontRequest != null) {
                ApplySuggestionCoroutine(ExpandToggleClickListener(context, fontRequest))
            } else {
                null
            }
        }

        /**
         * Builds one fixed workout division with six phases. Every phase has four days, on Monday,
         * Tuesday, Thursday and Friday. Each day concatenates several
         * ExerciseGenerator.buildExerciseList results, always in the order given. Phases 1 to 4
         * use PERIOD_2_4_WEEKS and phases 5 and 6 use PERIOD_4_8_WEEKS. Later phases raise the
         * ExperienceLevel and intensity arguments and several of the second arguments.
         */
        fun buildWorkoutPlans(): GeneratorWorkoutDivision {

            // Only daysPerWeek and mArms are passed to the division at the end. length,
            // intensityLow and the later intensity values feed the phases and exercise lists.
            val daysPerWeek = DaysPerWeekTag.FOUR_DAYS
            val mSuperiores = GeneralBodyFocusTag.SUPERIORES
            val mArms = MuscleFocusTag.ARM
            val cardioEnv = CardioTypeTag.AR_LIVRE
            val goal = UserGoalTag.BUILD_MUSCLE

            val length = PeriodLength.PERIOD_2_4_WEEKS

            val intensityLow = WorkoutLevelTag.LOW

            // treino 1
            val listExerciseT1D1 = ArrayList<GeneratorWorkoutExercise>()

            // Phase 1 calls every generator with BEGINNER and LOW. The second arguments on day 1
            // are 3, 1 and 1.
            listExerciseT1D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_CHEST,
                3,
                ExperienceLevel.BEGINNER,
                intensityLow))
            listExerciseT1D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_TRICEPS,
                1,
                ExperienceLevel.BEGINNER,
                intensityLow))
            listExerciseT1D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_ABS,
                1,
                ExperienceLevel.BEGINNER,
                intensityLow))

            // One id source for all 24 days. nextId() runs in construction order, so moving a
            // day's construction changes which id it receives.
            val idSource = BuildInfo.DEFAULT

            // Each day takes a generated id string, a fixed integer, a single weekday and its
            // exercise list.
            val t1d1 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023579,
                arrayListOf(WeekDayTag.MONDAY),
                listExerciseT1D1
            )
            // treino 2
            val listExerciseT1D2 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT1D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BACK,
                2,
                ExperienceLevel.BEGINNER,
                intensityLow))
            listExerciseT1D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BICEPS,
                3,
                ExperienceLevel.BEGINNER,
                intensityLow))
            listExerciseT1D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_FOREARMS,
                1,
                ExperienceLevel.BEGINNER,
                intensityLow))

            val t1d2 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023580,
                arrayListOf(WeekDayTag.TUESDAY),
                listExerciseT1D2
            )
            // treino 3
            val listExerciseT1D3 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT1D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_LEG,
                3,
                ExperienceLevel.BEGINNER,
                intensityLow))
            listExerciseT1D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_CALVES,
                1,
                ExperienceLevel.BEGINNER,
                intensityLow))
            listExerciseT1D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_ABS,
                2,
                ExperienceLevel.BEGINNER,
                intensityLow))

            val t1d3 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023581,
                arrayListOf(WeekDayTag.THURSDAY),
                listExerciseT1D3
            )
            // treino 4
            val listExerciseT1D4 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT1D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BICEPS,
                2,
                ExperienceLevel.BEGINNER,
                intensityLow))
            listExerciseT1D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_TRICEPS,
                2,
                ExperienceLevel.BEGINNER,
                intensityLow))
            listExerciseT1D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_FOREARMS,
                1,
                ExperienceLevel.BEGINNER,
                intensityLow))

            val t1d4 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023582,
                arrayListOf(WeekDayTag.FRIDAY),
                listExerciseT1D4
            )

            // Phase 1 keeps LOW intensity and contains days in weekday order.
            val t1 = GeneratorWorkoutPhase(
                2132023609,
                2132024124,
                length,
                intensityLow,
                arrayListOf(t1d1, t1d2, t1d3, t1d4)
            )

            // level 2
            // treino 1
            val listExerciseT2D1 = ArrayList<GeneratorWorkoutExercise>()
            // From phase 2, the first group of each day and both arm groups on day 4 use MEDIUM.
            // The other groups stay LOW.
            val intensityMedium = WorkoutLevelTag.MEDIUM

            listExerciseT2D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_CHEST,
                3,
                ExperienceLevel.BEGINNER,
                intensityMedium))
            listExerciseT2D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_TRICEPS,
                3,
                ExperienceLevel.BEGINNER,
                intensityLow))
            listExerciseT2D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_ABS,
                2,
                ExperienceLevel.BEGINNER,
                intensityLow))

            val t2d1 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023583,
                arrayListOf(WeekDayTag.MONDAY),
                listExerciseT2D1
            )
            // treino 2
            val listExerciseT2D2 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT2D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BACK,
                3,
                ExperienceLevel.BEGINNER,
                intensityMedium))
            listExerciseT2D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BICEPS,
                3,
                ExperienceLevel.BEGINNER,
                intensityLow))
            listExerciseT2D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_FOREARMS,
                2,
                ExperienceLevel.BEGINNER,
                intensityLow))

            val t2d2 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023584,
                arrayListOf(WeekDayTag.TUESDAY),
                listExerciseT2D2
            )
            // treino 3
            val listExerciseT2D3 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT2D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_LEG,
                3,
                ExperienceLevel.BEGINNER,
                intensityMedium))
            listExerciseT2D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_CALVES,
                2,
                ExperienceLevel.BEGINNER,
                intensityLow))
            listExerciseT2D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_ABS,
                3,
                ExperienceLevel.BEGINNER,
                intensityLow))

            val t2d3 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023585,
                arrayListOf(WeekDayTag.THURSDAY),
                listExerciseT2D3
            )
            // treino 4
            val listExerciseT2D4 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT2D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BICEPS,
                3,
                ExperienceLevel.BEGINNER,
                intensityMedium))
            listExerciseT2D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_TRICEPS,
                3,
                ExperienceLevel.BEGINNER,
                intensityMedium))
            listExerciseT2D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_FOREARMS,
                2,
                ExperienceLevel.BEGINNER,
                intensityLow))

            val t2d4 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023586,
                arrayListOf(WeekDayTag.FRIDAY),
                listExerciseT2D4
            )
            // Phase 2 is still passed intensityLow as its own intensity, though some of its
            // exercises were built with MEDIUM.
            val t2 = GeneratorWorkoutPhase(
                2132023610,
                2132023604,
                length,
                intensityLow,
                arrayListOf(t2d1, t2d2, t2d3, t2d4)
            )

            //level 3 t3
            // treino 1
            val listExerciseT3D1 = ArrayList<GeneratorWorkoutExercise>()

            // Phase 3 switches the first group of days 1 to 3 to HIGH_LOAD, and both arm groups on
            // day 4 as well. Every generator call here uses MEDIUM.
            listExerciseT3D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_CHEST,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityMedium))
            listExerciseT3D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_TRICEPS,
                3,
                ExperienceLevel.BEGINNER,
                intensityMedium))
            listExerciseT3D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_ABS,
                2,
                ExperienceLevel.BEGINNER,
                intensityMedium))

            val t3d1 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023587,
                arrayListOf(WeekDayTag.MONDAY),
                listExerciseT3D1
            )
            // treino 2
            val listExerciseT3D2 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT3D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BACK,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityMedium))
            listExerciseT3D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BICEPS,
                3,
                ExperienceLevel.BEGINNER,
                intensityMedium))
            listExerciseT3D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_FOREARMS,
                2,
                ExperienceLevel.BEGINNER,
                intensityMedium))

            val t3d2 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023588,
                arrayListOf(WeekDayTag.TUESDAY),
                listExerciseT3D2
            )
            // treino 3
            val listExerciseT3D3 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT3D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_LEG,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityMedium))
            listExerciseT3D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_CALVES,
                2,
                ExperienceLevel.BEGINNER,
                intensityMedium))
            listExerciseT3D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_ABS,
                3,
                ExperienceLevel.BEGINNER,
                intensityMedium))

            val t3d3 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023589,
                arrayListOf(WeekDayTag.THURSDAY),
                listExerciseT3D3
            )
            // treino 4
            val listExerciseT3D4 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT3D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BICEPS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityMedium))
            listExerciseT3D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_TRICEPS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityMedium))
            listExerciseT3D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_FOREARMS,
                2,
                ExperienceLevel.BEGINNER,
                intensityMedium))

            val t3d4 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023590,
                arrayListOf(WeekDayTag.FRIDAY),
                listExerciseT3D4
            )
            val t3 = GeneratorWorkoutPhase(
                2132023611,
                2132023605,
                length,
                intensityMedium,
                arrayListOf(t3d1, t3d2, t3d3, t3d4)
            )
            //phase 4
            // treino 1
            val listExerciseT4D1 = ArrayList<GeneratorWorkoutExercise>()
            // Phase 4 uses HIGH_LOAD throughout. HIGH applies only to the first group of days 1 to
            // 3, and MEDIUM to the rest.
            val intensityHard = WorkoutLevelTag.HIGH

            listExerciseT4D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_CHEST,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityHard))
            listExerciseT4D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_TRICEPS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityMedium))
            listExerciseT4D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_ABS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityMedium))

            val t4d1 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023591,
                arrayListOf(WeekDayTag.MONDAY),
                listExerciseT4D1
            )
            // treino 2
            val listExerciseT4D2 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT4D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BACK,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityHard))
            listExerciseT4D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BICEPS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityMedium))
            listExerciseT4D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_FOREARMS,
                2,
                ExperienceLevel.HIGH_LOAD,
                intensityMedium))

            val t4d2 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023592,
                arrayListOf(WeekDayTag.TUESDAY),
                listExerciseT4D2
            )
            // treino 3
            val listExerciseT4D3 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT4D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_LEG,
                4,
                ExperienceLevel.HIGH_LOAD,
                intensityHard))
            listExerciseT4D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_CALVES,
                2,
                ExperienceLevel.HIGH_LOAD,
                intensityMedium))
            listExerciseT4D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_ABS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityMedium))

            val t4d3 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023593,
                arrayListOf(WeekDayTag.THURSDAY),
                listExerciseT4D3
            )
            // treino 4
            val listExerciseT4D4 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT4D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BICEPS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityMedium))
            listExerciseT4D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_TRICEPS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityMedium))
            listExerciseT4D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_FOREARMS,
                2,
                ExperienceLevel.HIGH_LOAD,
                intensityMedium))

            val t4d4 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023594,
                arrayListOf(WeekDayTag.FRIDAY),
                listExerciseT4D4
            )
            // Phase 4 passes intensityMedium as its intensity, even though some exercises use
            // HIGH.
            val t4 = GeneratorWorkoutPhase(
                2132023612,
                2132023606,
                length,
                intensityMedium,
                arrayListOf(t4d1, t4d2, t4d3, t4d4)
            )

            // phase 5 t5
            val length4 = PeriodLength.PERIOD_4_8_WEEKS
            // intensityUltra is the same WorkoutLevelTag.HIGH value under another name, not a
            // separate level.
            val intensityUltra = intensityHard
            // treino 1
            val listExerciseT5D1 = ArrayList<GeneratorWorkoutExercise>()

            // Phase 5 uses PIRAMIDE for the first group of days 1 to 3 and for biceps and triceps
            // on day 4. The other groups use HIGH_LOAD, all at HIGH intensity.
            listExerciseT5D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_CHEST,
                3,
                ExperienceLevel.PIRAMIDE,
                intensityUltra))
            listExerciseT5D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_TRICEPS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityUltra))
            listExerciseT5D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_ABS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityUltra))

            val t5d1 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023595,
                arrayListOf(WeekDayTag.MONDAY),
                listExerciseT5D1
            )
            // treino 2
            val listExerciseT5D2 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT5D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BACK,
                3,
                ExperienceLevel.PIRAMIDE,
                intensityUltra))
            listExerciseT5D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BICEPS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityUltra))
            listExerciseT5D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_FOREARMS,
                2,
                ExperienceLevel.HIGH_LOAD,
                intensityUltra))

            val t5d2 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023596,
                arrayListOf(WeekDayTag.TUESDAY),
                listExerciseT5D2
            )
            // treino 3
            val listExerciseT5D3 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT5D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_LEG,
                4,
                ExperienceLevel.PIRAMIDE,
                intensityUltra))
            listExerciseT5D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_CALVES,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityUltra))
            listExerciseT5D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_ABS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityUltra))

            val t5d3 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023597,
                arrayListOf(WeekDayTag.THURSDAY),
                listExerciseT5D3
            )
            // treino 4
            val listExerciseT5D4 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT5D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BICEPS,
                3,
                ExperienceLevel.PIRAMIDE,
                intensityUltra))
            listExerciseT5D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_TRICEPS,
                3,
                ExperienceLevel.PIRAMIDE,
                intensityUltra))
            listExerciseT5D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_FOREARMS,
                2,
                ExperienceLevel.HIGH_LOAD,
                intensityUltra))

            val t5d4 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023598,
                arrayListOf(WeekDayTag.FRIDAY),
                listExerciseT5D4
            )
            val t5 = GeneratorWorkoutPhase(
                2132023613,
                2132023607,
                length4,
                intensityUltra,
                arrayListOf(t5d1, t5d2, t5d3, t5d4)
            )

            // phase 6 t6
            // treino 1
            val listExerciseT6D1 = ArrayList<GeneratorWorkoutExercise>()

            // Phase 6 replaces PIRAMIDE with SUPER_SERIE and raises several second arguments. The
            // leg group, for example, goes to 5.
            listExerciseT6D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_CHEST,
                4,
                ExperienceLevel.SUPER_SERIE,
                intensityUltra))
            listExerciseT6D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_TRICEPS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityUltra))
            listExerciseT6D1.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_ABS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityUltra))

            val t6d1 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023599,
                arrayListOf(WeekDayTag.MONDAY),
                listExerciseT6D1
            )
            // treino 2
            val listExerciseT6D2 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT6D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BACK,
                4,
                ExperienceLevel.SUPER_SERIE,
                intensityUltra))
            listExerciseT6D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BICEPS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityUltra))
            listExerciseT6D2.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_FOREARMS,
                2,
                ExperienceLevel.HIGH_LOAD,
                intensityUltra))

            val t6d2 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023600,
                arrayListOf(WeekDayTag.TUESDAY),
                listExerciseT6D2
            )
            // treino 3
            val listExerciseT6D3 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT6D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_LEG,
                5,
                ExperienceLevel.SUPER_SERIE,
                intensityUltra))
            listExerciseT6D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_CALVES,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityUltra))
            listExerciseT6D3.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_ABS,
                3,
                ExperienceLevel.HIGH_LOAD,
                intensityUltra))

            val t6d3 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023601,
                arrayListOf(WeekDayTag.THURSDAY),
                listExerciseT6D3
            )
            // treino 4
            val listExerciseT6D4 = ArrayList<GeneratorWorkoutExercise>()

            listExerciseT6D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_BICEPS,
                4,
                ExperienceLevel.SUPER_SERIE,
                intensityUltra))
            listExerciseT6D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_TRICEPS,
                4,
                ExperienceLevel.SUPER_SERIE,
                intensityUltra))
            listExerciseT6D4.addAll(ExerciseGenerator.buildExerciseList(GroupTag.GROUP_FOREARMS,
                2,
                ExperienceLevel.HIGH_LOAD,
                intensityUltra))

            val t6d4 = GeneratorWorkoutDay(
                idSource.nextId().toString(),
                2132023602,
                arrayListOf(WeekDayTag.FRIDAY),
                listExerciseT6D4
            )
            val t6 = GeneratorWorkoutPhase(
                2132023614,
                2132023608,
                length4,
                intensityUltra,
                arrayListOf(t6d1, t6d2, t6d3, t6d4)
            )

            // The division lists phases t1 to t6 in order. It takes the FOUR_DAYS tag, matching
            // the four days in every phase, and MuscleFocusTag.ARM.
            return GeneratorWorkoutDivision(
                2132024394,
                2132024347,
                daysPerWeek,
                mArms,
                arrayListOf(t1, t2, t3, t4, t5, t6)
            )
        }

        /**
         * Returns one of seven fixed integers in rotation, driven by a counter in the
         * package-named shared preferences. The current counter picks the value and then the
         * stored counter advances, wrapping from 6 back to 0. Calls therefore return the 0, 1, …,
         * 6 entries in turn, starting with 0 on a fresh install.
         */
        fun getDayColorResId(context: ContextWrapper): Int {

            val preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            val counter = preferences.getInt("day_without_color", 0)
            // The wrap is checked before the increment, so counter 6 still returns the else value
            // on this call and the next call sees 0.
            if (counter == 6) {
                // The edit{} extension defaults to an asynchronous apply. The value returned below
                // does not wait for the write.
                preferences.edit { putInt("day_without_color", 0) }
            } else {
                preferences.edit { putInt("day_without_color", counter + 1) }
            }
            return when (counter) {
                0 -> 2131100398
                1 -> 2131100722
                2 -> 2131100560
                3 -> 2131100477
                4 -> 2131100770
                5 -> 2131100438
                else -> 2131100413
            }

        }

        /**
         * Not random. A persisted counter increases by one per call and the result is its
         * remainder modulo 10. Example: a stored count of 23 returns 3 and stores 24.
         */
        fun nextRandomColorIndex(context: Context): Int {

            val preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

            // The key spelling "countRandonColor" must stay as is, or the stored count resets to
            // 0.
            val countRandomColor = preferences.getInt("countRandonColor", 0)
            preferences.edit { putInt("countRandonColor", countRandomColor + 1) }
            return countRandomColor % 10 //entre 0 e 9
        }

        /** The configuration's locale list, as compat.ConfigLocales holds it. */
        fun getPrimaryLocaleList(config: Configuration): compat.ConfigLocales =
            compat.ConfigLocales.localesOf(config)

        /** The configuration's locales, first the preferred one (androidx ConfigurationCompat). */
        fun getCurrentLocale(config: Configuration): androidx.core.os.LocaleListCompat =
            androidx.core.os.ConfigurationCompat.getLocales(config)

        /**
         * On Android N and newer the full platform LocaleList is wrapped. Older versions only have
         * the single configuration.locale, which becomes a one-entry holder.
         */
        fun getLocales(configuration: Configuration): LocaleListHolder {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val list = configuration.locales
                return LocaleListHolder(PlatformLocaleList(list))
            }
            return LocaleListHolder.forLocale(configuration.locale)
        }

        /**
         * Draws a view into a new ARGB_8888 bitmap of its measured size. The view must already be
         * measured: a zero width or height makes Bitmap.createBitmap throw
         * IllegalArgumentException. Drawing starts at the view's own origin, with no offset for
         * its position in the parent.
         */
        fun viewToBitmap(view: View): Bitmap {
            val returnedBitmap = Bitmap.createBitmap(view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)
            view.draw(canvas)
            return returnedBitmap
        }





        /**
         * PNG is lossless, so the quality value 100 has no effect on the output. The whole
         * encoding is held in memory before being returned.
         */
        fun bitmapToPngBytes(bitmap: Bitmap): ByteArray {
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            return baos.toByteArray()
        }

        /**
         * True when any span whose item is a UrlAnnotation intersects the whole text range [0,
         * length). Each span must be a StyledRange or the cast throws. A null span list gives
         * false.
         */
        fun containsUrlSpan(s: StyledText): Boolean {
            val seqLength = s.text.length
            val spans = s.spans
            // forEach returns Unit, so the Elvis branch fires only when spans itself is null. The
            // return true inside the lambda exits the whole method on the first match.
            spans?.forEach {
                val spanned = it as StyledRange
                if (spanned.item is UrlAnnotation && RangeUtils.intersects(0, seqLength, spanned.start, spanned.end)) {
                    return true
                }

            } ?: return false
            return false
        }

        /**
         * Builds the synthesized public final valueOf(value: String) function for an enum class,
         * returning the enum's default type. The function descriptor must exist before the
         * parameter, because the parameter names it as its owner. initialize runs last, with null
         * receivers and no context receivers or type parameters.
         */
        fun createEnumValueOfMethod(enumClass: ClassDeclaration): ExerciseClickAction {
            val annotations = AnnotationDefaults.EMPTY
            val valueOfMethod = ExerciseClickAction.create(
                enumClass,
                annotations,
                KnownTypes.VALUE_OF,
                CallableMemberKind.SYNTHESIZED,
                enumClass.getSource()
            )
            // Parameter index 0 with the identifier value and the built-in String type, taken from
            // the builtins of the enum's module.
            val param = ExerciseCoroutineKeyboard(valueOfMethod,
                null,
                0,
                annotations,
                NameHolder.identifier("value"),
                BuiltInsLookup.getBuiltIns(enumClass).getStringType(),
                false,
                false,
                false,
                null,
                enumClass.getSource())

            // Both receivers are null and both leading lists are empty, so the function takes only
            // the value parameter.
            return valueOfMethod.initialize(
                null,
                null,
                Collections.emptyList(),
                Collections.emptyList(),
                Collections.singletonList<kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor>(param),
                enumClass.getDefaultType(),
                Modality.FINAL,
                DescriptorVisibilities.PUBLIC
            )
        }

        /**
         * Builds the synthesized public final values() function with no parameters. Its return
         * type is an invariant array of the enum's default type, looked up through the builtins of
         * the enum's module.
         */
        fun createEnumValuesMethod(enumClass: ClassDeclaration): ExerciseClickAction {
            val valuesMethod = ExerciseClickAction.create(enumClass,
                AnnotationDefaults.EMPTY,
                KnownTypes.VALUES,
                CallableMemberKind.SYNTHESIZED,
                enumClass.getSource())

            return valuesMethod.initialize(
                null,
                null,
                Collections.emptyList(),
                Collections.emptyList(),
                Collections.emptyList(),
                BuiltInsLookup.getBuiltIns(enumClass).getArrayType(kotlin.reflect.jvm.internal.impl.types.Variance.INVARIANT, enumClass.getDefaultType()),
                Modality.FINAL,
                DescriptorVisibilities.PUBLIC
            )
        }

        /**
         * Builds the synthesized read-only entries property for an enum class. It returns null
         * when the enum's module has no class for KnownClassIds.ENUM_ENTRIES. The property and its
         * getter are created and linked first. The type is then built from that class's type
         * constructor with the enum type as its single argument, and the getter takes its return
         * type last.
         */
        fun createEnumEntriesProperty(enumClass: ClassDeclaration): ScanFragment? {


            val module = CodepointScanner.getModule(enumClass)
            module.getCapability(ModuleCapabilities.KEY)
            // Only this lookup decides between a property and null. Everything after it assumes
            // the entries class was found.
            val entriesClass = CommonUtilsKt.findClass(module, KnownClassIds.ENUM_ENTRIES) ?: return null

            val property = ScanFragment.create(
                /* containing = */ enumClass,
                AnnotationDefaults.EMPTY,
                /* modality = */ Modality.FINAL,
                /* visibility = */ DescriptorVisibilities.PUBLIC,
                /* isMutable = */ false,
                /* name = */ KnownTypes.ENTRIES,
                /* kind = */ CallableMemberKind.SYNTHESIZED,
                /* source = */ enumClass.getSource(),
                false, false, false, false, false, false
            )
            // A synthesized public final getter whose owner is the new property. It is passed to
            // the property's initialize before any type exists.
            val getter =
                RemoveExerciseEntryPoint(property, AnnotationDefaults.EMPTY, Modality.FINAL, DescriptorVisibilities.PUBLIC, false, false, false, CallableMemberKind.SYNTHESIZED, null, enumClass.getSource())

            // Only the getter is supplied. The three nulls give no setter and no backing or
            // delegate fields.
            property.initialize(getter, null, null, null)

            val attributes = K_2.c
            val typeConstructor = entriesClass.getTypeConstructor()
            // A one-element argument list wrapping the enum's default type in H_2. Together with
            // K_2.c and the type constructor it feeds c_2.t, with the final false flag.
            val arguments = Collections.singletonList(H_2(enumClass.getDefaultType()))
            val returnType =
                c_2.t(arguments,
                    attributes,
                    typeConstructor,
                    false)
            // The type is set with no type parameters, receivers or context receivers. This has to
            // come before the getter's initialize, which reads property.getReturnType().
            property.setType(returnType, emptyList(), null, null, emptyList())
            getter.initialize(property.getReturnType())

            return property
        }

        /**
         * A default getter for the property, built with isDefault true and the property's own
         * source element.
         */
        fun createDefaultGetter(propertyDescriptor: Declaration, annotations: ObserverLambda): RemoveExerciseEntryPoint {

            return createGetter(propertyDescriptor,
                annotations,
                true,
                propertyDescriptor.getSource())
        }

        /**
         * A default setter with empty parameter annotations. It copies the property's current
         * visibility, so a later change to that visibility does not reach an already built setter.
         */
        fun createDefaultSetter(propertyDescriptor: Declaration, annotations: ObserverLambda): CreateNoteCallback {
            val parameterAnnotations = AnnotationDefaults.EMPTY

            return createSetter(propertyDescriptor,
                annotations,
                parameterAnnotations,
                true,
                propertyDescriptor.getVisibility(),
                propertyDescriptor.getSource())
        }


        /**
         * Returns null when no type is given. Otherwise it builds a receiver parameter whose value
         * carries the owner, type and optional name, and whose parameter name comes from
         * ReceiverNames.contextReceiverName(index). A non-null type with a null owner throws
         * NullPointerException through the !!.
         */
        fun createContextReceiverParameterForCallable(
            owner: Node?, type: y_2?, name: NameHolder?, annotations: ObserverLambda,
            index: Int,
        ): OpenClickListener? {
            return if (type != null) {
                OpenClickListener(
                    owner!!,
                    ContextReceiverValue(owner, type, name),
                    annotations,
                    ReceiverNames.contextReceiverName(index)
                )
            } else null
        }

        /**
         * Returns null when type is null. Otherwise it builds an extension receiver parameter for
         * the owner, replacing null annotations with AnnotationSets.EMPTY. A null owner with a
         * non-null type throws through the !!.
         */
        fun createExtensionReceiverParameterForCallable(
            owner: Node?, type: y_2?, annotations: ObserverLambda?,
        ): OpenClickListener? {
            return if (type == null) null else OpenClickListener(owner!!, ExtensionReceiverValue(owner, type), annotations ?: kreflect.annotations.AnnotationSets.EMPTY)
        }

        /**
         * Creates a getter that copies modality and visibility from the property, with kind
         * DECLARATION and no original descriptor. The getter's return type is not initialized
         * here, so callers must still do that.
         */
        fun createGetter(
            propertyDescriptor: Declaration,
            annotations: ObserverLambda,
            isDefault: Boolean,
            sourceElement: SourceElement2,
        ): RemoveExerciseEntryPoint {
            return RemoveExerciseEntryPoint(
                propertyDescriptor,
                annotations,
                propertyDescriptor.getModality(),
                propertyDescriptor.getVisibility(),
                isDefault,
                false,
                false,
                CallableMemberKind.DECLARATION,
                null,
                sourceElement
            )
        }

        /**
         * Creates a setter with kind DECLARATION and the property's modality. Visibility is passed
         * in separately, so it may differ from the property's. The setter is initialized with a
         * single parameter of the property's type that carries parameterAnnotations.
         */
        fun createSetter(
            propertyDescriptor: Declaration,
            annotations: ObserverLambda,
            parameterAnnotations: ObserverLambda,
            isDefault: Boolean,
            visibility: DescriptorVisibility,
            sourceElement: SourceElement2,
        ): CreateNoteCallback {

            val descriptor = CreateNoteCallback(
                propertyDescriptor, annotations, propertyDescriptor.getModality(), visibility, isDefault, false, false, CallableMemberKind.DECLARATION, null, sourceElement
            )

            // apply returns the descriptor itself once initialize has attached the parameter, so
            // callers never see a setter without a parameter.
            return descriptor.apply {
                initialize(CreateNoteCallback.createSetterParameter(this, propertyDescriptor.getType(), parameterAnnotations))
            }


        }

        /**
         * Declared to return Nothing, so calls can stand in expressions such as an Elvis right
         * side while the compiler treats the code after them as unreachable.
         */
        fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

        /**
         * Maps protobuf visibility to descriptor visibility case by case. Null and every value not
         * listed fall back to PRIVATE.
         */
        fun toDescriptorVisibility(visibility: ProtoVisibility?): DescriptorVisibility = when (visibility) {
            ProtoVisibility.INTERNAL -> DescriptorVisibilities.INTERNAL
            ProtoVisibility.PRIVATE -> DescriptorVisibilities.PRIVATE
            ProtoVisibility.PRIVATE_TO_THIS -> DescriptorVisibilities.PRIVATE_TO_THIS
            ProtoVisibility.PROTECTED -> DescriptorVisibilities.PROTECTED
            ProtoVisibility.PUBLIC -> DescriptorVisibilities.PUBLIC
            ProtoVisibility.LOCAL -> DescriptorVisibilities.LOCAL
            else -> DescriptorVisibilities.PRIVATE
        }

        /**
         * Turns a width into a rotated result through RotationMinMaxWidth.d. When
         * MinMaxWidthUtils.b accepts minWidth against the rectangle's c field, the given rectangle
         * is used as is. Otherwise the renderer is laid out again at minWidth + 0.01 in a
         * 1000000-tall box, and that occupied rectangle is used. Returns null when that layout has
         * no occupied area. The Double parameter named equation is passed straight to d.
         */
        fun findFittingWidth(renderer: BlockRenderer, minWidth: Float, maxWidth: Rectangle,
                             equation: Double): Float? {
            return if (MinMaxWidthUtils.b(minWidth, maxWidth.c)) {
                RotationMinMaxWidth.d(maxWidth, equation).toFloat()
            } else {
                val layoutResult =
                    renderer.L(LayoutContext(LayoutArea(1, Rectangle(minWidth + 0.01f, 1000000f))))
                layoutResult.b?.let {
                    RotationMinMaxWidth.d(it.b, equation).toFloat()
                }
            }
        }

        /**
         * Adjusts a min/max width pair for a renderer that has a value under key 55. It stashes
         * that entry, probes a layout at the current a() + 0.01, and rebuilds the pair from a
         * RotationEquation, raising the lower width when a fitted width is larger. Without a
         * value, without an occupied area, or when no fitted width comes back, the input pair is
         * returned unchanged. Every exit goes through restore(55).
         */
        fun adjustMinMaxWidth(minMaxWidth: MinMaxWidth, renderer: BlockRenderer): MinMaxWidth {
            val prompt = AppRatingPrompt(renderer)
            val abstractRenderer: AbstractRenderer = prompt.renderer as BlockRenderer
            val originalRotation = abstractRenderer.q0(55)
            // This stash mirrors computeRotationFittedWidth. The stashed value is kept in
            // originalRotation and reused below as the rotation input.
            if (originalRotation != null) {
                (prompt.savedProperties as HashMap<Any, Any>)[55] =
                    AppComponent(originalRotation, abstractRenderer.u(55))
                abstractRenderer.k(55, null)
            }
            originalRotation?.let {
                val result = renderer.L(LayoutContext(LayoutArea(1, Rectangle(minMaxWidth.a() + 0.01f, 1000000f))))
                if (null != result.b) {
                    val rotatedRectangle = result.b.b
                    // When MinMaxWidthUtils.b accepts b() against a(), a single width is computed
                    // from the probe rectangle. It is returned as equal min and max with 0 as the
                    // third argument.
                    if (MinMaxWidthUtils.b(minMaxWidth.b(), minMaxWidth.a())) {
                        prompt.restore(55)
                        val maxWidth = RotationMinMaxWidth.d(rotatedRectangle, originalRotation.toDouble()).toFloat()
                        return MinMaxWidth(maxWidth, maxWidth, 0.0f)
                    }
                    // The same rectangle as rotatedRectangle. The product of its c and d fields is
                    // the second input of the equation, as in computeRotationFittedWidth.
                    val xBbox = result.b.b
                    val scaledWidthHeight = (xBbox.c * xBbox.d).toDouble()
                    val rotation = originalRotation.toDouble()
                    val equation = RotationEquation(rotation, scaledWidthHeight)
                    // The candidate pair comes from the equation between b() and a(). Its d and e
                    // fields then feed the two findFittingWidth calls.
                    val rotatedMinMaxWidth = RotationMinMaxWidth.c(equation, minMaxWidth.b().toDouble(), minMaxWidth.a().toDouble())
                    val minWidth = findFittingWidth(renderer, rotatedMinMaxWidth.d.toFloat(), rotatedRectangle, rotation)
                    minWidth?.let { fittedMin ->
                        if (fittedMin > rotatedMinMaxWidth.a()) {
                            rotatedMinMaxWidth.a = fittedMin
                            val maxWidth = findFittingWidth(renderer, rotatedMinMaxWidth.e.toFloat(), rotatedRectangle, rotation)
                            if (null != maxWidth && maxWidth > fittedMin) {
                                rotatedMinMaxWidth.b = maxWidth
                            } else {
                                rotatedMinMaxWidth.b = fittedMin
                            }
                        } else {
                            // When the fitted width is not larger, it still replaces a, which
                            // keeps or lowers it. b is left as the candidate computed it.
                            rotatedMinMaxWidth.a = fittedMin
                        }
                        prompt.restore(55)
                        return rotatedMinMaxWidth
                    }
                }
            }
            // The shared exit for all paths that leave the calculation early. The renderer is
            // restored and the caller's pair comes back untouched.
            prompt.restore(55)
            return minMaxWidth
        }

        /**
         * Packs two tests into a two-bit value. Bit 0 is set when the spec's value is at least
         * FontStyleSpec.REFERENCE's value, and bit 1 when StyleFlags.isSame(maxWidth, 1) holds.
         * Example: both true gives 3, only the first gives 1, only the second gives 2, neither
         * gives 0. The parameter names do not match what they hold; go by the code.
         */
        fun computeFlagMask(scaledWidthHeight: FontStyleSpec, maxWidth: Int): Int {
            val scaledWidthHeight0 = scaledWidthHeight.value >= FontStyleSpec.REFERENCE.value
            val sim = StyleFlags.isSame(maxWidth, 1)
            return if (sim && scaledWidthHeight0) 3 else if (scaledWidthHeight0) 1 else if (sim) 2 else 0
        }

        /**
         * Maps the protobuf member kind to the descriptor kind one to one for the four listed
         * values. Null and any other value are treated as DECLARATION.
         */
        fun toDescriptorKind(kind: ChipSection?): CallableMemberKind {
            when(kind) {
                ChipSection.DECLARATION -> return CallableMemberKind.DECLARATION
                ChipSection.FAKE_OVERRIDE -> return CallableMemberKind.FAKE_OVERRIDE
                ChipSection.DELEGATION -> return CallableMemberKind.DELEGATION
                ChipSection.SYNTHESIZED -> return CallableMemberKind.SYNTHESIZED
                else -> return CallableMemberKind.DECLARATION
            }

        }
    }
}
