package com.bumptech.glide

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue
import fitness.model.MuscleFatigueModel
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod

/**
 * The helpers the code calls under this name. Most are the named functions of MiscUtilsKt (same
 * package): view lookup, application, dates and times, byte arrays.
 */
object e_2 {

    /** Looks the id up in the children of a view group (a view binding's lookup); null when absent. */
    @JvmStatic
    fun o(view: View, id: Int): View? = findViewInChildren(view, id)

    /** The same lookup, typed by the caller: e_2.o<MaterialButton>(view, id). */
    @JvmStatic
    @JvmName("oTyped")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> o(view: View, id: Int): T? = findViewInChildren(view, id) as T?

    /** The Application behind a context, through any wrappers. */
    @JvmStatic
    fun s(context: Context): Application = findApplication(context)

    @JvmStatic
    fun x(context: Context, id: Int): Drawable? = getDrawableCompat(context, id)

    /** Local midnight of the day the time falls in. */
    @JvmStatic
    fun A(millis: Long): Long = startOfDay(millis)

    /** Local midnight of the day the time falls in (the same-day key of synced entries). */
    @JvmStatic
    fun v(millis: Long): Long = startOfDayOf(millis)

    /** Today's local midnight: the day stamp stored as event-day id. */
    @JvmStatic
    fun t(): Long = todayStartMillis()

    @JvmStatic
    fun getCurrentDateFormatSaved(): Long = todayStartMillis()

    /** Milliseconds gone since today's midnight: added to the day id it gives the event's time. */
    @JvmStatic
    fun u(): Long = currentTimeOfDayMillis()

    /** Whole days between two times, either order. */
    @JvmStatic
    fun l(first: Long, second: Long): Int = daysBetween(first, second)

    /** Calendar days between two times, either order; Int.MAX_VALUE when either is negative. */
    @JvmStatic
    fun k(first: Long, second: Long): Int = calendarDaysBetween(first, second)

    /** Age in whole years at [now] for a birth date. */
    @JvmStatic
    fun w(bornDate: Long, now: Long): Int = fullYearsBetween(bornDate, now)

    /** A stored (UTC wall-clock) date as local time. */
    @JvmStatic
    fun Y(date: Long): Long = date.utcToLocal()

    /** A local time as the stored (UTC wall-clock) date. */
    @JvmStatic
    fun Z(date: Long): Long = date.localToUtc()

    /** Date shown in the date inputs. */
    @JvmStatic
    fun g(millis: Long): String = formatDateSlashed(millis)

    /** Day and month of a chart column. */
    @JvmStatic
    fun G(millis: Long): String = formatDayMonth(millis)

    @JvmStatic
    fun h(millis: Long): String = formatWeekdayDate(millis)

    @JvmStatic
    fun m(millis: Long): String = formatDateMedium(millis)

    @JvmStatic
    fun M(millis: Long): String = formatDateMonthAbbrevYear(millis)

    /** Time of day, 24-hour clock. */
    @JvmStatic
    fun N(millis: Long): String = formatTime24h(millis)

    /** Time of day, 12-hour clock. */
    @JvmStatic
    fun O(millis: Long): String = formatTime12h(millis)

    /** A duration in whole minutes. */
    @JvmStatic
    fun Q(duration: Long): Int = minutesOfWeek(duration)

    /** The shared workout's muscle fatigue levels as the muscle-map entries, stamped now. */
    @JvmStatic
    fun b0(list: List<MuscleFatigueModel>): List<MuscleFatigue> =
        list.map { MuscleFatigue(it.muscleGroupId, it.rate.toFloat(), System.currentTimeMillis()) }

    @JvmStatic
    fun F(value: Int): TextUnit = value.sp

    /** A text size from its packed unit type (0x100000000 = sp, 0x200000000 = em) and value. */
    @JvmStatic
    fun T(unitType: Long, value: Float): TextUnit = when (unitType) {
        4294967296L -> value.sp
        8589934592L -> value.em
        else -> TextUnit.Unspecified
    }

    @JvmStatic
    fun J(size: TextUnit): Boolean = size.isUnspecified

    @JvmStatic
    fun B(property: KProperty<*>): Field? = property.javaField

    @JvmStatic
    fun C(function: KFunction<*>): Method? = function.javaMethod

    @JvmStatic
    fun d(array: ByteArray?): ByteArray = cloneArray(array)

    @JvmStatic
    fun e(arrays: Array<ByteArray?>?): Array<ByteArray> = cloneArray2D(arrays)

    /** [value] as [size] big-endian bytes. */
    @JvmStatic
    fun a0(size: Int, value: Int): ByteArray = toBytesBigEndian(size, value.toLong())

    /** Hands [annotation]'s arguments to [visitor] (the kotlin-reflect kinds of app.binding.LayoutBinding). */
    @JvmStatic
    fun U(visitor: appcompatsupport.AnnotationArgumentsVisitor, annotation: Annotation, annotationClass: Class<*>) =
        visitor.visitArguments(annotation, annotationClass)

    /** The same for the metadata header visitors of download.WorkoutUiUtils (kotlin-reflect internals). */
    @JvmStatic
    fun U(visitor: annotations.AnnotationArgumentVisitor, annotation: Annotation, annotationClass: Class<*>): Unit =
        throw UnsupportedOperationException("kotlin-reflect internal")
}
