package app.analytics

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.sqlite.db.SupportSQLiteDatabase
import app.di.AppComponent2
import app.editor.SwitchDelegate
import workouttags.GroupTag as MuscleGroup
import workouttags.UserGoalTag as TrainingGoal
import app.helpers.CalendarDimens
import app.helpers.ExerciseFactory
import workouttags.GeneralBodyFocusTag as BodyPart
import workouttags.DaysPerWeekTag as DaysPerWeek
import workouttags.WorkoutLevelTag as TrainingIntensity
import workouttags.CardioTypeTag as TrainingLocation
import workouttags.PeriodLength as TrainingPeriod
import workouttags.ExperienceLevel as TrainingTechnique
import workouttags.WeekDayTag as WorkoutWeekDay
import app.workout.generator.GeneratorWorkoutPhase as PlanStage
import app.workout.generator.GeneratorWorkoutDay as PlanWorkout
import app.workout.generator.GeneratorWorkoutDivision as WorkoutPlan
import app.billing2.AppHelpers as PrefsStore
import app.sync.CloudSyncHelper
import com.google.common.collect.ImmutableSet
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import dagger.hilt.EntryPoints
import sample.imagem_editor_gym.EditorImagemMainActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.random.Random

/**
 * The forwarding call is fully qualified because this member has the same name and parameter type
 * as the top-level function; an unqualified call would resolve to the member itself and recurse.
 */
object AppHelpers {
    const val DEFAULT_FLAG_A = 0
    const val DEFAULT_FLAG_B = 0
    const val DEFAULT_FLAG_C = 0

    /** The camera-or-gallery chooser, as the gallery click (app.ui.click.ClickRouter) asks for it. */
    fun createImagePickerIntent(activity: EditorImagemMainActivity): Intent = app.analytics.createImagePickerIntent(activity)
}

/**
 * The flag set built here is always empty, so the at-most-one check passes and the function
 * returns true; with exactly one bound value it would return that value, and with two or more
 * checkState would throw IllegalStateException.
 */
fun isFragmentGetContextFixDisabled(context: Context): Boolean {
    EntryPoints.get(context, nd.a_2::class.java) as AppComponent2
    val flags: Set<Boolean> = ImmutableSet.of()
    checkState(
        flags.size <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once."
    )
    if (flags.isEmpty()) return true
    return flags.iterator().next()
}

/**
 * Reads the id, seq, from and to columns by name and adds one entry per row, from the cursor's
 * current position to its end, then returns the entries in their natural order. The cursor is left
 * open, so whoever created it must close it.
 */
fun readForeignKeys(cursor: Cursor): List<x2.c_2> {
    val columnIndex = cursor.getColumnIndex("id")
    val columnIndex1 = cursor.getColumnIndex("seq")
    val columnIndex2 = cursor.getColumnIndex("from")
    val columnIndex3 = cursor.getColumnIndex("to")
    val foreignKeys = buildList {
        // moveToNext starts before the first row only on a fresh cursor; if the cursor was already
        // moved, rows before its position are not read.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(columnIndex)
            val seq = cursor.getInt(columnIndex1)
            val fromColumnName = cursor.getString(columnIndex2)
            val toColumnName = cursor.getString(columnIndex3)
            add(x2.c_2(id, seq, fromColumnName, toColumnName))
        }
    }
    return foreignKeys.sorted()
}

fun SupportSQLiteDatabase.readIndexInfo(mys: String, myb: Boolean): x2.d_2? {
    val database = this
    val infoCursor = database.query("PRAGMA index_xinfo(`$mys`)")
    return infoCursor.use { cursor ->
        val seqnoColumnIndex = cursor.getColumnIndex("seqno")
        val cidColumnIndex = cursor.getColumnIndex("cid")
        val nameColumnIndex = cursor.getColumnIndex("name")
        val descColumnIndex = cursor.getColumnIndex("desc")
        // getColumnIndex returns -1 for an absent column; returning early keeps the getInt and
        // getString calls below from reading a column that does not exist.
        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
            return@use null
        }
        // Both maps are keyed by seqno, so they iterate in ascending key position whatever the row
        // order, and element i of the column list lines up with element i of the order list.
        val columns: TreeMap<Int, String> = TreeMap()
        val orders: TreeMap<Int, String> = TreeMap()
        while (cursor.moveToNext()) {
            val cid = cursor.getInt(cidColumnIndex)
            // In index_xinfo output the auxiliary rowid entry has cid -1 and an expression column
            // has cid -2, so only real table columns are kept.
            if (cid < 0) {
                // Skip entries with a negative column id
                continue
            }
            val seqno = cursor.getInt(seqnoColumnIndex)
            val columnName = cursor.getString(nameColumnIndex)
            // Any positive desc value maps to DESC and zero maps to ASC; for example a row with
            // seqno 0, name "age" and desc 1 gives columns[0] = "age" and orders[0] = "DESC".
            val order = if (cursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"
            columns[seqno] = columnName
            orders[seqno] = order
        }
        val columnList = columns.values.toList()
        val orderList = orders.values.toList()
        x2.d_2(mys, myb, columnList, orderList)
    }
}

/**
 * Validates six reference arguments with indices 12 to 17, which reportNullArgument reports under
 * resolveOverrides. It then passes them to overridingUtil.h together with an object built from
 * errorReporter, a fresh LinkedHashSet and the static flag, and returns that set. The set keeps
 * insertion order and ignores duplicates.
 */
