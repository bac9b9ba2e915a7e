/*
 * Stateless helpers with no shared state. Some forward to other helpers for dp conversion,
 * preferences, bottom-sheet setup and image loading. Others build strings by concatenation, mix
 * hash values, or name Compose layout states.
 */
package app.util6

import R5.h_2
import android.content.Context
import android.graphics.Color
import android.view.Window
import androidx.compose.runtime.p_2
import app.calendar.n
import app.chronometer.ui.BottomSheetShowListener
import app.ui.sheet.BottomSheetStateListener
import collections.MapUtils
import com.bumptech.glide.k_2
import com.bumptech.glide.n_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

object WorkoutUtils {
    fun dpToPx(context: Context, dp: Float): Int = download.WorkoutUiUtils.dpToPx(context, dp)

    fun getBooleanPreference(context: Context?, key: String, defaultValue: Boolean): Boolean =
        app.billing2.AppHelpers.getBooleanPreference(context, key, defaultValue)

    /**
     * start and end become the width and height of the layout, with MapUtils.emptyMap passed as
     * the alignment lines.
     */
    fun bindWithCallback(
        registry: MeasureScope,
        start: Int,
        end: Int,
        function: Placeable.PlacementScope.() -> Unit,
    ): MeasureResult = registry.layout(start, end, MapUtils.emptyMap(), function)

    /**
     * This is a linear map: value 5, low 2, scale 3 and offset 1 give (5-2)*3+1 = 10.
     */
    fun mapValue(value: Float, low: Float, scale: Float, offset: Float): Float =
        (value - low) * scale + offset

    /**
     * The float's raw bit pattern is used, so 0.0f and -0.0f hash differently. Int overflow in the
     * multiplication wraps silently, as it also does in hashString and hashObject.
     */
    @JvmStatic
    fun hashFloat(value: Float, seed: Int, multiplier: Int): Int =
        (java.lang.Float.floatToIntBits(value) + seed) * multiplier

    fun hashString(seed: Int, multiplier: Int, text: String): Int =
        (text.hashCode() + seed) * multiplier

    fun hashObject(value: Any, seed: Int, multiplier: Int): Int =
        (value.hashCode() + seed) * multiplier

    /** The sheet behaviour of [dialog], which the callers name twice ("dialog") as they hand it over. */
    @JvmStatic
    fun prepareDialog(dialog: h_2, name: String, owner: h_2, ownerName: String): BottomSheetBehavior<*> = owner.behavior

    /**
     * Reads from the preferences file named after the package, opened with the given mode, and
     * returns defaultValue when the key is absent. getLongPreference and getLongPrefs both forward
     * here.
     */
    @JvmStatic
    fun readLongPref(context: Context, mode: Int, key: String, defaultValue: Long): Long =
        context.getSharedPreferences(context.packageName, mode).getLong(key, defaultValue)

    fun getLongPreference(context: Context, mode: Int, key: String, defaultValue: Long): Long =
        readLongPref(context, mode, key, defaultValue)

    fun getLongPrefs(context: Context, mode: Int, key: String, defaultValue: Long): Long = readLongPref(context, mode, key, defaultValue)

    /**
     * The BottomSheetStateListener with index 1 is registered on the behaviour before the window
     * is returned; the window may be null, as the return type allows.
     */
    fun setupBottomSheetWindow(dialog: h_2, behavior: BottomSheetBehavior<*>): Window? {
        behavior.addBottomSheetCallback(BottomSheetStateListener(dialog, 1))
        return dialog.window
    }

    @JvmStatic
    fun loadExerciseImage(info: InternalExerciseInfo, repository: n_2): k_2 =
        repository.f(info.id_imagem)

    /** The same load for callers holding Glide's own RequestManager. */
    @JvmStatic
    fun loadExerciseImage(info: InternalExerciseInfo, manager: com.bumptech.glide.RequestManager) =
        manager.load(info.id_imagem)

    fun setupBottomSheetDialog(
        dialog: h_2?,
        dialogName: String,
        otherDialog: h_2?,
        otherName: String,
    ): BottomSheetBehavior<*> {
        // checkNotNullParameter throws NullPointerException naming the given parameter name.
        // Because otherDialog is checked only after the show listener is attached, a null
        // otherDialog throws after the dialog has already changed.
        Intrinsics.checkNotNullParameter(dialog, dialogName)
        dialog!!.setOnShowListener(BottomSheetShowListener(1))
        Intrinsics.checkNotNullParameter(otherDialog, otherName)
        return dialog.g()
    }

    /** The two setups under the names the widget picker calls. */
    fun dialogWindow(dialog: h_2, behavior: BottomSheetBehavior<*>): Window? = setupBottomSheetWindow(dialog, behavior)

    fun checkDialog(dialog: h_2?, dialogName: String, otherDialog: h_2?, otherName: String): BottomSheetBehavior<*> =
        setupBottomSheetDialog(dialog, dialogName, otherDialog, otherName)

    /** The same two setups for callers holding Material's BottomSheetDialog rather than h_2. */
    fun setupBottomSheetWindow(dialog: BottomSheetDialog, behavior: BottomSheetBehavior<*>): Window? =
        app.ui.sheet.setupBottomSheetWindow(dialog, behavior)

