/*
 * Bundles unrelated static helpers in one object: layout-parameter setters, theme and TypedArray
 * resource lookups, layered muscle diagrams built from Glide-loaded, tinted ImageViews, JSON
 * parsing of event bindings, a fixed five-phase workout plan, class-id and reflection helpers,
 * integer rounding math, stream copying and digest selection. Most methods keep no state and do
 * not depend on each other. The diagram fillers are the main collaborators: they take drawables
 * from getMuscleIconRes or getMuscleIconResAlt and tints from getFatigueColor, and build each
 * layer with createMuscleIcon or createIcon. Each filler clears the target FrameLayout and adds
 * the outline before the icons, so later children draw on top. The only shared mutable state is
 * the two volatile cache fields, and getActionDispatcher fills cachedSpanProvider once using
 * double-checked locking. readClassMetadata relies on getAnnotationClass and getJavaClass to turn
 * each annotation into a class id.
 */
package download

import chart.ChartValueFormatter2

import grid.ComposeSlotDefaults
import grid.GeneratedComponentHost
import grid.GridColumns
import grid.GridRestartBlock
import grid.GridSlotsCache

import app.workout.generator.GeneratorExerciseSetup as ExerciseExpr
import exercises.ExerciseGenerator

import typeparams.ReminderFragmentEntryPoint

import asn1.ExerciseCoroutineLoad

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.StyleableRes
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.fragment.app.j0_2
import androidx.work.G_2
import androidx.work.t_2

import com.bumptech.glide.Glide
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag

import annotationnames.AnnotationNames
import annotations.AnnotationArgumentVisitor
import classheader.ClassHeader
import classheader.HeaderArgumentVisitor
import classheader.HeaderKind
import classheader.HeaderVisitor
import codeless.ActionType
import codeless.EventBinding
import codeless.MappingMethod
import codeless.ParameterComponent
import codeless.PathComponent
import androidx.core.content.ContextCompat
import crashguard.CrashGuard
import dialogs.GoalTagFormatter
import digestapi.Digest
import digestimpl.Sha1Digest
import digestimpl.Sha256FamilyDigest
import digestimpl.Sha512FamilyDigest
import digests.DigestAlgorithmId
import app.dispatch3.ActionDispatcher
import app.dispatch3.MultiTypeHandler
import exif.ExifDataInput
import exif.ExifDataOutput
import exif.FileDescriptorOps
import app.workout.generator.GeneratorWorkoutDay
import app.workout.generator.GeneratorWorkoutDivision
import app.workout.generator.GeneratorWorkoutPhase
import geometry.FloatRect
import geometry.PackedOffset
import geometry.PackedSize
import gridlayout.GridRenderer
import gridslots.GridSlotsFactory
import gridstate.GridStateFactory
import workouttags.UserGoalTag as GoalTag
import workouttags.GroupTag
import ids.ComponentHelperExtractor
import metadataversion.MetadataVersion
import metadataversion.StringArrayDecoder
import names.BuiltInPackages
import names.ClassId
import names.FqName
import names.Name
import reflect.descriptors.ClassKey
import reflectattributes.TypeUsageAttributes
import reflectclassid.ReflectClassIds
import saveable.SaveableState
import scrolling.ScrollDefaults
import sha1ids.Sha1Identifiers
import sha2ids.Sha2Identifiers
import strings.StringConcat
import styling.TypedArrayWrapper
import ui.UiModifier
import visitors.IndexedArgumentVisitor
import androidx.core.widget.ImageViewCompat
import workdb.ContextHolder
import workdb.FinishedWorkoutBinding
import workdb.NoBackupDirHolder
import workouttags.GeneralBodyFocusTag as BodyRegionTag
import workouttags.DaysPerWeekTag
import workouttags.EquipmentTag
import workouttags.ExperienceLevel
import workouttags.PeriodLength
import workouttags.WeekDayTag
import workouttags.WorkoutLevelTag

import java.io.Closeable
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.math.RoundingMode
import java.util.Arrays
import java.util.Locale

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.jvm.internal.impl.types.Z_2

import org.json.JSONException
import org.json.JSONObject

object WorkoutUiUtils {
    /** Sets [view]'s layout width and height (pixels) as the bottom sheet slides. */
    @JvmStatic
    fun setSize(view: android.view.View, width: Float, height: Float) {
        // toInt truncates toward zero, so 120.9f becomes 120 px. Assigning layoutParams back at
        // the end is what makes the view request a new layout; mutating the object alone would
        // not.
        val params = view.layoutParams
        params.width = width.toInt()
        params.height = height.toInt()
        view.layoutParams = params
    }

    /** Sets [view]'s top margin (pixels). */
    @JvmStatic
    fun setTopMargin(view: android.view.View, margin: Float) {
        // The cast throws ClassCastException when the parent's layout params do not carry margins.
        val params = view.layoutParams as android.view.ViewGroup.MarginLayoutParams
        params.topMargin = margin.toInt()
        view.layoutParams = params
    }


    const val DEFAULT_FLAG = 0
    /**
     * ZERO_VALUE is both the default passed to getResourceId and the sentinel for "no resource id
     * found", because 0 is never a valid Android resource id.
     */
    const val ZERO_VALUE = 0

    @JvmField
    @Volatile
    var cachedDatabaseHelper: MultiTypeHandler? = null

    @JvmField
    @Volatile
    var cachedSpanProvider: ActionDispatcher? = null

    /**
     * Resolves a dimension given either directly or as a reference to a theme attribute, falling
     * back to defValue when nothing resolves.
     */
    @JvmStatic
    fun getDimensionPixelSizeFromAttr(
        context: Context,
        typedArray: TypedArray,
        @StyleableRes index: Int, defValue: Int
    ): Int {
        val value = TypedValue()
        // If getValue fails the index is unset, and any non-attribute type such as a literal dp
        // value can be read directly, so both cases go straight to getDimensionPixelSize with
        // defValue.
        if (!typedArray.getValue(index, value) || value.type != TypedValue.TYPE_ATTRIBUTE) {
            return typedArray.getDimensionPixelSize(index, defValue)
        }
        // For TYPE_ATTRIBUTE, value.data holds the attribute id, so a one-element array asks the
        // current theme what that attribute resolves to; index 0 below is that single entry.
        val a: TypedArray = context.theme.obtainStyledAttributes(intArrayOf(value.data))
        val result: Int = a.getDimensionPixelSize(0, defValue)
        // recycle returns the array to the platform pool, so it must come after the read, and the
        // array must not be touched afterwards.
        a.recycle()
        return result
    }

    /**
     * A helper to query the code's execution environment and check if it's being run in an emulator.
     *
     * @return true if the code is being executed in an emulator, false otherwise.
     */
    @JvmStatic
    fun isEmulator(): Boolean {
        // One match is enough. && binds tighter than ||, so the brand and device prefixes must
        // both be "generic" for that pair to count; a generic brand alone does not.
        val result = (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT)

        return result
    }

    /**
     * A helper to query if the current configuration is using large fonts.
     *
     * @return true if the current configuration has large font scale, false otherwise.
     */
    @JvmStatic
    fun hasLargeFontScale(context: Context): Boolean {
        // The threshold is inclusive: a scale of exactly 1.3 counts as large, while 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f
    }