fun resolveOverridesInto(
    name: cf.f_2?,
    membersFromSupertypes: Collection<*>?,
    membersFromCurrent: Collection<*>?,
    classDescriptor: Ee.f_2?,
    errorReporter: pf.n_2?,
    overridingUtil: ff.n_2?,
    isStaticAnnotation: Boolean,
): LinkedHashSet<Any?> {
    // reportNullArgument returns Nothing, so each failed check ends the call, and the compiler
    // treats the parameter as non-null on the lines after it.
    if (name == null) reportNullArgument(12)
    if (membersFromSupertypes == null) reportNullArgument(13)
    if (membersFromCurrent == null) reportNullArgument(14)
    if (classDescriptor == null) reportNullArgument(15)
    if (errorReporter == null) reportNullArgument(16)
    if (overridingUtil == null) reportNullArgument(17)
    val actualMembers = LinkedHashSet<Any?>()

    overridingUtil.h(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        Oe.a_2(
            errorReporter,
            actualMembers,
            isStaticAnnotation
        )
    )
    return actualMembers
}

fun reportNullArgument(argumentIndex: Int): Nothing {
    val message = when (argumentIndex) {
        18 -> "@NotNull method %s.%s must not return null"
        else -> "Argument for @NotNull parameter '%s' of %s.%s must not be null"
    }

    // The array length must match the template's %s count, two for index 18 and three otherwise,
    // or String.format would leave a placeholder unfilled.
    val arguments = arrayOfNulls<Any>(if (argumentIndex != 18) 3 else 2)

    // Indices come in blocks of six per caller: 0 to 5 for the non-static variant, 6 to 11 for the
    // static one and 12 to 17 for resolveOverrides. Within a block, offset 0 is name, 1
    // membersFromSupertypes and so on up to 5 overridingUtil, and 19 and 20 belong to the
    // annotation lookup.
    when (argumentIndex) {
        1, 7, 13 -> arguments[0] = "membersFromSupertypes"
        2, 8, 14 -> arguments[0] = "membersFromCurrent"
        3, 9, 15 -> arguments[0] = "classDescriptor"
        4, 10, 16 -> arguments[0] = "errorReporter"
        5, 11, 17 -> arguments[0] = "overridingUtil"
        18-> arguments[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
        20 -> arguments[0] = "annotationClass"
        else -> arguments[0] = "name"
    }

    // For index 18 the class name already sits in slot 0, so slot 1 carries the method name
    // instead.
    arguments[1] = if (argumentIndex != 18) {
        "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
    } else {
        "resolveOverrides"
    }
    when (argumentIndex) {
        6, 7, 8, 9, 10, 11  -> arguments[2] = "resolveOverridesForStaticMembers"
        12, 13, 14, 15, 16, 17  -> arguments[2] = "resolveOverrides"
        // Index 18 leaves slot 2 alone because its array has only two slots; writing there would
        // throw ArrayIndexOutOfBoundsException.
        18 ->{}
        19, 20 -> arguments[2] = "getAnnotationParameterByName"
        else -> arguments[2] = "resolveOverridesForNonStaticMembers"
    }

    val formatted = String.format(message, *arguments)
    throw if (argumentIndex != 18) IllegalArgumentException(formatted) else IllegalStateException(formatted)
}

/**
 * Maps the codes 1, 2 and Int.MIN_VALUE to readable names; every other value, including 0, gives
 * "Invalid".
 */
fun hyphensToString(hyphens: Int): String {
    return when {
        intEquals(hyphens, 1) -> "Hyphens.None"
        intEquals(hyphens, 2) -> "Hyphens.Auto"
        intEquals(hyphens, Int.MIN_VALUE) -> "Hyphens.Unspecified"
        else -> "Invalid"
    }
}

/**
 * Null arguments throw with indices 19 and 20, reported under getAnnotationParameterByName. The
 * lookup returns null unless q() yields exactly one element; it then scans that element's S() list
 * and returns the first entry whose name equals name, or null if none matches.
 */
fun findMemberByName(name: cf.f_2?, annotationClass: Ee.f_2?): He.U_2? {
    if (name == null) reportNullArgument(19)
    if (annotationClass == null) reportNullArgument(20)
    val constructors = annotationClass.q()
    if (constructors.size != 1) return null
    // The cast is unchecked because generic types are erased at runtime, so a wrongly typed
    // element would only fail when it is used in the loop.
    @Suppress("UNCHECKED_CAST")
    val parameters = (constructors.iterator().next() as He.u_2).S() as List<He.U_2>
    for (parameter in parameters) {
        if ((parameter as He.m).name == name) return parameter
    }
    return null
}

/**
 * Creates fresh options, lets the caller's lambda change them, and sets field a to true only after
 * the lambda, so the lambda cannot leave it false.
 */
fun buildWithOptions(changeOptions: ef.l_2.() -> Unit): ef.h_2 {
    val options = ef.l_2()
    options.changeOptions()
    options.a = true
    return ef.h_2(options)
}

/**
 * Returns states itself if state_checked appears before the first zero. Otherwise it writes
 * state_checked into that zero slot of a copy, or appends it to a copy one element longer, so the
 * input array is never changed. Examples: [s, 0, 0] becomes [s, checked, 0], and [s, t] becomes
 * [s, t, checked].
 */
fun addCheckedState(states: IntArray): IntArray {
    for (i in states.indices) {
        val state = states[i]
        if (state == android.R.attr.state_checked) return states
        if (state == 0) {
            // Return a new state array with state_checked in place of the first zero
            val nonEmptyStates = states.copyOf()
            nonEmptyStates[i] = android.R.attr.state_checked
            return nonEmptyStates
        }
    }
    // No free slot: append state_checked to a copy of the array.
    val newStates = states.copyOf(states.size + 1)
    newStates[states.size] = android.R.attr.state_checked
    return newStates
}

/**
 * Returns a dynamic proxy implementing annotationClass, whose calls go to a ze.d_2 handler given
 * the class, the values, the methods and two lazy values. Kotlin's lazy computes each value at
 * most once, on first access. Proxy requires an interface type, which annotation types are.
 */
fun createAnnotationInstance(
    annotationClass: Class<*>,
    values: Map<String, Any?>,
    methods: List<Method>,
): Any {
    val hashCode = lazy(tf.i_2(values, 6))
    val toString = lazy(De.f_2(20, annotationClass, values))
    return Proxy.newProxyInstance(
        annotationClass.classLoader, arrayOf(annotationClass), ze.d_2(
            annotationClass, values, toString, hashCode, methods
        )
    )
}

/**
 * Rejects a null initializer with IllegalArgumentException and otherwise wraps it together with
 * mode, which may be null, in a ye.v0_2.
 */
fun lazySoft(mode: Ee.d_2?, initializer: (() -> Any?)?): ye.v0_2 {
    if (initializer == null) {
        throw IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null")
    }
    return ye.v0_2(mode, initializer)
}

/**
 * Creates the node's scope object on first use and stores it in node.i, so later calls reuse the
 * same instance. It then passes that scope, D0.j0_2.b and block to the snapshot observer of the
 * object returned for the node. The casts throw ClassCastException if node or that object has
 * another type.
 */
fun observeReads(node: e0.k_2, block: () -> Unit) {
    var ownerScope = node.i
    if (ownerScope == null) {
        ownerScope = D0.j0_2(node as D0.i0_2)
        node.i = ownerScope
    }
    (D0.n_2.g(node) as E0.y_2).getSnapshotObserver().a(ownerScope, D0.j0_2.b, block)
}

/**
 * A null drawable gives null. Otherwise the same drawable is returned, or its mutated self when a
 * tint is given, and the tint mode is applied only when both tint and tintMode are non-null.
 */
fun tintDrawable(drawable: Drawable?, tint: ColorStateList?, tintMode: PorterDuff.Mode?): Drawable? {
    var mDrawable = drawable
    if (mDrawable == null) {
        return null
    }
    if (tint != null) {
        // mutate() gives this drawable its own state, so the tint mode set below does not spread
        // to other drawables loaded from the same resource.
        mDrawable = mDrawable.mutate()
        if (tintMode != null) {
            DrawableCompat.setTintMode(mDrawable, tintMode)
        }
    }
    return mDrawable
}

/**
 * Throws IllegalStateException with the formatted template when expression is false; check builds
 * the message lazily, so String.format runs only on failure.
 */
fun checkState(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {
    check(expression) { String.format(errorMessageTemplate, *errorMessageArgs) }
}


/**
 * Returns a when b is empty, even if a is null, and returns b when a is null. A LinkedHashSet a is
 * extended in place and returned, so the caller's set changes. Any other a is copied into a new
 * LinkedHashSet before b is added; for example the list [1, 2] with b = [2, 3] gives {1, 2, 3} in
 * that order.
 */
fun unionCollections(
    a: Collection<Any?>?,
    b: Collection<Any?>,
): Collection<Any?>? {
    if (b.isEmpty()) return a
    if (a == null) return b
    if (a is LinkedHashSet<Any?>) {
        a.addAll(b)
        return a
    }
    val linkedHashSet = LinkedHashSet<Any?>(a)
    linkedHashSet.addAll(b)
    return linkedHashSet
}

/**
 * Stores the context in field b of a new builder; the picker functions below read their default
 * preferences through that field.
 */
fun newConfig(context: Context?): A3.b_2 {
    val builder = A3.b_2()
    builder.b = context
    return builder
}

/**
 * Checks name and the last four arguments with indices 0 and 2 to 5, reported under
 * resolveOverridesForNonStaticMembers, then delegates with the static flag off. A null
 * membersFromSupertypes reaches resolveOverridesInto, which reports it with index 13 under
 * resolveOverrides.
 */
fun resolveOverridesNonStatic(
    name: cf.f_2?,
    membersFromSupertypes: AbstractCollection<*>?,
    membersFromCurrent: Collection<*>?,
    classDescriptor: Ee.f_2?,
    errorReporter: pf.n_2?,
    overridingUtil: ff.n_2?,
): LinkedHashSet<Any?> {
    if (name == null) reportNullArgument(0)
    if (membersFromCurrent == null) reportNullArgument(2)
    if (classDescriptor == null) reportNullArgument(3)
    if (errorReporter == null) reportNullArgument(4)
    if (overridingUtil == null) reportNullArgument(5)
    return resolveOverridesInto(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        errorReporter,
        overridingUtil,
        isStaticAnnotation = false
    )
}

/**
 * Checks arguments with indices 6, 7 and 9 to 11, reported under resolveOverridesForStaticMembers,
 * then delegates with the static flag on. A null membersFromCurrent is reported by
 * resolveOverridesInto with index 14.
 */
fun resolveOverridesStatic(
    name: cf.f_2?,
    membersFromSupertypes: Collection<*>?,
    membersFromCurrent: AbstractCollection<*>?,
    classDescriptor: Re.j_2?,
    errorReporter: Je.d_2?,
    overridingUtil: ff.n_2?,
): LinkedHashSet<Any?> {
    if (name == null) reportNullArgument(6)
    if (membersFromSupertypes == null) reportNullArgument(7)
    if (classDescriptor == null) reportNullArgument(9)
    if (errorReporter == null) reportNullArgument(10)
    if (overridingUtil == null) reportNullArgument(11)
    return resolveOverridesInto(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        errorReporter,
        overridingUtil,
        isStaticAnnotation = true
    )
}

/**
 * Writes bitmap as a JPEG to "_<name>.jpg" in the app-private imageDir, replacing any file of that
 * name. When queueForUpload is set, it adds name to the pending-upload list and starts an upload
 * with the URI from imageUri. Errors are printed and swallowed, and the directory path, not the
 * file path, is returned even when writing failed.
 */
fun saveImage(context: Context, bitmap: Bitmap, name: String, queueForUpload: Boolean): String {
    val directory = ContextWrapper(context).getDir("imageDir", Context.MODE_PRIVATE)
    val file = File(directory, "_$name.jpg")
    // Both branches end with a new empty file at the path; an existing file is deleted first, so
    // none of its old bytes remain.
    if (!file.exists()) {
        try {
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    } else {
        file.delete()
        try {
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    var stream: FileOutputStream? = null
    try {
        stream = FileOutputStream(file)
        // Quality 20 on the 0 to 100 scale selects strong compression and a small file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, stream)
        // The name is stored in the pending list before uploadImage is called, so it stays queued
        // if that call throws. The list is not checked for duplicates, so saving the same name
        // twice queues it twice.
        if (queueForUpload) {
            val pendingImages = PrefsStore.getStringList(context, "pendingUploadImageList")
            pendingImages.add(name)
            PrefsStore.putStringList(context, "pendingUploadImageList", pendingImages)
            CloudSyncHelper.uploadImage(context, name, imageUri(context, name))
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        try {
            stream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return directory.absolutePath
}

/**
 * Builds a file URI for the same path saveImage writes. Both functions must keep the "imageDir"
 * folder and the "_<name>.jpg" pattern in step; getDir places the folder as app_imageDir under the
 * app's data directory.
 */
fun imageUri(context: Context, name: String): Uri {
    val directory = ContextWrapper(context).getDir("imageDir", Context.MODE_PRIVATE)
    return Uri.fromFile(File(directory, "_$name.jpg"))
}

/**
 * The pool size is processors minus one, clamped to between 2 and 4. With 8 cores, min(7, 4) gives
 * 4 threads; with 2 cores, min(1, 4) = 1 is raised to 2. All threads come from the factory built
 * with isTaskExecutor.
 */
fun createDefaultExecutor(isTaskExecutor: Boolean): ExecutorService {
    val factory = androidx.work.e_2(isTaskExecutor)
    return Executors.newFixedThreadPool(
        kotlin.math.max(2, kotlin.math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
        factory
    )
}

/**
 * Keeps every element that is non-null and not the very instance mf.n_2.b (compared by identity),
 * in input order. An element of another type makes the cast throw ClassCastException.
 */
fun listOfNonEmptyScopes(scopes: ArrayList<*>): Cf.g_2<Any?> {
    val result = Cf.g_2<Any?>()
    for (scope in scopes) {
        val memberScope = scope as mf.o_2?
        if (memberScope != null && memberScope !== mf.n_2.b) {
            result.add(scope)
        }
    }
    return result
}

/**
 * Resolves the color resource and compares it with the window's current color before overwriting
 * it. Switching from non-white to white sets the light-status-bar flag, switching from white to
 * non-white flips that flag with xor, and staying on the same side leaves the flags alone.
 */
fun applyStatusBarColor(activity: Activity, @ColorRes statusBarColor: Int) {
    // update the status bar
    val color = ContextCompat.getColor(activity, statusBarColor)
    if (color == Color.parseColor("#ffffff") && activity.window.statusBarColor != Color.parseColor(
            "#ffffff"
        )
    ) {
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        activity.window.statusBarColor = Color.WHITE

    } else if (color != Color.parseColor("#ffffff") && activity.window.statusBarColor == Color.parseColor(
            "#ffffff"
        )
    ) {
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility  xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    val window = activity.window
    // Window.statusBarColor takes effect only while the window draws the system bar backgrounds,
    // so this flag is added before the color is set.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}


/**
 * Creates a temp JPEG in a cache subfolder, gets a content URI for it and saves the URI and path
 * in default preferences for handleCameraResult. It then builds one explicit capture intent per
 * camera app, each granted write and read access to that URI, and returns a gallery chooser that
 * offers those intents as extra choices. IOException from createTempFile propagates to the caller.
 */
@Throws(java.io.IOException::class)
fun createImagePickerIntent(activity: EditorImagemMainActivity): Intent {

    // commit writes the picker type 0 synchronously; getPickerType reads this value back.
    PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pl.aprilapps.easyphotopicker.type", 0).commit()

    val folder = File(activity.cacheDir, "EasyImage")
    if (!folder.exists()) {
        folder.mkdirs()
    }
    // The random UUID prefix gives every call a distinct file, so a previous capture's file is not
    // overwritten.
    val photoFile = File.createTempFile(UUID.randomUUID().toString(), ".jpg", folder)

    // getUriForFile throws IllegalArgumentException unless a provider with this package-based
    // authority is declared and its paths cover this cache subfolder.
    val capturedImageUri = FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".easyphotopicker.fileprovider", photoFile)
    val prefs = PreferenceManager.getDefaultSharedPreferences(activity).edit()
    prefs.putString("pl.aprilapps.easyphotopicker.photo_uri", capturedImageUri.toString())
    prefs.putString("pl.aprilapps.easyphotopicker.last_photo", photoFile.toString())
    // apply writes to disk in the background, but the in-memory values change at once, so
    // handleCameraResult in the same process sees them.
    prefs.apply()

    val cameraIntents = ArrayList<Intent>()
    val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // Each camera activity found gets its own copy of the capture intent; component and package
    // pin the target, and EXTRA_OUTPUT tells it to write the photo to the provider URI.
    val listCam = activity.packageManager.queryIntentActivities(captureIntent, 0)

    for (res in listCam) {
        val packageName = res.activityInfo.packageName
        val intent = Intent(captureIntent).apply {
            component = ComponentName(
                res.activityInfo.packageName,
                res.activityInfo.name
            )
            `package` = packageName
            putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        }

        // Every package that resolves the explicit intent gets write and read permission on the
        // URI, since the camera writes through it; handleCameraResult revokes these grants.
        val listCamSub = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in listCamSub) {
            activity.grantUriPermission(
                resolveInfo.activityInfo.packageName, capturedImageUri,
                (Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
        cameraIntents.add(intent)
    }

    // Get image intent
    PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pl.aprilapps.easyphotopicker.type", 0)
        .commit()
    val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    // Multiple selection is read from the default preferences through newConfig(activity).b and is
    // false when the key is unset.
    galleryIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", PreferenceManager.getDefaultSharedPreferences(newConfig(activity).b).getBoolean("pl.aprilapps.easyimage.allow_multiple", false))

    // Create chooser
    val chooserIntent = Intent.createChooser(galleryIntent, "Select your image:")
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray())
    return chooserIntent
}

/**
 * Turns the returned data into a File with Vg.f_2.k and reports it as a one-item list. It calls
 * Vg.f_2.c on it when the copy preference is set. Any exception, including the
 * NullPointerException from a null data, leads to onImagesPickerAbort; an exception from the copy
 * step happens after onImagesPicked, so the listener then receives both calls.
 */
fun handlePickResult(data: Intent?, activity: EditorImagemMainActivity, listener: SwitchDelegate) {
    try {
        val returnedImage = Vg.f_2.k(activity, data!!.data)
        val returnedImages = ArrayList<File?>()
        returnedImages.add(returnedImage)
        getPickerType(activity)
        listener.onImagesPicked(returnedImages)
        val prefs = PreferenceManager.getDefaultSharedPreferences(newConfig(activity).b)
        val autoCopy = prefs.getBoolean("pl.aprilapps.easyimage.copy_picked_images", false)
        if (autoCopy) {
            val imageFiles = ArrayList<File?>()
            imageFiles.add(returnedImage)
            Vg.f_2.c(activity, imageFiles)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        getPickerType(activity)
        listener.onImagesPickerAbort()
    }
}

/**
 * Revokes the grants made in createImagePickerIntent, turns the stored path into a File, and
 * reports it or aborts. It then removes both preference keys so a later result cannot reuse them.
 * If an exception ends the try block first, the keys remain and the listener is told to abort.
 */
fun handleCameraResult(activity: EditorImagemMainActivity, listener: SwitchDelegate) {
    try {
        val key = "pl.aprilapps.easyphotopicker.photo_uri"
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        var file: File? = null
        val uriAsString = prefs.getString(key, null)
        // TextUtils.isEmpty is true for both null and "", so revoking happens only when a URI was
        // stored.
        if (!TextUtils.isEmpty(uriAsString)) {
            activity.revokeUriPermission(Uri.parse(uriAsString), (Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }

        val lastCaptureFilePath: String? = PreferenceManager.getDefaultSharedPreferences(activity).getString("pl.aprilapps.easyphotopicker.last_photo", null)
        if (lastCaptureFilePath != null) {
            file = File(lastCaptureFilePath)
        }
        val resultFiles: ArrayList<File?> = ArrayList<File?>()
        resultFiles.add(file)
        // file is null when no path was stored, for example when no chooser was built before this
        // result or the keys were already removed by an earlier result.
        if (file == null) {
            IllegalStateException("Unable to get the picture returned from camera")
            getPickerType(activity)
            listener.onImagesPickerAbort()
        } else {
            // The optional copy of taken photos runs before the listener is notified, so an
            // exception there leads to abort instead of onImagesPicked.
            val autoCopy = PreferenceManager.getDefaultSharedPreferences(newConfig(activity).b).getBoolean("pl.aprilapps.easyimage.copy_taken_photos", false)
            if (autoCopy) {
                val imageFiles = ArrayList<File?>()
                imageFiles.add(file)
                Vg.f_2.c(activity, imageFiles)
            }
            getPickerType(activity)
            listener.onImagesPicked(resultFiles)
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("pl.aprilapps.easyphotopicker.last_photo").remove("pl.aprilapps.easyphotopicker.photo_uri").apply()
    } catch (e: Exception) {
        e.printStackTrace()
        getPickerType(activity)
        listener.onImagesPickerAbort()
    }
}


/**
 * Returns the other drawable when either one is null. Otherwise it stacks above over below in a
 * LayerDrawable, centers the top layer and sizes it from the intrinsic sizes. A top layer with no
 * intrinsic size (-1) takes below's size, and one that fits inside below keeps its own size.
 * setLayerSize and setLayerGravity need API level 23.
 */
fun combineDrawables(below: Drawable?, above: Drawable?): Drawable? {
    if (below == null) return above
    if (above == null) return below

    val out =
        LayerDrawable(arrayOf(below, above))
    // scale the above drawable to fit inside the below drawable when it is larger;
    // otherwise keep its own size
    val width: Int
    val height: Int
    if (above.intrinsicWidth == -1 || above.intrinsicHeight == -1) {
        width = below.intrinsicWidth
        height = below.intrinsicHeight
    } else if (above.intrinsicWidth <= below.intrinsicWidth && above.intrinsicHeight <= below.intrinsicHeight) {
        width = above.intrinsicWidth
        height = above.intrinsicHeight
    } else {
        val aspect = above.intrinsicWidth.toFloat() / above.intrinsicHeight.toFloat()
        // A top layer relatively wider than below is fitted to below's width, and otherwise to
        // below's height, keeping its aspect ratio and truncating to Int. Example: with below
        // 100x50, above 200x100 (aspect 2.0 ≥ 2.0) becomes 100x50, and above 40x200 (aspect 0.2)
        // becomes 10x50.
        if (aspect >= below.intrinsicWidth.toFloat() / below.intrinsicHeight) {
            width = below.intrinsicWidth
            height = (width / aspect).toInt()
        } else {
            height = below.intrinsicHeight
            width = (height * aspect).toInt()
        }
    }

    out.setLayerSize(1, width, height)
    out.setLayerGravity(1, Gravity.CENTER)
    return out
}

/**
 * Returns the picker type that createImagePickerIntent stored, or 0 when none is set.
 */
fun getPickerType(activity: Activity): Int {
    val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
    return prefs.getInt("pl.aprilapps.easyphotopicker.type", 0)
}

/**
 * Inserts at index 0 of the caller's list a ValueAnimator whose duration equals the latest end
 * time among the animators, then plays the whole list together. Example: children with delay 100
 * and duration 300 and with delay 0 and duration 500 give max(400, 500) = 500 ms.
 */
fun playAnimatorsTogether(animatorSet: AnimatorSet, reversed: ArrayList<Animator>) {
    var maxDuration: Long = 0
    for (i in 0..<reversed.size) {
        val a: Animator = reversed[i]
        maxDuration = kotlin.math.max(maxDuration, a.startDelay + a.duration)
    }
    val anim = ValueAnimator.ofInt(0, 0)
    anim.duration = maxDuration
    reversed.add(0, anim)
    animatorSet.playTogether(reversed)
}

fun intEquals(first: Int, second: Int): Boolean {
    return first == second
}


/**
 * Cubic ease-in-out over t from 0 to d. The first half follows c/2·(2t/d)³, and the second half
 * mirrors it with (2t/d − 2). With c = 1 and d = 1: t = 0.25 gives 0.0625, t = 0.5 gives 0.5, and
 * t = 1 gives 1. No start value is added, so the result runs from 0 to c.
 */
fun easeInOutCubic(t: Float, c: Float, d: Float): Float {
    val newT = t / (d / 2)
    var value = 0.0f
    if (newT < 1) {
        value = c / 2 * newT * newT * newT
    } else {
        val newT2 = newT - 2
        value = c / 2 * (newT2 * newT2 * newT2 + 2)
    }
    return value
}

/**
 * Builds a fixed plan of five stages, each with a Monday leg day and a Thursday upper-body day,
 * filled in group order from ExerciseFactory.exercisesFor(group, count, technique, intensity).
 * Requested counts and techniques rise by stage: legs ask for 7, 7, 9, 9 and 10 exercises. Stages
 * one to four use the 2 to 4 week period and stage five uses 4 to 8 weeks. Each day id is a fresh
 * random Int as text, so every call produces new ids.
 */
fun createTwoDayLegsPlan(): WorkoutPlan {
    val daysPerWeek = DaysPerWeek.TWO_DAYS
    val bodyPart = BodyPart.SUPERIORES
    val focus = MuscleFocusTag.LEGS
    val location = TrainingLocation.AR_LIVRE
    val goal = TrainingGoal.BUILD_MUSCLE
    val shortPeriod = TrainingPeriod.PERIOD_2_4_WEEKS
    val low = TrainingIntensity.LOW
    val legs = MuscleGroup.GROUP_LEG
    val beginner = TrainingTechnique.BEGINNER
    val legsLateral = MuscleGroup.GROUP_LEG_LAT
    val glutes = MuscleGroup.GROUP_GLUTEOS
    val abs = MuscleGroup.GROUP_ABS
    val monday = WorkoutWeekDay.MONDAY
    val chest = MuscleGroup.GROUP_CHEST
    val back = MuscleGroup.GROUP_BACK
    val biceps = MuscleGroup.GROUP_BICEPS
    val triceps = MuscleGroup.GROUP_TRICEPS
    val shoulders = MuscleGroup.GROUP_SHOULDERS
    val thursday = WorkoutWeekDay.THURSDAY

    // Stage 1
    val stage1LegExercises = ArrayList<Any?>()
    stage1LegExercises.addAll(ExerciseFactory.exercisesFor(legs, 2, beginner, low))
    stage1LegExercises.addAll(ExerciseFactory.exercisesFor(legsLateral, 2, beginner, low))
    stage1LegExercises.addAll(ExerciseFactory.exercisesFor(glutes, 1, beginner, low))
    stage1LegExercises.addAll(ExerciseFactory.exercisesFor(abs, 2, beginner, low))
    val stage1LegDay = PlanWorkout(Random.nextInt().toString(), 2132023696, arrayListOf(monday), stage1LegExercises)
    val stage1UpperExercises = ArrayList<Any?>()
    stage1UpperExercises.addAll(ExerciseFactory.exercisesFor(chest, 2, beginner, low))
    stage1UpperExercises.addAll(ExerciseFactory.exercisesFor(back, 2, beginner, low))
    stage1UpperExercises.addAll(ExerciseFactory.exercisesFor(biceps, 1, beginner, low))
    stage1UpperExercises.addAll(ExerciseFactory.exercisesFor(triceps, 1, beginner, low))
    stage1UpperExercises.addAll(ExerciseFactory.exercisesFor(shoulders, 1, beginner, low))
    val stage1UpperId = Random.nextInt().toString()
    val stage1Days = arrayListOf(stage1LegDay, PlanWorkout(stage1UpperId, 2132023697, arrayListOf(thursday), stage1UpperExercises))
    // The stage intensity passed here can differ from its exercises': stage one is LOW throughout.
    val stage1 = PlanStage(2132023711, 2132023706, shortPeriod, low, stage1Days)

    // Stage 2
    val highLoad = TrainingTechnique.HIGH_LOAD
    val medium = TrainingIntensity.MEDIUM
    val stage2LegExercises = ArrayList<Any?>()
    stage2LegExercises.addAll(ExerciseFactory.exercisesFor(legs, 2, highLoad, medium))
    stage2LegExercises.addAll(ExerciseFactory.exercisesFor(legsLateral, 2, highLoad, medium))
    // In stage two only legs and lateral legs, and chest and back on the upper day, move to
    // HIGH_LOAD at MEDIUM; glutes, abs, arms and shoulders stay at BEGINNER and LOW, while the
    // stage itself stays LOW.
    stage2LegExercises.addAll(ExerciseFactory.exercisesFor(glutes, 1, beginner, low))
    stage2LegExercises.addAll(ExerciseFactory.exercisesFor(abs, 2, beginner, low))
    val stage2LegDay = PlanWorkout(Random.nextInt().toString(), 2132023698, arrayListOf(monday), stage2LegExercises)
    val stage2UpperExercises = ArrayList<Any?>()
    stage2UpperExercises.addAll(ExerciseFactory.exercisesFor(chest, 2, highLoad, medium))
    stage2UpperExercises.addAll(ExerciseFactory.exercisesFor(back, 2, highLoad, medium))
    stage2UpperExercises.addAll(ExerciseFactory.exercisesFor(biceps, 1, beginner, low))
    stage2UpperExercises.addAll(ExerciseFactory.exercisesFor(triceps, 1, beginner, low))
    stage2UpperExercises.addAll(ExerciseFactory.exercisesFor(shoulders, 1, beginner, low))
    val stage2UpperId = Random.nextInt().toString()
    val stage2Days = arrayListOf(stage2LegDay, PlanWorkout(stage2UpperId, 2132023699, arrayListOf(thursday), stage2UpperExercises))
    val stage2 = PlanStage(2132023712, 2132023707, shortPeriod, low, stage2Days)

    // Stage 3
    val stage3LegExercises = ArrayList<Any?>()
    stage3LegExercises.addAll(ExerciseFactory.exercisesFor(legs, 2, highLoad, medium))
    stage3LegExercises.addAll(ExerciseFactory.exercisesFor(legsLateral, 2, highLoad, medium))
    stage3LegExercises.addAll(ExerciseFactory.exercisesFor(glutes, 2, highLoad, medium))
    stage3LegExercises.addAll(ExerciseFactory.exercisesFor(abs, 3, highLoad, medium))
    val stage3LegDay = PlanWorkout(Random.nextInt().toString(), 2132023700, arrayListOf(monday), stage3LegExercises)
    val stage3UpperExercises = ArrayList<Any?>()
    stage3UpperExercises.addAll(ExerciseFactory.exercisesFor(chest, 2, highLoad, medium))
    stage3UpperExercises.addAll(ExerciseFactory.exercisesFor(back, 2, highLoad, medium))
    stage3UpperExercises.addAll(ExerciseFactory.exercisesFor(biceps, 2, highLoad, medium))
    stage3UpperExercises.addAll(ExerciseFactory.exercisesFor(triceps, 1, highLoad, medium))
    stage3UpperExercises.addAll(ExerciseFactory.exercisesFor(shoulders, 1, highLoad, medium))
    val stage3UpperId = Random.nextInt().toString()
    val stage3Days = arrayListOf(stage3LegDay, PlanWorkout(stage3UpperId, 2132023701, arrayListOf(thursday), stage3UpperExercises))
    // Stage three moves every group to HIGH_LOAD at MEDIUM and raises glutes and biceps to 2 and
    // abs to 3 requested exercises, while the stage intensity becomes MEDIUM.
    val stage3 = PlanStage(2132023713, 2132023708, shortPeriod, medium, stage3Days)

    // Stage 4
    val pyramid = TrainingTechnique.PIRAMIDE
    val high = TrainingIntensity.HIGH
    val stage4LegExercises = ArrayList<Any?>()
    stage4LegExercises.addAll(ExerciseFactory.exercisesFor(legs, 2, pyramid, high))
    stage4LegExercises.addAll(ExerciseFactory.exercisesFor(legsLateral, 2, highLoad, high))
    stage4LegExercises.addAll(ExerciseFactory.exercisesFor(glutes, 2, highLoad, medium))
    stage4LegExercises.addAll(ExerciseFactory.exercisesFor(abs, 3, highLoad, high))
    val stage4LegDay = PlanWorkout(Random.nextInt().toString(), 2132023702, arrayListOf(monday), stage4LegExercises)
    val stage4UpperExercises = ArrayList<Any?>()
    stage4UpperExercises.addAll(ExerciseFactory.exercisesFor(chest, 2, pyramid, high))
    stage4UpperExercises.addAll(ExerciseFactory.exercisesFor(back, 2, highLoad, high))
    stage4UpperExercises.addAll(ExerciseFactory.exercisesFor(biceps, 2, highLoad, medium))
    stage4UpperExercises.addAll(ExerciseFactory.exercisesFor(triceps, 1, highLoad, medium))
    stage4UpperExercises.addAll(ExerciseFactory.exercisesFor(shoulders, 1, highLoad, medium))
    val stage4UpperId = Random.nextInt().toString()
    val stage4Days = arrayListOf(stage4LegDay, PlanWorkout(stage4UpperId, 2132023703, arrayListOf(thursday), stage4UpperExercises))
    // Stage four uses PIRAMIDE for legs and chest and HIGH intensity for the first groups of each
    // day, but passes MEDIUM as the stage intensity.
    val stage4 = PlanStage(2132023714, 2132023709, shortPeriod, medium, stage4Days)

    // Stage 5
    val longPeriod = TrainingPeriod.PERIOD_4_8_WEEKS
    val superSet = TrainingTechnique.SUPER_SERIE
    val stage5LegExercises = ArrayList<Any?>()
    stage5LegExercises.addAll(ExerciseFactory.exercisesFor(legs, 3, superSet, high))
    stage5LegExercises.addAll(ExerciseFactory.exercisesFor(legsLateral, 2, pyramid, high))
    stage5LegExercises.addAll(ExerciseFactory.exercisesFor(glutes, 2, highLoad, high))
    stage5LegExercises.addAll(ExerciseFactory.exercisesFor(abs, 3, superSet, high))
    val stage5LegDay = PlanWorkout(Random.nextInt().toString(), 2132023704, arrayListOf(monday), stage5LegExercises)
    val stage5UpperExercises = ArrayList<Any?>()
    stage5UpperExercises.addAll(ExerciseFactory.exercisesFor(chest, 3, superSet, high))
    stage5UpperExercises.addAll(ExerciseFactory.exercisesFor(back, 3, pyramid, high))
    stage5UpperExercises.addAll(ExerciseFactory.exercisesFor(biceps, 2, highLoad, high))
    stage5UpperExercises.addAll(ExerciseFactory.exercisesFor(triceps, 1, highLoad, high))
    stage5UpperExercises.addAll(ExerciseFactory.exercisesFor(shoulders, 1, highLoad, high))
    val stage5UpperId = Random.nextInt().toString()
    val stage5Days = arrayListOf(stage5LegDay, PlanWorkout(stage5UpperId, 2132023705, arrayListOf(thursday), stage5UpperExercises))

    // Only stage five is built inline here, with the longer period and HIGH intensity, after its
    // days use SUPER_SERIE and PIRAMIDE for the main groups.
    val stages = arrayListOf(stage1, stage2, stage3, stage4, PlanStage(2132023715, 2132023710, longPeriod, high, stage5Days))
    return WorkoutPlan(2132024397, 2132024350, daysPerWeek, focus, stages)
}

/**
 * Draws a 20dp filled circle in one resource color with a centered 16dp check icon tinted in
 * another.
 */
@Composable
fun CheckedDayIndicator() {
    Box(contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .background(ComposeColor(ContextCompat.getColor(LocalContext.current, 2131099966)), CircleShape)
                .size(20.dp, 20.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = ComposeColor(ContextCompat.getColor(LocalContext.current, 2131100966))
            )
        }
    }
}

/**
 * Draws the same 20dp circle in a different color with no icon, so checked and empty cells take
 * the same space in the grid.
 */
@Composable
fun EmptyDayIndicator() {
    Box(contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .background(ComposeColor(ContextCompat.getColor(LocalContext.current, 2131100965)), CircleShape)
                .size(20.dp, 20.dp)
        )
    }
}

/**
 * The caller's modifier comes first, so anything it adds applies outside the fixed 340x280dp size
 * and the background.
 */
@Composable
fun WorkoutCalendarCard(
    modifier: Modifier = Modifier,
    workoutsDays: List<*>,
    workoutCount: Int,
    year: Int,
    month: Int,
) {
    Column(
        modifier = modifier
            .size(340.dp, 280.dp)
            .background(ComposeColor(ContextCompat.getColor(LocalContext.current, 2131100966)))
    ) {
        WorkoutCalendarContent(workoutsDays, workoutCount, year, month)
    }
}

/**
 * Draws a header built from three string resources around the workout count, then a weekday row
 * and a seven-column grid of day cells for the given year and month.
 */
@Composable
fun WorkoutCalendarContent(workoutsDays: List<*>, workoutCount: Int, year: Int, month: Int) {
    val context = LocalContext.current
    Column(modifier = Modifier.background(ComposeColor(ContextCompat.getColor(context, 2131100966)))) {
        val header = buildAnnotatedString {
            append(context.getString(2132018473))
            withStyle(SpanStyle(color = ComposeColor(ContextCompat.getColor(context, 2131100987)))) {
                // The count is followed by its singular (1) or plural unit
                val unit = when (workoutCount) {
                    0 -> context.getString(2132018472)
                    1 -> context.getString(2132018471)
                    else -> context.getString(2132018472)
                }
                append(" $workoutCount $unit ")
            }
            append(context.getString(2132018470))
        }
        Text(
            text = header,
            modifier = Modifier.fillMaxWidth(),
            color = ComposeColor(ContextCompat.getColor(context, 2131100997)),
            fontWeight = FontWeight(500),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(8.dp))

        // DAY_OF_MONTH is set to 1 so that a current day past the target month's length, such as
        // the 31st for February, cannot roll the date into the next month. Month is zero-based,
        // January being 0.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this is the number of blank
        // cells before day 1 in a Sunday-first grid; a month starting on Wednesday (4) gets 3
        // blanks.
        val firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1

        // Short weekday names, capitalised and without a trailing dot
        val weekDays = DateFormatSymbols(Locale.getDefault()).shortWeekdays
            .filter { it.isNotEmpty() }
            .map { it.replaceFirstChar { first -> first.uppercase() }.removeSuffix(".") }

        Column(modifier = Modifier.padding(vertical = 8.dp)) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // shortWeekdays has an empty entry at index 0, which the filter removes,
                    // leaving seven names from Sunday to Saturday that line up with the grid
                    // columns.
                    weekDays.forEach { day ->
                        Text(
                            text = day,
                            modifier = Modifier.width(CalendarDimens.dayCellWidth()),
                            color = ComposeColor(ContextCompat.getColor(context, 2131101000)),
                            fontSize = 12.sp,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                // A vertical grid with seven fixed columns fills each row left to right before
                // moving down. Scrolling is off, so every cell must fit within the card.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(7),
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    userScrollEnabled = false
                ) {
                    // Blank cells pad the first row, then cell index i stands for day i + 1.
                    // contains compares with equals, so workoutsDays must hold Int day numbers; a
                    // Long or a String never matches.
                    items(firstDayOffset) { }
                    items(daysInMonth) { index ->
                        if (workoutsDays.contains(index + 1)) CheckedDayIndicator() else EmptyDayIndicator()
                    }
                }
            }
        }
    }
}