    /**
     * Same order of checks as the h_2 overload, but this one returns Material's own behavior
     * property.
     */
    fun setupBottomSheetDialog(dialog: BottomSheetDialog?, dialogName: String, otherDialog: BottomSheetDialog?, otherName: String): BottomSheetBehavior<*> {
        Intrinsics.checkNotNullParameter(dialog, dialogName)
        dialog!!.setOnShowListener(BottomSheetShowListener(1))
        Intrinsics.checkNotNullParameter(otherDialog, otherName)
        return dialog.behavior
    }

    /**
     * (3, 4, "[", ",") gives "[3,4"; nothing follows second.
     */
    fun concatIntPair(first: Int, second: Int, start: String, middle: String): String =
        StringBuilder(start).append(first).append(middle).append(second).toString()

    fun concatStrings(first: String, a: String, b: String, c: String): String = first + a + b + c

    fun appendFourTo(sb: StringBuilder, first: String, a: String, b: String, c: String) {
        sb.append(first); sb.append(a); sb.append(b); sb.append(c)
    }

    /**
     * Builds a reflective mutable property reference from owner, name, signature and flags, and
     * casts it unchecked to untyped receiver and value.
     */
    fun createMutableProperty(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ): KMutableProperty1<Any?, Any?> =
        Reflection.mutableProperty1(
            MutablePropertyReference1Impl(owner, name, signature, flags)
        ) as KMutableProperty1<Any?, Any?>

    /**
     * Adds value grid items, each drawn by the composable callback.
     */
    fun invokeWithCallback(target: H.v, value: Int, callback: Any) {
        target.n(value, null, null, null, callback)
    }

    /**
     * (2, "w=", 3, "x", ")") gives "w=2x3)".
     */
    fun concatIntStrings(a: Int, prefix: String, b: Int, mid: String, suffix: String): String =
        StringBuilder(prefix).append(a).append(mid).append(b).append(suffix).toString()

    fun addRgbColor(red: Int, green: Int, blue: Int, list: ArrayList<Int>) {
        // Color.rgb sets full alpha; each component is expected to be in 0..255.
        list.add(Color.rgb(red, green, blue))
    }

    fun throwIfZero(value: Int, message: String) {
        // Zero is reported as a NullPointerException carrying the message; any other value returns
        // normally.
        if (value == 0) throw NullPointerException(message)
    }

    /**
     * This mutates the caller's builder and returns its whole text, not just the appended part.
     */
    fun appendFloatAndCharTo(sb: StringBuilder, value: Float, ch: Char): String {
        sb.append(value); sb.append(ch); return sb.toString()
    }

    fun setIndexAndBind(index: Int, composer: p_2, other: Int, fragment: Any?.(Int) -> Unit) {
        composer.Z(index); composer.composer.apply(other, fragment)
    }

    /**
     * ("a", "b", 1.5f, "c") gives "ab1.5c".
     */
    fun concatFloatStrings(first: String, second: String, value: Float, third: String): String =
        first + second + value + third

    fun appendTwoTo(sb: StringBuilder, first: String, second: String): String {
        sb.append(first); sb.append(second); return sb.toString()
    }

    @JvmStatic
    fun concatObjectString(value: Any?, start: String): String =
        StringBuilder(start).append(value).toString()

    /** [prefix] followed by [value], as the data-binding mappers build their invalid-tag messages. */
    @JvmStatic
    fun prefixWith(value: Any?, prefix: String): String = concatObjectString(value, prefix)

    /** Appends [first] and [second] to [sb] and returns the whole text. */
    @JvmStatic
    fun appendTwo(sb: StringBuilder, first: String?, second: String?): String {
        // A null first or second is appended as the text "null".
        sb.append(first); sb.append(second); return sb.toString()
    }

    /**
     * For example, 3 gives "LayingOut". Any code outside 1 to 5 yields the text "null" rather than
     * a null reference.
     */
    fun layoutStateName(state: Int): String = when (state) {
        1 -> "Measuring"
        2 -> "LookaheadMeasuring"
        3 -> "LayingOut"
        4 -> "LookaheadLayingOut"
        5 -> "Idle"
        else -> "null"
    }

    /**
     * Codes 4 and 5 count as idle and 1 to 3 do not; any other code throws NullPointerException.
     */
    fun isIdleState(state: Int): Boolean = when (state) {
        1, 2, 3 -> false
        4, 5 -> true
        else -> throw NullPointerException()
    }

    /**
     * This returns the builder rather than a String, so the caller can keep appending.
     */
    fun appendLongTo(start: String, end: String, value: Long): StringBuilder =
        StringBuilder(start).append(value).append(end)

    fun concatLongString(value: Long, start: String): String =
        StringBuilder(start).append(value).toString()

    fun appendValueUnit(value: Long, idUnidade: String, sb: StringBuilder) {
        // The Long's bits are reinterpreted as unsigned and wrapped in a Compose Color, so Color's
        // own text is appended, followed by idUnidade.
        sb.append(androidx.compose.ui.graphics.Color(value.toULong())); sb.append(idUnidade)
    }

    /**
     * (7, "(", ")") gives "(7)".
     */
    fun concatIntString(value: Int, start: String, end: String): String =
        StringBuilder(start).append(value).append(end).toString()
}