    /**
     * Rebuilds a fatigue diagram in insideLayoutBody. The list is read by position, so it must
     * hold at least 16 entries, since index 15 is read, and entry i must describe muscle i. A
     * shorter list throws IndexOutOfBoundsException partway through, leaving the layout half
     * built. Indices 9 and 12 to 14 are not drawn here.
     */
    @JvmStatic
    fun fillMuscleFatigueViews(
        activity: ContextWrapper,
        insideLayoutBody: FrameLayout,
        listMuscleFatigue: ArrayList<MuscleFatigue>
    ) {
        // Clearing first keeps repeated calls from stacking duplicate layers on top of the
        // previous diagram.
        insideLayoutBody.removeAllViews()

        val imageView = ImageView(activity)
        Glide.with(activity).load(R.drawable.ic_body_muscle).into(imageView)

        val colorStateList: ColorStateList =
            activity.resources.getColorStateList(R.color.colorMuscleIconsOutLine)
        ImageViewCompat.setImageTintList(imageView, colorStateList)
        // The outline stays at 0.9 alpha, while createMuscleIcon gives every muscle layer 0.5, so
        // the outline reads through the coloured areas.
        imageView.alpha = 0.9f
        insideLayoutBody.addView(imageView)

        // Each level is converted with toInt before banding, so a level of 42 lands in the 40 band
        // and gets that alert colour.
        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconRes(0),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[0].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconRes(1),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[1].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconRes(2),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[2].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconRes(3),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[3].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconRes(4),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[4].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconRes(5),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[5].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconRes(6),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[6].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconRes(7),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[7].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconRes(8),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[8].level_fatigue.toInt())
            )
        )

        // Index 9 is skipped because getMuscleIconRes has no dedicated drawable for it and would
        // return the whole-body outline instead.
        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconRes(10),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[10].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconRes(11),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[11].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconRes(15),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[15].level_fatigue.toInt())
            )
        )
    }

    /**
     * Draws a selection-style diagram rather than fatigue bands. Every muscle that has its own
     * drawable is first added in the unselected colour. Then each list entry adds a second icon on
     * top, coloured colorPrimaryDark when its level is above 0. Entries are keyed by
     * id_tag_app_muscle, not by position, so the list may have any length, including none.
     */
    @JvmStatic
    fun fillMuscleViews(
        activity: Context,
        insideLayoutBody: FrameLayout,
        listMuscleFatigue: List<MuscleFatigue>
    ) {

        insideLayoutBody.removeAllViews()

        val imageView = ImageView(activity)
        Glide.with(activity).load(R.drawable.ic_body_muscle).into(imageView)

        val colorStateList: ColorStateList =
            activity.resources.getColorStateList(R.color.colorMuscleIconsOutLine0)
        ImageViewCompat.setImageTintList(imageView, colorStateList)
        insideLayoutBody.addView(imageView)

        // These ids are exactly the cases getMuscleIconRes maps to a dedicated drawable; any other
        // id would produce a second whole-body outline.
        val musclesWithUniqueName = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 15)

        for (i in musclesWithUniqueName) {
            insideLayoutBody.addView(
                WorkoutUiUtils.createIcon(
                    activity,
                    WorkoutUiUtils.getMuscleIconRes(i),
                    R.color.colorMuscleIconsUnselected
                )
            )
        }
        // A FrameLayout draws later children above earlier ones, so this pass covers the grey base
        // icons. An id without its own drawable still adds a full-body layer, and a repeated id
        // adds another layer each time.
        for (muscle in listMuscleFatigue) {
            insideLayoutBody.addView(
                WorkoutUiUtils.createIcon(
                    activity,
                    WorkoutUiUtils.getMuscleIconRes(muscle.id_tag_app_muscle),
                    if (muscle.level_fatigue.toInt() > 0)
                        R.color.colorPrimaryDark
                    else R.color.colorMuscleIconsUnselected
                )
            )
        }

    }

    /**
     * Same flow as fillMuscleViews, but it uses the transparent drawable set and
     * getMuscleIconResAlt, whose id set differs: it has 9, 12, 13 and 14 but lacks 1, 4, 6 and 8.
     */
    @JvmStatic
    fun fillMuscleViewsAlt(
        activity: Context,
        insideLayoutBody: FrameLayout,
        listMuscleFatigue: List<MuscleFatigue>
    ) {

        insideLayoutBody.removeAllViews()

        val imageView = ImageView(activity)
        Glide.with(activity).load(R.drawable.ic_muscle_transparent).into(imageView)

        val colorStateList: ColorStateList =
            activity.resources.getColorStateList(R.color.colorMuscleIconsOutLine0)
        ImageViewCompat.setImageTintList(imageView, colorStateList)
        insideLayoutBody.addView(imageView)

        // Kept in step with the cases of getMuscleIconResAlt, not getMuscleIconRes.
        val musclesWithUniqueName = Arrays.asList(0, 2, 3, 5, 7, 9, 10, 11, 12, 13, 14, 15)

        for (i in musclesWithUniqueName) {
            insideLayoutBody.addView(
                WorkoutUiUtils.createIcon(
                    activity,
                    WorkoutUiUtils.getMuscleIconResAlt(i),
                    R.color.colorMuscleIconsUnselected
                )
            )
        }
        for (muscle in listMuscleFatigue) {
            insideLayoutBody.addView(
                WorkoutUiUtils.createIcon(
                    activity,
                    WorkoutUiUtils.getMuscleIconResAlt(muscle.id_tag_app_muscle),
                    if (muscle.level_fatigue.toInt() > 0)
                        R.color.colorPrimaryDark
                    else R.color.colorMuscleIconsUnselected
                )
            )
        }

    }

    /**
     * Positional like fillMuscleFatigueViews, so the list again needs at least 16 entries with
     * entry i for muscle i. Here indices 1, 4, 6 and 8 are skipped and 9, 12, 13 and 14 are drawn,
     * matching getMuscleIconResAlt.
     */
    @JvmStatic
    fun fillMuscleFatigueViewsAlt(
        activity: ContextWrapper,
        insideLayoutBody: FrameLayout,
        listMuscleFatigue: ArrayList<MuscleFatigue>
    ) {
        insideLayoutBody.removeAllViews()

        val imageView = ImageView(activity)
        Glide.with(activity).load(R.drawable.ic_muscle_transparent).into(imageView)

        val colorStateList: ColorStateList =
            activity.resources.getColorStateList(R.color.colorMuscleIconsOutLine)
        ImageViewCompat.setImageTintList(imageView, colorStateList)
        imageView.alpha = 0.9f
        insideLayoutBody.addView(imageView)

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconResAlt(0),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[0].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconResAlt(2),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[2].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconResAlt(3),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[3].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconResAlt(5),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[5].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconResAlt(7),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[7].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconResAlt(9),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[9].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconResAlt(10),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[10].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconResAlt(11),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[11].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconResAlt(12),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[12].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconResAlt(13),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[13].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconResAlt(14),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[14].level_fatigue.toInt())
            )
        )

        insideLayoutBody.addView(
            WorkoutUiUtils.createMuscleIcon(
                activity,
                WorkoutUiUtils.getMuscleIconResAlt(15),
                WorkoutUiUtils.getFatigueColor(listMuscleFatigue[15].level_fatigue.toInt())
            )
        )
    }

    /**
     * Glide loads the drawable asynchronously, so the image may appear after the view is added.
     * The tint is set on the ImageView itself, so it applies whenever the image arrives. Alpha 0.5
     * lets stacked layers and the outline show through.
     */
    @JvmStatic
    fun createMuscleIcon(activity: ContextWrapper, muscleIconRes: Int, colorIcon: Int): ImageView {
        val imageView = ImageView(activity)
        Glide.with(activity).load(muscleIconRes).into(imageView)
        // colorIcon must be a colour resource id, not a packed colour value; getFatigueColor
        // returns ids of this kind.
        val colorStateList: ColorStateList =
            activity.resources.getColorStateList(colorIcon)
        ImageViewCompat.setImageTintList(imageView, colorStateList)
        imageView.alpha = 0.5f
        return imageView
    }

    /**
     * Same as createMuscleIcon but fully opaque, and it accepts any Context rather than only a
     * ContextWrapper.
     */
    @JvmStatic
    fun createIcon(activity: Context, muscleIconRes: Int, colorIcon: Int): ImageView {
        val imageView = ImageView(activity)
        Glide.with(activity).load(muscleIconRes).into(imageView)
        val colorStateList: ColorStateList =
            activity.resources.getColorStateList(colorIcon)
        ImageViewCompat.setImageTintList(imageView, colorStateList)
        return imageView
    }

    /** The root view of the activity's window; null without an activity or window. */
    @JvmStatic
    fun getRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel: 3dp at density
     * 2.625 gives 7.875 + 0.5 = 8.375, which becomes 8 px.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * The highest threshold is tested first so each level lands in exactly one band: 85 goes to
     * the 70 band, exactly 40 to the 40 band, 14 to no fatigue, and negative levels also to no
     * fatigue. The result is a colour resource id.
     */
    @JvmStatic
    fun getFatigueColor(level: Int): Int {
        return when {
            level >= 70 ->
                R.color.colorMuscleIconsAlert70Fatigue

            level >= 40 ->
                R.color.colorMuscleIconsAlert40Fatigue

            level >= 15 ->
                R.color.colorMuscleIconsAlert15Fatigue

            else ->
                R.color.colorMuscleIconsNoFatigue
        }
    }

    /**
     * Tags without a case, including 9 and 12 to 14, fall back to the whole-body drawable, the
     * same one the fatigue fillers use as their base layer.
     */
    @JvmStatic
    fun getMuscleIconRes(muscleTag: Int): Int {
        val resource: Int = when (muscleTag) {
            0 -> R.drawable.ic_body_muscle_0
            1 -> R.drawable.ic_body_muscle_1
            2 -> R.drawable.ic_body_muscle_2
            3 -> R.drawable.ic_body_muscle_3
            4 -> R.drawable.ic_body_muscle_4
            5 -> R.drawable.ic_body_muscle_5
            6 -> R.drawable.ic_body_muscle_6
            7 -> R.drawable.ic_body_muscle_7
            8 -> R.drawable.ic_body_muscle_8
            10 -> R.drawable.ic_body_muscle_10
            11 -> R.drawable.ic_body_muscle_11
            15 -> R.drawable.ic_body_muscle_15
            else -> R.drawable.ic_body_muscle
        }
        return resource
    }

    /**
     * Tags without a case, including 1, 4, 6 and 8, fall back to the plain transparent body
     * drawable.
     */
    @JvmStatic
    fun getMuscleIconResAlt(muscleTag: Int): Int {
        val resource: Int = when (muscleTag) {
            0 -> R.drawable.ic_muscle_transparent_0
            2 -> R.drawable.ic_muscle_transparent_2
            3 -> R.drawable.ic_muscle_transparent_3
            5 -> R.drawable.ic_muscle_transparent_5
            7 -> R.drawable.ic_muscle_transparent_7
            9 -> R.drawable.ic_muscle_transparent_9
            10 -> R.drawable.ic_muscle_transparent_10
            11 -> R.drawable.ic_muscle_transparent_11
            12 -> R.drawable.ic_muscle_transparent_12
            13 -> R.drawable.ic_muscle_transparent_13
            14 -> R.drawable.ic_muscle_transparent_14
            15 -> R.drawable.ic_muscle_transparent_15
            else -> R.drawable.ic_muscle_transparent
        }
        return resource
    }

    /**
     * Unlike setSize, this casts to MarginLayoutParams, so it throws ClassCastException for
     * parents whose params have no margins.
     */
    @JvmStatic
    fun setViewHeight(view: View, height: Float) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = height.toInt()
        view.layoutParams = layoutParams
    }

    @JvmStatic
    fun setViewSize(view: View, width: Float, height: Float) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = height.toInt()
        layoutParams.width = width.toInt()
        view.layoutParams = layoutParams
    }

    /**
     * setMargins must be given all four margins, so the left, right and bottom values are read
     * back and passed unchanged; only the top one moves.
     */
    @JvmStatic
    fun setViewTopMargin(view: View, topMargin: Float) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            topMargin.toInt(),
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        view.layoutParams = layoutParams
    }

    /**
     * Returns the drawable from com.bumptech.glide.e_2.x when the attribute holds a non-zero
     * resource id and that call returns non-null. Otherwise it reads the drawable straight from
     * the TypedArray, which can itself yield null.
     */
    @JvmStatic
    fun getDrawableFromAttr(
        context: Context,
        typedArray: TypedArray,
        @StyleableRes index: Int
    ): Drawable? {
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(
                index,
                ZERO_VALUE
            )
            if (resourceId != ZERO_VALUE) {
                val drawable =
                    com.bumptech.glide.e_2.x(context, resourceId)
                if (drawable != null) {
                    return drawable
                }
            }
        }
        return typedArray.getDrawable(index)
    }

    /**
     * Same fallback order as getColorStateListFromAttr. The resource id is read from the wrapped
     * TypedArray, while the fallback goes through the wrapper's own getColorStateList.
     */
    @JvmStatic
    fun getColorStateListFromWrapper(
        context: Context,
        typedArrayWrapper: TypedArrayWrapper,
        @StyleableRes index: Int
    ): ColorStateList? {
        val typedArray =
            typedArrayWrapper.wrappedArray
        if (typedArray.hasValue(index)) {
            val resourceId: Int = typedArray.getResourceId(index, ZERO_VALUE)
            if (resourceId != ZERO_VALUE) {
                // ContextCompat.getColorStateList resolves the resource against the context,
                // including its theme.
                val value: ColorStateList? = ContextCompat.getColorStateList(context, resourceId)
                if (value != null) {
                    return value
                }
            }
        }
        return typedArrayWrapper.getColorStateList(index)
    }

    @JvmStatic
    fun getColorStateListFromAttr(
        context: Context,
        typedArray: TypedArray,
        @StyleableRes index: Int
    ): ColorStateList? {
        // With no value, or with a literal colour that has no resource id, the code skips straight
        // to the TypedArray read below.
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(
                index, ZERO_VALUE
            )
            if (resourceId != ZERO_VALUE) {
                val colorStateList =
                    ContextCompat.getColorStateList(
                        context,
                        resourceId
                    )
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return typedArray.getColorStateList(index)
    }

    @JvmStatic
    fun areIntsEqual(a: Int, b: Int): Boolean {
        return a == b
    }

    /**
     * The keys event_name, method, event_type, app_version and path are required: their get calls
     * throw JSONException when a key is absent. The keys parameters, path_type, component_id and
     * activity_name are optional.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseEventBinding(mapping: JSONObject): EventBinding {
        val eventName = mapping.getString("event_name")
        // Locale.ENGLISH keeps the upper-casing stable, so "click" becomes CLICK even where the
        // default locale maps i to a dotted capital. valueOf then throws IllegalArgumentException
        // for any name the enum lacks.
        val method = MappingMethod.valueOf(mapping.getString("method").uppercase(Locale.ENGLISH))
        val type = ActionType.valueOf(mapping.getString("event_type").uppercase(Locale.ENGLISH))
        val appVersion = mapping.getString("app_version")
        val jsonPathArray = mapping.getJSONArray("path")
        val path = ArrayList<PathComponent>()
        // Path order follows the JSON array, and each element must be an object or getJSONObject
        // throws.
        for (i in 0 until jsonPathArray.length()) {
            val jsonPath = jsonPathArray.getJSONObject(i)
            path.add(PathComponent(jsonPath))
        }
        val pathType = mapping.optString("path_type", "absolute")
        val jsonParameterArray = mapping.optJSONArray("parameters")
        val parameters = ArrayList<ParameterComponent>()
        if (jsonParameterArray != null) {
            for (i in 0 until jsonParameterArray.length()) {
                val jsonParameter = jsonParameterArray.getJSONObject(i)
                parameters.add(ParameterComponent(jsonParameter))
            }
        }
        // optString without a fallback returns an empty string, not null, when the key is absent.
        val componentId = mapping.optString("component_id")
        val activityName = mapping.optString("activity_name")
        // The constructor order differs from the parse order: componentId comes before pathType,
        // and activityName is last. All three are Strings, so swapping them would still compile.
        return EventBinding(
            eventName,
            method,
            type,
            appVersion,
            path,
            parameters,
            componentId,
            pathType,
            activityName
        )
    }

    /**
     * Builds a fixed two-days-per-week plan of five phases. Each phase has a Monday day and a
     * Thursday day, and each day's list is filled by ExerciseGenerator.buildExerciseList calls
     * taking a muscle group, an integer count, an ExperienceLevel and a WorkoutLevelTag. Back,
     * biceps, shoulders and abs always go on Monday. Chest, triceps and legs, plus calves from the
     * third phase on, always go on Thursday. Every day takes its id from the same idSource, in
     * creation order.
     */
    @JvmStatic
    fun createWorkoutPlans(): GeneratorWorkoutDivision {

        //phase
        val beginnerPhase: GeneratorWorkoutPhase
        val reforcePhase: GeneratorWorkoutPhase
        val difficultPhase: GeneratorWorkoutPhase
        val increaseDifficultPhase: GeneratorWorkoutPhase
        val limitPhase: GeneratorWorkoutPhase

        //days
        val beginnerDay1: GeneratorWorkoutDay
        val beginnerDay2: GeneratorWorkoutDay
        val reforceDay1: GeneratorWorkoutDay
        val reforceDay2: GeneratorWorkoutDay
        val difficultDay1: GeneratorWorkoutDay
        val difficultDay2: GeneratorWorkoutDay
        val increaseDifficultDay1: GeneratorWorkoutDay
        val increaseDifficultDay2: GeneratorWorkoutDay
        val limitDay1: GeneratorWorkoutDay
        val limitDay2: GeneratorWorkoutDay

        val bodyRegion = BodyRegionTag.SUPERIORES
        val equipment = EquipmentTag.AR_LIVRE
        val goal = GoalTag.BUILD_MUSCLE

        //group
        val GRBACK = GroupTag.GROUP_BACK
        val GRCHEST = GroupTag.GROUP_CHEST
        val GRLEG = GroupTag.GROUP_LEG
        val GRBICEPS = GroupTag.GROUP_BICEPS
        val GRTRICEPS = GroupTag.GROUP_TRICEPS
        val GRSHOLDERS = GroupTag.GROUP_SHOULDERS
        val GRCALVES = GroupTag.GROUP_CALVES
        val GRABS = GroupTag.GROUP_ABS

        //list
        val listReforceWorkoutDay1: ArrayList<ExerciseExpr> = ArrayList()
        val listReforceWorkoutDay2: ArrayList<ExerciseExpr> = ArrayList()
        val listBeginnerWorkoutDay1: ArrayList<ExerciseExpr> = ArrayList()
        val listBeginnerWorkoutDay2: ArrayList<ExerciseExpr> = ArrayList()
        val listDifficultWorkoutDay1: ArrayList<ExerciseExpr> = ArrayList()
        val listDifficultWorkoutDay2: ArrayList<ExerciseExpr> = ArrayList()
        val listIncreaseDifficultWorkoutDay1: ArrayList<ExerciseExpr> = ArrayList()
        val listIncreaseDifficultWorkoutDay2: ArrayList<ExerciseExpr> = ArrayList()
        val listLimitWorkoutDay1: ArrayList<ExerciseExpr> = ArrayList()
        val listLimitWorkoutDay2: ArrayList<ExerciseExpr> = ArrayList()

        //---------First phase 2->4 wks---------
        listBeginnerWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRBACK,
                3,
                ExperienceLevel.BEGINNER,
                WorkoutLevelTag.LOW
            )
        )
        // The counts for this Monday sum to 8: 3 back, 2 biceps, 1 shoulders and 2 abs.
        listBeginnerWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRBICEPS,
                2,
                ExperienceLevel.BEGINNER,
                WorkoutLevelTag.LOW
            )
        )
        listBeginnerWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRSHOLDERS,
                1,
                ExperienceLevel.BEGINNER,
                WorkoutLevelTag.LOW
            )
        )
        listBeginnerWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRABS,
                2,
                ExperienceLevel.BEGINNER,
                WorkoutLevelTag.LOW
            )
        )
        // One ComponentHelperExtractor instance supplies all ten day ids below, each converted
        // with toString.
        val idSource = ComponentHelperExtractor.defaultInstance
        beginnerDay1 = GeneratorWorkoutDay(
            idSource.extractComponentIdFromBound().toString(),
            R.string.phase_1_day_first,
            arrayListOf(WeekDayTag.MONDAY),
            listBeginnerWorkoutDay1
        )

        listBeginnerWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRCHEST,
                3,
                ExperienceLevel.BEGINNER,
                WorkoutLevelTag.LOW
            )
        )
        listBeginnerWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRTRICEPS,
                2,
                ExperienceLevel.BEGINNER,
                WorkoutLevelTag.LOW
            )
        )
        listBeginnerWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRLEG,
                3,
                ExperienceLevel.BEGINNER,
                WorkoutLevelTag.LOW
            )
        )
        beginnerDay2 = GeneratorWorkoutDay(
            idSource.extractComponentIdFromBound().toString(),
            R.string.phase_1_day_second,
            arrayListOf(WeekDayTag.THURSDAY),
            listBeginnerWorkoutDay2
        )

        // The first phase uses BEGINNER/LOW for every block, and the phase is tagged LOW for a
        // period of 2 to 4 weeks.
        beginnerPhase = GeneratorWorkoutPhase(
            R.string.phase_title_1,
            R.string.about_phase_1,
            PeriodLength.PERIOD_2_4_WEEKS,
            WorkoutLevelTag.LOW,
            arrayListOf(beginnerDay1, beginnerDay2)
        )

        //---------Second phase 2->4 wks---------
        listReforceWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRBACK,
                3,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.MEDIUM
            )
        )
        // In the second phase only the back, chest and leg blocks move up to HIGH_LOAD/MEDIUM;
        // biceps, triceps, shoulders and abs keep the beginner settings.
        listReforceWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRBICEPS,
                2,
                ExperienceLevel.BEGINNER,
                WorkoutLevelTag.LOW
            )
        )
        listReforceWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRSHOLDERS,
                1,
                ExperienceLevel.BEGINNER,
                WorkoutLevelTag.LOW
            )
        )
        listReforceWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRABS,
                2,
                ExperienceLevel.BEGINNER,
                WorkoutLevelTag.LOW
            )
        )

        reforceDay1 = GeneratorWorkoutDay(
            idSource.extractComponentIdFromBound().toString(),
            R.string.phase_2_day_first,
            arrayListOf(WeekDayTag.MONDAY),
            listReforceWorkoutDay1
        )

        listReforceWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRCHEST,
                3,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.MEDIUM
            )
        )
        listReforceWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRTRICEPS,
                2,
                ExperienceLevel.BEGINNER,
                WorkoutLevelTag.LOW
            )
        )
        listReforceWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRLEG,
                3,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.MEDIUM
            )
        )
        reforceDay2 = GeneratorWorkoutDay(
            idSource.extractComponentIdFromBound().toString(),
            R.string.phase_2_day_second,
            arrayListOf(WeekDayTag.THURSDAY),
            listReforceWorkoutDay2
        )

        // The phase itself is still tagged LOW, even though some of its blocks are MEDIUM.
        reforcePhase = GeneratorWorkoutPhase(
            R.string.phase_title_2,
            R.string.about_phase_2,
            PeriodLength.PERIOD_2_4_WEEKS,
            WorkoutLevelTag.LOW,
            arrayListOf(reforceDay1, reforceDay2)
        )
        //---------Third phase 2->4 wks---------
        listDifficultWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRBACK,
                3,
                ExperienceLevel.PIRAMIDE,
                WorkoutLevelTag.MEDIUM
            )
        )
        // In the third phase back and chest switch to PIRAMIDE, the other blocks use HIGH_LOAD,
        // every block is MEDIUM, and shoulders rise to 2.
        listDifficultWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRBICEPS,
                2,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.MEDIUM
            )
        )
        listDifficultWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRSHOLDERS,
                2,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.MEDIUM
            )
        )
        listDifficultWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRABS,
                2,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.MEDIUM
            )
        )

        difficultDay1 = GeneratorWorkoutDay(
            idSource.extractComponentIdFromBound().toString(),
            R.string.phase_3_day_first,
            arrayListOf(WeekDayTag.MONDAY),
            listDifficultWorkoutDay1
        )

        listDifficultWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRCHEST,
                3,
                ExperienceLevel.PIRAMIDE,
                WorkoutLevelTag.MEDIUM
            )
        )
        listDifficultWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRTRICEPS,
                2,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.MEDIUM
            )
        )
        listDifficultWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRLEG,
                4,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.MEDIUM
            )
        )
        // Calves appear from the third phase onward, so this Thursday totals 3 + 2 + 4 + 1 = 10.
        listDifficultWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRCALVES,
                1,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.MEDIUM
            )
        )
        difficultDay2 = GeneratorWorkoutDay(
            idSource.extractComponentIdFromBound().toString(),
            R.string.phase_3_day_second,
            arrayListOf(WeekDayTag.THURSDAY),
            listDifficultWorkoutDay2
        )

        difficultPhase = GeneratorWorkoutPhase(
            R.string.phase_title_3,
            R.string.about_phase_3,
            PeriodLength.PERIOD_2_4_WEEKS,
            WorkoutLevelTag.MEDIUM,
            arrayListOf(difficultDay1, difficultDay2)
        )


        //---------Four phase 2->4 wks---------
        listIncreaseDifficultWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRBACK,
                3,
                ExperienceLevel.SUPER_SERIE,
                WorkoutLevelTag.HIGH
            )
        )
        // In the fourth phase back and chest become SUPER_SERIE/HIGH and legs PIRAMIDE/HIGH, while
        // the arm, shoulder, abs and calves blocks stay HIGH_LOAD/MEDIUM.
        listIncreaseDifficultWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRBICEPS,
                2,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.MEDIUM
            )
        )
        listIncreaseDifficultWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRSHOLDERS,
                2,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.MEDIUM
            )
        )
        listIncreaseDifficultWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRABS,
                2,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.MEDIUM
            )
        )

        increaseDifficultDay1 = GeneratorWorkoutDay(
            idSource.extractComponentIdFromBound().toString(),
            R.string.phase_4_day_first,
            arrayListOf(WeekDayTag.MONDAY),
            listIncreaseDifficultWorkoutDay1
        )

        listIncreaseDifficultWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRCHEST,
                3,
                ExperienceLevel.SUPER_SERIE,
                WorkoutLevelTag.HIGH
            )
        )
        listIncreaseDifficultWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRTRICEPS,
                2,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.MEDIUM
            )
        )
        listIncreaseDifficultWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRLEG,
                4,
                ExperienceLevel.PIRAMIDE,
                WorkoutLevelTag.HIGH
            )
        )
        listIncreaseDifficultWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRCALVES,
                1,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.MEDIUM
            )
        )

        increaseDifficultDay2 = GeneratorWorkoutDay(
            idSource.extractComponentIdFromBound().toString(),
            R.string.phase_4_day_second,
            arrayListOf(WeekDayTag.THURSDAY),
            listIncreaseDifficultWorkoutDay2
        )

        // Tagged MEDIUM, like the third phase, although several of its blocks are HIGH.
        increaseDifficultPhase = GeneratorWorkoutPhase(
            R.string.phase_title_4,
            R.string.about_phase_4,
            PeriodLength.PERIOD_2_4_WEEKS,
            WorkoutLevelTag.MEDIUM,
            arrayListOf(increaseDifficultDay1, increaseDifficultDay2)
        )

        //---------Limit phase 4->8 wks---------
        listLimitWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRBACK,
                3,
                ExperienceLevel.SUPER_SERIE,
                WorkoutLevelTag.HIGH
            )
        )
        // In the last phase every block is HIGH. Biceps and shoulders switch to PIRAMIDE, abs to
        // SUPER_SERIE, and triceps and calves keep HIGH_LOAD.
        listLimitWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRBICEPS,
                2,
                ExperienceLevel.PIRAMIDE,
                WorkoutLevelTag.HIGH
            )
        )
        listLimitWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRSHOLDERS,
                2,
                ExperienceLevel.PIRAMIDE,
                WorkoutLevelTag.HIGH
            )
        )
        listLimitWorkoutDay1.addAll(
            ExerciseGenerator.buildExerciseList(
                GRABS,
                2,
                ExperienceLevel.SUPER_SERIE,
                WorkoutLevelTag.HIGH
            )
        )

        limitDay1 = GeneratorWorkoutDay(
            idSource.extractComponentIdFromBound().toString(),
            R.string.phase_4_day_first,
            arrayListOf(WeekDayTag.MONDAY),
            listLimitWorkoutDay1
        )

        listLimitWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRCHEST,
                3,
                ExperienceLevel.SUPER_SERIE,
                WorkoutLevelTag.HIGH
            )
        )
        listLimitWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRTRICEPS,
                2,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.HIGH
            )
        )
        listLimitWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRLEG,
                4,
                ExperienceLevel.PIRAMIDE,
                WorkoutLevelTag.HIGH
            )
        )
        listLimitWorkoutDay2.addAll(
            ExerciseGenerator.buildExerciseList(
                GRCALVES,
                1,
                ExperienceLevel.HIGH_LOAD,
                WorkoutLevelTag.HIGH
            )
        )

        limitDay2 = GeneratorWorkoutDay(
            idSource.extractComponentIdFromBound().toString(),
            R.string.phase_4_day_second,
            arrayListOf(WeekDayTag.THURSDAY),
            listLimitWorkoutDay2
        )

        // This is the only phase with PERIOD_4_8_WEEKS; the other four use 2 to 4 weeks.
        limitPhase = GeneratorWorkoutPhase(
            R.string.phase_title_5,
            R.string.about_phase_5,
            PeriodLength.PERIOD_4_8_WEEKS,
            WorkoutLevelTag.HIGH,
            arrayListOf(limitDay1, limitDay2)
        )


        // Phases are listed in progression order, from BEGINNER-level to limit, and the division
        // is tagged TWO_DAYS with BACK focus.
        return GeneratorWorkoutDivision(
            R.string.phase_title_6,
            R.string.about_phase_6,
            DaysPerWeekTag.TWO_DAYS,
            MuscleFocusTag.BACK,
            arrayListOf(
                beginnerPhase,
                reforcePhase,
                difficultPhase,
                increaseDifficultPhase,
                limitPhase
            )
        )

    }

    /**
     * Keeps only the short name, prefixes it with U and places it in BuiltInPackages.BASE_PACKAGE;
     * a short name of Int gives UInt, whatever the original package was.
     */
    @JvmStatic
    fun toUnsignedClassId(classId: ClassId): ClassId {
        return ClassId(
            BuiltInPackages.BASE_PACKAGE,
            Name.identifier("U" + classId.shortClassName.asString())
        )
    }

    /**
     * Appends SUFFIX_CLASS_ID's short name to name and uses that id's package: name Foo with a
     * suffix id whose short name is Bar gives FooBar in Bar's package.
     */
    @JvmStatic
    fun createPrefixedClassId(name: Name): ClassId {
        val suffixClassId = BuiltInPackages.SUFFIX_CLASS_ID
        return ClassId(
            suffixClassId.packageFqName,
            Name.identifier(name.asString() + suffixClassId.shortClassName.asString())
        )
    }

    /**
     * This and the next two builders differ only in which BuiltInPackages package receives the
     * identifier.
     */
    @JvmStatic
    fun createIdentifierClassId(simpleName: String): ClassId =
        ClassId(BuiltInPackages.IDENTIFIER_PACKAGE, Name.identifier(simpleName))

    @JvmStatic
    fun createPackageClassId(simpleName: String): ClassId =
        ClassId(BuiltInPackages.CLASS_PACKAGE, Name.identifier(simpleName))

    @JvmStatic
    fun createTopLevelClassId(topLevelClassName: String): ClassId {
        val t = BuiltInPackages.BASE_PACKAGE
        val f = Name.identifier(topLevelClassName)
        return ClassId(t, f)
    }

    @JvmStatic
    fun checkTopLevelName(topLevelClassName: String) {
        val relativeClassName = FqName(Name.identifier(topLevelClassName).asString())
        relativeClassName.isRoot()
    }

    @JvmStatic
    fun invertMap(map: LinkedHashMap<*, *>) {
        map.entries.associateBy({ it.value }, { it.key })
    }

    /**
     * The offset's x and y become left and top, and the packed width and height are added to them
     * to get right and bottom. Offset (10, 20) with size (30, 40) gives the rect (10, 20, 40, 60).
     */
    @JvmStatic
    fun rectOf(offset: Long, size: Long): FloatRect {
        val left = PackedOffset.x(offset)
        val top = PackedOffset.y(offset)
        val right = PackedSize.width(size) + PackedOffset.x(offset)
        val bottom = PackedSize.height(size) + PackedOffset.y(offset)
        return FloatRect(left, top, right, bottom)
    }

    /**
     * Moves the database and its companion files from the standard databases directory into the
     * no-backup directory. The move runs only while the old main file exists, so once that file
     * has moved, later calls do nothing. If its rename failed, the next call tries again.
     */
    @JvmStatic
    fun migrateWorkDatabase(context: Context) {
        val oldDb = context.getDatabasePath("androidx.work.workdb")
        if (oldDb.exists()) {
            t_2.d().a(FinishedWorkoutBinding.LOG_TAG, "Migrating WorkDatabase to the no-backup directory")
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            val newDb = File(
                NoBackupDirHolder.instance.noBackupDir(context),
                "androidx.work.workdb"
            )
            // associate keeps insertion order, and + appends the main-file pair last, so companion
            // files are moved before the main file they belong to.
            val migrationPaths = FinishedWorkoutBinding.DATABASE_SUFFIXES.associate { suffix ->
                File(databasePath.path + suffix) to File(newDb.path + suffix)
            } + (databasePath to newDb)

            for ((source, destination) in migrationPaths) {
                // Missing sources are skipped. An existing destination is reported and then
                // targeted by renameTo. The Boolean from renameTo, not an exception, picks the
                // message, so one failed rename does not stop the remaining files.
                if (source.exists()) {
                    if (destination.exists()) {
                        t_2.d().g(FinishedWorkoutBinding.LOG_TAG, "Over-writing contents of $destination")
                    }
                    val message = if (source.renameTo(destination)) {
                        "Migrated ${source}to $destination"
                    } else {
                        "Renaming $source to $destination failed"
                    }
                    t_2.d().a(FinishedWorkoutBinding.LOG_TAG, message)
                }
            }
        }
    }

    /**
     * Only the first successful call's context is used; later callers get the cached instance
     * whatever context they pass. The application context is taken so the cached object does not
     * keep the caller's context.
     */
    @JvmStatic
    fun getActionDispatcher(context: Context): ActionDispatcher {
        val applicationContext = context.applicationContext
        val instance = cachedSpanProvider
        if (instance != null) {
            return instance
        }
        // The second read inside the lock catches an instance created by another thread while this
        // one waited. The monitor is ActionDispatcher's Class object, so it is shared with any
        // other code that synchronizes on that class.
        synchronized(ActionDispatcher::class.java) {
            val current = cachedSpanProvider
            if (current != null) {
                return current
            }
            val created = ActionDispatcher(ContextHolder(applicationContext), 0)
            cachedSpanProvider = created
            return created
        }
    }

    /**
     * Returns floor or ceiling of log2(x) according to mode, using leading-zero counts rather than
     * floating point. For x = 12, DOWN and FLOOR give 3, while UP and CEILING give 4. Zero and
     * negative x throw IllegalArgumentException.
     */
    @JvmStatic
    fun divideRoundedUp(x: Int, mode: RoundingMode): Int {
        if (x <= 0) {
            throw IllegalArgumentException(StringConcat.concatIntString(x, "x (", ") must be > 0"))
        }
        when (mode) {
            RoundingMode.UNNECESSARY -> {
                // A power of two has a single set bit, so x and x - 1 share none: 8 passes and
                // returns 3, while 12 throws.
                if (!((x > 0) and ((x - 1 and x) == 0))) {
                    throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                }
                return 31 - x.countLeadingZeroBits()
            }
            RoundingMode.DOWN, RoundingMode.FLOOR -> return 31 - x.countLeadingZeroBits()
            // Subtracting 1 first makes exact powers stay put: x = 8 uses 7, whose 29 leading
            // zeros give 3; x = 1 uses 0, whose 32 leading zeros give 0.
            RoundingMode.UP, RoundingMode.CEILING -> return 32 - (x - 1).countLeadingZeroBits()
            // All three half modes can share one formula because the logarithm of an integer is
            // never exactly halfway between two integers, so no tie-breaking is needed.
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val leadingZeros: Int = x.countLeadingZeroBits()
                // branch-free comparison of x against a shifted threshold: adds 1 when x is below it
                val cmp: Int = -1257966797 ushr leadingZeros
                return 31 - leadingZeros + ((cmp - x) ushr 31)
            }
            else -> throw AssertionError()
        }
    }

    /**
     * Integer division truncates toward zero, so div is already the DOWN result and rem has p's
     * sign; the rest only decides whether to step one unit away from zero. For p = -7 and q = 2,
     * div is -3, rem is -1 and signum is -1, so FLOOR gives -4 and CEILING keeps -3.
     */
    @JvmStatic
    fun divide(p: Int, q: Int, mode: RoundingMode): Int {
        if (q == 0) {
            throw ArithmeticException("/ by zero")
        }
        val div = p / q
        val rem = p - q * div
        // An exact quotient returns before the mode is examined, so UNNECESSARY only throws when a
        // remainder exists.
        if (rem == 0) {
            return div
        }
        // +1 when the exact quotient is positive, -1 otherwise
        val signum = ((p xor q) shr 31) or 1
        val increment: Boolean = when (mode) {
            RoundingMode.UNNECESSARY -> {
                if (rem != 0) {
                    throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                }
                false
            }
            RoundingMode.DOWN -> false
            RoundingMode.FLOOR -> signum < 0
            RoundingMode.UP -> true
            RoundingMode.CEILING -> signum > 0
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val absRem = Math.abs(rem)
                // The value equals 2|rem| - |q| without doubling rem, and its sign says whether
                // the remainder is below, at or above half the divisor. For p = 7 and q = 2, 1 -
                // (2 - 1) = 0 is a tie: HALF_UP gives 4, HALF_DOWN keeps 3, and HALF_EVEN gives 4
                // because div = 3 is odd.
                val cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem)
                if (cmpRemToHalfDivisor == 0) {
                    mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (div and 1) != 0)
                } else {
                    cmpRemToHalfDivisor > 0
                }
            }
            else -> throw AssertionError()
        }
        // Adding signum moves away from zero, which for a negative quotient means downward.
        return if (increment) div + signum else div
    }

    /**
     * Puts upperBound into a one-element set, or passes null when it is absent. The constructor
     * receives trailing before leading, and the fixed value 34 as its last argument.
     */
    @JvmStatic
    fun Z_2.toTypeAttributes(
        leading: Boolean = false,
        trailing: Boolean = false,
        upperBound: ReminderFragmentEntryPoint? = null
    ): TypeUsageAttributes {
        val bounds = if (upperBound != null) setOf(upperBound) else null
        return TypeUsageAttributes(this, trailing, leading, bounds, 34)
    }

    /**
     * The four strings are stored under the keys title, text, editTextHint and event, which the
     * dialog has to read under the same names. callback is a plain field assigned before show, and
     * the dialog is shown with a null tag.
     */
    @JvmStatic
    fun showEditTextDialog(
        fragmentManager: j0_2,
        title: String,
        text: String,
        editTextHint: String,
        event: String,
        callback: (String) -> Unit
    ) {
        val dialog = GoalTagFormatter()
        dialog.callback = callback
        val argumentsBundle = G_2.d(
            Pair("title", title),
            Pair("text", text),
            Pair("editTextHint", editTextHint),
            Pair("event", event)
        )
        dialog.setArguments(argumentsBundle)
        dialog.show(fragmentManager, null)
    }

    /**
     * Key-down maps to the assertive live-region constant, key-up to polite, and any other action
     * to none; callers receive those View Int values.
     */
    @JvmStatic
    fun getKeyAction(event: KeyEvent): Int {
        return when (event.action) {
            KeyEvent.ACTION_DOWN -> View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
            KeyEvent.ACTION_UP -> View.ACCESSIBILITY_LIVE_REGION_POLITE
            else -> View.ACCESSIBILITY_LIVE_REGION_NONE
        }
    }

    /**
     * Returns the root view of the activity's window.
     *
     * @param activity the Activity
     * @return the rootView, or null when it is not available.
     */
    @JvmStatic
    fun getRootView2(activity: Activity?): View? {
        // While CrashGuard reports this object as crashing, the method returns null without
        // touching the activity.
        if (CrashGuard.isObjectCrashing(WorkoutUiUtils::class.java)) {
            return null
        }
        try {
            if (activity == null) {
                return null
            }
            val window = activity.window ?: return null
            return window.decorView.rootView
        } catch (e: Exception) {
            // ignore
        } catch (t: Throwable) {
            // Ordinary Exceptions are swallowed and give null. Other Throwables, such as Errors,
            // reach this branch and go to CrashGuard before null is returned.
            CrashGuard.handleThrowable(WorkoutUiUtils::class.java, t)
        }
        return null
    }

    /**
     * Compiled form of a grid composable: records which parameters changed, resolves the
     * defaults, and registers itself for recomposition.
     */
    @JvmStatic
    fun lazyGrid(
        columns: GridColumns,
        modifier: UiModifier,
        state: GeneratedComponentHost,
        contentPadding: y_2,
        reverseLayout: Boolean,
        verticalSpacing: c_2,
        horizontalSpacing: b_2,
        scrollBehavior: ChartValueFormatter2,
        userScrollEnabled: Boolean,
        content: Function1<*, *>,
        composer: p_2,
        changed: Int
    ) {
        // These are vars because the default-value branch below resets them to false and true.
        var reverse = reverseLayout
        var scrollEnabled = userScrollEnabled
        composer.R(1485410512)
        // For each tracked parameter whose group in changed is zero, composer.f (or composer.h for
        // content) on that parameter decides which of two bits is ORed into dirty. Parameters
        // without such a check receive fixed bits instead.
        var dirty = if ((changed and 6) == 0) (if (composer.f(columns)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 32 else 16)
        }
        var dirty2 = (if ((changed and 0x180) == 0) dirty or 0x80 else dirty) or 0x6c00
        if ((changed and 0x30000) == 0) {
            dirty2 = dirty2 or (if (composer.f(verticalSpacing)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty2 = dirty2 or (if (composer.f(horizontalSpacing)) 1048576 else 524288)
        }
        var dirty3 = (if ((0xc00000 and changed) == 0) dirty2 or 0x400000 else dirty2) or 0x6000000
        if ((0x30000000 and changed) == 0) {
            dirty3 = dirty3 or (if (composer.h(content)) 536870912 else 268435456)
        }
        val resolvedState: GeneratedComponentHost
        val resolvedPadding: y_2
        val resolvedBehavior: ChartValueFormatter2
        // When the masked dirty bits equal the fixed pattern and composer.x() is true,
        // composer.L() is called and the passed state, padding and behavior are kept as they are.
        if ((0x12492493 and dirty3) == 306783378 && composer.x()) {
            composer.L()
            resolvedState = state
            resolvedPadding = contentPadding
            resolvedBehavior = scrollBehavior
        } else {
            composer.N()
            val empty = k_2.a
            val flags: Int
            // Bit 1 of changed together with a false composer.w() keeps the caller's values.
            // Otherwise the else branch replaces state, padding, behavior, scrollEnabled (set to
            // true) and reverse (set to false).
            if ((changed and 1) != 0 && !composer.w()) {
                composer.L()
                flags = dirty3 and 0xfe3ffc7f.toInt()
                resolvedState = state
                resolvedPadding = contentPadding
                resolvedBehavior = scrollBehavior
            } else {
                val slotDefault = ComposeSlotDefaults.DEFAULT
                val inputs = arrayOfNulls<Any>(0)
                val saver = GeneratedComponentHost.SAVER
                // Kotlin's or on Booleans does not short-circuit, so both composer.d calls always
                // run.
                val inputsChanged = composer.d(0) or composer.d(0)
                var factory = composer.G()
                // The object from composer.G() is reused unless the inputs changed or it equals
                // k_2.a; in that case a new GridStateFactory is built and passed to composer.Z.
                if (inputsChanged || factory == empty) {
                    factory = GridStateFactory(0, 0, 1)
                    composer.Z(factory)
                }
                resolvedState = SaveableState.rememberSaved(
                    inputs,
                    saver,
                    factory as Function0<*>,
                    composer,
                    0
                ) as GeneratedComponentHost
                val zero = 0f
                resolvedPadding = y_2(zero, zero, zero, zero)
                resolvedBehavior = ScrollDefaults.defaultBehavior(composer)
                flags = dirty3 and 0xfe3ffc7f.toInt()
                scrollEnabled = true
                reverse = false
            }
            composer.q()
            val shifted = flags shr 3
            // slotFlags collects three bit groups from flags, checked below against columns,
            // horizontalSpacing and resolvedPadding respectively.
            val slotFlags = (flags and 0xe) or ((flags shr 15) and 0x70) or (shifted and 0x380)
            val slotsChanged =
                (((slotFlags and 0xe) xor 6) > 4 && composer.f(columns) || (slotFlags and 6) == 4) or
                        (((slotFlags and 0x70) xor 0x30) > 32 && composer.f(horizontalSpacing) || (slotFlags and 0x30) == 32) or
                        (((slotFlags and 0x380) xor 0x180) > 256 && composer.f(resolvedPadding))
            var slots = composer.G()
            // The GridSlotsCache is rebuilt from resolvedPadding, columns and horizontalSpacing
            // when any of them changed or nothing is stored yet; otherwise the earlier one is
            // reused.
            if (slotsChanged || slots == empty) {
                slots = GridSlotsCache(GridSlotsFactory(resolvedPadding, columns, horizontalSpacing, 1))
                composer.Z(slots)
            }
            val slotsCache = slots as GridSlotsCache
            val shiftedLeft = flags shl 9
            // The last two arguments repack flags into the bit layout render expects. Reordering
            // parameters here means changing these shifts and masks too.
            GridRenderer.render(
                modifier,
                resolvedState,
                slotsCache,
                resolvedPadding,
                reverse,
                resolvedBehavior,
                scrollEnabled,
                verticalSpacing,
                horizontalSpacing,
                content,
                composer,
                (shifted and 0xe) or 0x30000 or (flags and 0x1c00) or (0xe000 and flags) or
                        (0x1c00000 and shifted) or (0xe000000 and shiftedLeft) or (shiftedLeft and 0x70000000),
                (flags shr 27) and 0xe
            )
        }
        // When composer.r() returns a scope, a GridRestartBlock holding the resolved values and
        // the original changed bits is stored in scope.d.
        val scope = composer.r()
        if (scope != null) {
            scope.d = GridRestartBlock(
                columns,
                modifier,
                resolvedState,
                resolvedPadding,
                reverse,
                verticalSpacing,
                horizontalSpacing,
                resolvedBehavior,
                scrollEnabled,
                content,
                changed
            )
        }
    }

    /**
     * Each byte becomes exactly two lowercase hex digits, so the result is twice the array length:
     * bytes 0x0a and 0xff give "0aff".
     */
    @JvmStatic
    fun toHexString(bytes: ByteArray): String {
        val builder = StringBuilder(bytes.size * 2)
        for (i in bytes.indices) {
            // For a Byte argument %x formats the unsigned bit pattern, so -1 prints "ff" rather
            // than "-1".
            builder.append(String.format("%02x", bytes[i]))
        }
        return builder.toString()
    }

    /**
     * Any Exception from closing is caught and logged under the ExifInterfaceUtils tag with a
     * fixed message; the exception itself is neither logged nor rethrown.
     */
    @JvmStatic
    fun closeFileDescriptor(descriptor: FileDescriptor) {
        try {
            FileDescriptorOps.close(descriptor)
        } catch (e: Exception) {
            Log.e("ExifInterfaceUtils", "Error closing fd.")
        }
    }

    /**
     * Null is ignored. RuntimeExceptions from close are rethrown, and only checked exceptions such
     * as IOException are dropped.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    /**
     * An IntArray is widened element by element into a new LongArray. A LongArray is returned as
     * the same instance, so writes to the result change the caller's array. Any other type, and
     * null, gives null.
     */
    @JvmStatic
    fun toLongArray(serializable: Serializable?): LongArray? {
        if (serializable is IntArray) {
            val values = LongArray(serializable.size)
            for (i in serializable.indices) {
                values[i] = serializable[i].toLong()
            }
            return values
        }
        if (serializable is LongArray) {
            return serializable
        }
        return null
    }

    /**
     * Copies exactly count bytes in chunks of at most 8192: count = 10000 reads 8192 and then
     * 1808. A count of zero or less copies nothing.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyBytes(input: ExifDataInput, output: ExifDataOutput, count: Int) {
        var remaining = count
        val buffer = ByteArray(8192)
        while (remaining > 0) {
            val bytesToRead = Math.min(remaining, 8192)
            val bytesRead = input.read(buffer, 0, bytesToRead)
            // Each read must return the full chunk it asked for, so a single short read throws
            // IOException even if more data would follow.
            if (bytesRead != bytesToRead) {
                throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
            }
            remaining -= bytesRead
            output.write(buffer, 0, bytesRead)
        }
    }

    /**
     * Copies until read returns -1. Neither stream is closed or flushed here, so the caller still
     * owns both.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(8192)
        while (true) {
            val bytesRead = input.read(buffer)
            if (bytesRead == -1) {
                return
            }
            output.write(buffer, 0, bytesRead)
        }
    }

    /**
     * Casting to the Java annotation interface exposes annotationType(), whose Class is then
     * wrapped by getKotlinClass.
     */
    @JvmStatic
    fun getAnnotationClass(annotation: Annotation): ClassBasedDeclarationContainer {
        return (annotation as java.lang.annotation.Annotation).annotationType().getKotlinClass()
    }

    @JvmStatic
    fun ClassBasedDeclarationContainer.getJavaClass(): Class<*> {
        return this.jClass
    }

    /**
     * Maps primitive classes to their box classes by primitive name, with int giving Integer and
     * void giving Void. Non-primitive classes are returned unchanged.
     */
    @JvmStatic
    fun ClassBasedDeclarationContainer.getJavaObjectType(): Class<*> {
        val jClass = this.jClass
        if (!jClass.isPrimitive) return jClass
        return when (jClass.name) {
            "boolean" -> java.lang.Boolean::class.java
            "char" -> java.lang.Character::class.java
            "byte" -> java.lang.Byte::class.java
            "short" -> java.lang.Short::class.java
            "int" -> java.lang.Integer::class.java
            "float" -> java.lang.Float::class.java
            "long" -> java.lang.Long::class.java
            "double" -> java.lang.Double::class.java
            "void" -> Void::class.java
            else -> jClass
        }
    }

    /**
     * The reverse of getJavaObjectType: a primitive class is returned as is, a box class name
     * gives its primitive, and any other class gives null.
     */
    @JvmStatic
    val ClassBasedDeclarationContainer.javaPrimitiveType: Class<*>?
        get() {
            val jClass = this.jClass
            if (jClass.isPrimitive) return jClass
            return when (jClass.name) {
                "java.lang.Integer" -> Int::class.javaPrimitiveType
                "java.lang.Float" -> Float::class.javaPrimitiveType
                "java.lang.Short" -> Short::class.javaPrimitiveType
                "java.lang.Character" -> Char::class.javaPrimitiveType
                "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                "java.lang.Byte" -> Byte::class.javaPrimitiveType
                "java.lang.Long" -> Long::class.javaPrimitiveType
                "java.lang.Void" -> Void.TYPE
                "java.lang.Double" -> Double::class.javaPrimitiveType
                else -> null
            }
        }

    /**
     * The cast throws ClassCastException if the KClass Reflection returns is not a
     * ClassBasedDeclarationContainer.
     */
    @JvmStatic
    fun Class<*>.getKotlinClass(): ClassBasedDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(this) as ClassBasedDeclarationContainer
    }

    /**
     * Scans klass's declared annotations into one HeaderVisitor, then builds a ClassHeader from
     * what was collected and pairs it with klass in a ClassKey. It returns null when no header
     * kind or no metadata version was found. It also returns null when, with a compatible version,
     * a CLASS, FILE_FACADE or MULTIFILE_CLASS_PART header has no data.
     */
    @JvmStatic
    internal fun readClassMetadata(klass: Class<*>): ClassKey? {
        val visitor = HeaderVisitor()
        // Every field starts cleared because the checks after the loop read null or 0 as "not
        // found".
        visitor.metadataVersion = null
        visitor.extraString = null
        visitor.extraInt = 0
        visitor.data = null
        visitor.strings = null
        visitor.incompatibleData = null
        visitor.headerKind = null
        visitor.encodedExtra = null
        for (annotation in klass.declaredAnnotations) {
            val annotationType = getAnnotationClass(annotation).getJavaClass()
            val classId = ReflectClassIds.classId(annotationType)
            val fqName = classId.asSingleFqName()
            // PRIMARY_ANNOTATION and SECONDARY_ANNOTATION are always visited. Any other annotation
            // is looked up in HeaderVisitor.KINDS only while IGNORE_OLD_METADATA is false and no
            // kind has been set, so the first matching annotation fixes headerKind.
            val argumentVisitor: AnnotationArgumentVisitor? =
                if (fqName == AnnotationNames.PRIMARY_ANNOTATION) {
                    HeaderArgumentVisitor(visitor, 0)
                } else if (fqName == AnnotationNames.SECONDARY_ANNOTATION) {
                    IndexedArgumentVisitor(visitor, 2)
                } else if (!HeaderVisitor.IGNORE_OLD_METADATA && visitor.headerKind == null) {
                    val kind = HeaderVisitor.KINDS[classId]
                    if (kind != null) {
                        visitor.headerKind = kind
                        HeaderArgumentVisitor(visitor, 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
            if (argumentVisitor != null) {
                // Annotations with no matching argument visitor skip this call entirely.
                com.bumptech.glide.e_2.U(argumentVisitor, annotation, annotationType)
            }
        }

        val currentVersion = MetadataVersion.CURRENT
        val header: ClassHeader? = run {
            val metadataVersion = visitor.metadataVersion
            if (visitor.headerKind == null || metadataVersion == null) {
                return@run null
            }
            val version = MetadataVersion(metadataVersion, (visitor.extraInt and 8) != 0)
            // An incompatible version does not discard the header: data is moved to
            // incompatibleData and cleared, and a ClassHeader is still built.
            if (!version.isCompatible(currentVersion)) {
                visitor.incompatibleData = visitor.data
                visitor.data = null
            } else {
                val kind = visitor.headerKind
                // This check runs only for compatible versions, and other kinds may keep null
                // data.
                if ((kind == HeaderKind.CLASS || kind == HeaderKind.FILE_FACADE || kind == HeaderKind.MULTIFILE_CLASS_PART)
                    && visitor.data == null
                ) {
                    return@run null
                }
            }
            val encodedExtra = visitor.encodedExtra
            if (encodedExtra != null) {
                StringArrayDecoder.decode(encodedExtra)
            }
            ClassHeader(
                visitor.headerKind,
                version,
                visitor.data,
                visitor.incompatibleData,
                visitor.strings,
                visitor.extraString,
                visitor.extraInt
            )
        }
        if (header == null) {
            return null
        }
        return ClassKey(klass, header)
    }

    /**
     * Names must match exactly, upper case with a hyphen, so "sha-256" or "SHA256" throw
     * IllegalArgumentException. Only SHA-1 passes a second constructor argument.
     */
    @JvmStatic
    fun digestAlgorithmIdFor(name: String): DigestAlgorithmId {
        if (name == "SHA-1") {
            return DigestAlgorithmId(Sha1Identifiers.ID_SHA1, ExerciseCoroutineLoad.INSTANCE)
        }
        if (name == "SHA-224") {
            return DigestAlgorithmId(Sha2Identifiers.ID_SHA224)
        }
        if (name == "SHA-256") {
            return DigestAlgorithmId(Sha2Identifiers.ID_SHA256)
        }
        if (name == "SHA-384") {
            return DigestAlgorithmId(Sha2Identifiers.ID_SHA384)
        }
        if (name != "SHA-512") {
            throw IllegalArgumentException("unrecognised digest algorithm: $name")
        }
        return DigestAlgorithmId(Sha2Identifiers.ID_SHA512)
    }

    /**
     * Tests the algorithm against each identifier in turn, and the first match wins. SHA-224 and
     * SHA-256 share Sha256FamilyDigest and differ only in its constructor argument; SHA-384 and
     * SHA-512 share Sha512FamilyDigest in the same way. An unmatched identifier throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun createDigest(algorithmId: DigestAlgorithmId): Digest {
        if (algorithmId.algorithm.matches(Sha1Identifiers.ID_SHA1)) {
            org.bouncycastle.crypto.util.a_2.a
            val digest = Sha1Digest()
            // The 80-entry array matches the 80-word message schedule of SHA-1. reset runs after
            // the array is set, so the digest starts from its initial state.
            digest.words = IntArray(80)
            digest.reset()
            return digest
        }
        val sha224 = Sha2Identifiers.ID_SHA224
        val algorithm = algorithmId.algorithm
        if (algorithm.matches(sha224)) {
            org.bouncycastle.crypto.util.a_2.a
            val digest = Sha256FamilyDigest(0)
            // SHA-224 uses the same 64-word message schedule as SHA-256, hence the 64-entry array
            // assigned before reset.
            digest.words = IntArray(64)
            digest.reset()
            return digest
        }
        if (algorithm.matches(Sha2Identifiers.ID_SHA256)) {
            org.bouncycastle.crypto.util.a_2.a
            return Sha256FamilyDigest(1)
        }
        if (algorithm.matches(Sha2Identifiers.ID_SHA384)) {
            org.bouncycastle.crypto.util.a_2.a
            return Sha512FamilyDigest(0)
        }
        if (!algorithm.matches(Sha2Identifiers.ID_SHA512)) {
            throw IllegalArgumentException("unrecognised OID in digest algorithm identifier: $algorithm")
        }
        org.bouncycastle.crypto.util.a_2.a
        return Sha512FamilyDigest(1)
    }
}
