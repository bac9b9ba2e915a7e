/*
 * Standalone helper functions that share no state. They cover date, duration and day arithmetic on
 * java.util.Calendar; a fixed six-phase workout division; type lookups that take a value either
 * inline or from a type table depending on flag bits; walking an annotation's elements into a
 * visitor; big-endian byte packing and bounds-checked array copies; a SHA-256 code challenge;
 * awaiting a Play services Task from a coroutine; and padding for ellipsized text lines. Most
 * functions read only their arguments plus the default locale, time zone and clock, so no call
 * order is required. Some call each other: generateCodeChallenge checks its input with
 * isValidCodeVerifier, doubleToSp and intToSp pack through packTextUnit, and
 * processAnnotationArguments recurses into itself and builds class literals with
 * classLiteralValue, which uses topLevelClassId.
 */
package com.bumptech.glide

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Layout
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import com.facebook.FacebookException
import com.google.android.gms.tasks.Task
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import app.kotlin.buildExerciseList
import fatiguedata.MuscleFatigueItem
import workouttags.UserGoalTag
import workouttags.GroupTag
import idgenerator.IdGenerator
import app.workout.generator.GeneratorExerciseSetup
import app.workout.generator.GeneratorWorkoutDay
import app.workout.generator.GeneratorWorkoutDivision
import app.workout.generator.GeneratorWorkoutPhase
import workouttags.CardioTypeTag
import workouttags.DaysPerWeekTag
import workouttags.ExperienceLevel
import workouttags.GeneralBodyFocusTag
import workouttags.PeriodLength
import workouttags.WeekDayTag
import workouttags.WorkoutLevelTag
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Prefers the type stored inline when flag bit 0x100 is set, otherwise resolves the id through the
 * type table when bit 0x200 is set, and returns null when neither bit is set; if both bits are set
 * the inline value wins because it is tested first.
 */
fun getExpandedType(type: Xe.Q_2, typeTable: R2.h_2): Xe.Q_2? {
    val flags = type.c
    return if ((flags and 0x100) == 256) {
        type.y
    } else if ((flags and 0x200) == 512) {
        typeTable.b(type.z)
    } else {
        null
    }
}

/**
 * Replaces each "%s" in the template with the next argument, in order, and never throws on a bad
 * argument. Arguments that have no placeholder are appended in brackets, and placeholders that
 * have no argument stay as literal text. A null template becomes the text "null". Example:
 * template "a %s b" with args [1, 2] gives "a 1 b [2]"; template "%s %s" with args [1] gives "1
 * %s".
 */
fun lenientFormat(rawTemplate: String?, args: Array<Any?>): String {
    val template = rawTemplate.toString()
    var i = 0
    while (i < args.size) {
        val value = args[i]
        // The caller's array is overwritten in place with the string form of each argument, so it
        // holds strings after the call; a null element becomes "null".
        args[i] = if (value == null) {
            "null"
        } else {
            try {
                value.toString()
            } catch (e: java.lang.Exception) {
                // The fallback name is built from the class name and identity hash, so the
                // toString that just threw is not called again.
                val objectToString = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                val logger = Logger.getLogger("com.google.common.base.Strings")
                logger.log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<$objectToString threw ${e.javaClass.name}>"
            }
        }
        i++
    }
    // Presizes the builder assuming about 16 characters per argument; this only sets capacity and
    // does not limit the output.
    val builder = StringBuilder(template.length + (args.size * 16))
    var templateStart = 0
    i = 0
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        // Stops substituting as soon as no further "%s" exists; i then marks the first argument
        // left over for the bracketed tail.
        if (placeholderStart == -1) break
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i])
        // Skips the two characters of "%s" so the next search starts after this placeholder.
        templateStart = placeholderStart + 2
        i++
    }
    // Copies everything after the last placeholder that was used, including any "%s" left without
    // an argument.
    builder.append(template, templateStart, template.length)
    // Arguments without a placeholder are appended in square brackets
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i])
        for (j in i + 1 until args.size) {
            builder.append(", ")
            builder.append(args[j])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Reads millis as an elapsed duration by laying it on the UTC epoch, so the calendar fields become
 * duration parts: hours = 24 × (DAY_OF_YEAR − 1) + HOUR_OF_DAY. Example: 90,000,000 ms gives
 * DAY_OF_YEAR 2 and HOUR_OF_DAY 1, so hours = 25 and the result is "25h 00min". Seconds are
 * dropped. Durations are expected to be under one year, because DAY_OF_YEAR starts again in the
 * next year.
 */
fun formatDuration(millis: Long): String {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    calendar.timeInMillis = millis
    // Pads minutes below 10 with a leading zero so they always show two digits.
    val minutesString = if (calendar[Calendar.MINUTE] >= 10) {
        calendar[Calendar.MINUTE].toString()
    } else {
        "0" + calendar[Calendar.MINUTE]
    }
    val hours = 24 * (calendar[Calendar.DAY_OF_YEAR] - 1) + calendar[Calendar.HOUR_OF_DAY]
    return hours.toString() + "h " + minutesString + "min"
}

/**
 * Uses the same UTC decomposition as formatDuration but returns total whole minutes, dropping
 * seconds. Example: 90,060,000 ms is 25 h 1 min, which gives 60 × 25 + 1 = 1501.
 */
fun minutesOfWeek(millis: Long): Int {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    calendar.timeInMillis = millis
    val minutes = calendar[Calendar.MINUTE].toFloat().toInt()
    val hours = 24 * (calendar[Calendar.DAY_OF_YEAR] - 1) + calendar[Calendar.HOUR_OF_DAY]
    return 60 * hours + minutes
}

/**
 * Formats the abbreviated month name in the default locale and default zone, then upper-cases only
 * its first character, because some locales return month abbreviations in lower case.
 */
fun formatMonthAbbrev(millis: Long): String {
    val formattedString = SimpleDateFormat("MMM").format(Date(millis))
    return formattedString.substring(0, 1).uppercase(Locale.getDefault()) + formattedString.substring(1)
}

fun formatTime24h(millis: Long): String {
    // Uses the default zone and the 24-hour clock, so 13:05 stays "13:05".
    return SimpleDateFormat("HH:mm").format(Date(millis))
}

fun formatTime12h(millis: Long): String {
    // Uses the 12-hour clock with an AM/PM marker, so 13:05 becomes "01:05" followed by the
    // marker.
    return SimpleDateFormat("hh:mm aa").format(Date(millis))
}

fun formatDateSlashed(millis: Long): String {
    val dateFormat = Locale.getDefault()
    // Only the language is compared, so every English locale, including regional ones, gets
    // month-first order; all other languages get day-first order.
    var formattedString = if (dateFormat.language == Locale("en").language) {
        SimpleDateFormat("MM/dd/yyyy", dateFormat)
    } else {
        SimpleDateFormat("dd/MM/yyyy", dateFormat)
    }.format(Date(millis))
    formattedString = formattedString.substring(0, 1).uppercase(Locale.getDefault()) + formattedString.substring(1)
    return formattedString
}

fun formatDateMonthAbbrevYear(millis: Long): String {
    val appLocale = Locale.getDefault()
    val format: SimpleDateFormat
    val calendar = Date(millis)
    // The month is abbreviated, and periods are stripped afterwards, so an abbreviation printed
    // with a trailing dot such as "Jan." becomes "Jan".
    format = if (appLocale.language == Locale("en").language) {
        SimpleDateFormat("MMM/dd/yyyy", appLocale)
    } else {
        SimpleDateFormat("dd/MMM/yyyy", appLocale)
    }
    return format.format(calendar).replace(".", "")
}

fun formatDateMedium(millis: Long): String {
    // Style 2 is DateFormat.MEDIUM, so the layout of this date comes entirely from the default
    // locale.
    return DateFormat.getDateInstance(2, Locale.getDefault()).format(millis)
}

fun formatDayMonth(millis: Long): String {
    val appLocale = Locale.getDefault()
    val format: SimpleDateFormat
    val calendar = Date(millis)
    // Gives day and month without a year, in the same language-based order as formatDateSlashed;
    // periods are removed as in formatDateMonthAbbrevYear.
    format = if (appLocale.language == Locale("en").language) {
        SimpleDateFormat("MM/dd", appLocale)
    } else {
        SimpleDateFormat("dd/MM", appLocale)
    }
    return format.format(calendar).replace(".", "")
}

fun formatWeekdayDate(millis: Long): String {
    val dateFormat = Locale.getDefault()
    // Prefixes the abbreviated weekday and then capitalises the first character, because some
    // locales print weekday names in lower case.
    var formattedString = if (dateFormat.language == Locale("en").language) {
        SimpleDateFormat("EEE, MMM dd", dateFormat)
    } else {
        SimpleDateFormat("EEE, dd/MMM", dateFormat)
    }.format(Date(millis))
    formattedString = formattedString.substring(0, 1).uppercase(Locale.getDefault()) + formattedString.substring(1)
    return formattedString
}

/**
 * Builds one fixed division of six phases. Phases 1 to 3 each have three days, and each day is
 * trained twice a week (Monday/Thursday, Tuesday/Friday, Wednesday/Saturday). Phases 4 to 6 each
 * have six days with one weekday apiece. Every day's exercise list is the concatenation, in call
 * order, of buildExerciseList results for a muscle group, a requested count, an ExperienceLevel
 * and a WorkoutLevelTag. Phases 1 to 4 use the 2–4 week period and phases 5 and 6 the 4–8 week
 * period. Nothing is read from the user, so every call yields the same structure apart from day
 * ids.
 */
fun buildDefaultWorkoutPlan(): GeneratorWorkoutDivision {
    val m = WeekDayTag.MONDAY
    val tues = WeekDayTag.TUESDAY
    val w = WeekDayTag.WEDNESDAY
    val t = WeekDayTag.THURSDAY
    val f = WeekDayTag.FRIDAY
    val s = WeekDayTag.SATURDAY
    val bg = GeneralBodyFocusTag.SUPERIORES
    // Of these shared values, only days and mf reach the returned division; the weekday, group,
    // level and period values are used by the day and phase constructors below.
    val days = DaysPerWeekTag.SIX_DAYS
    val mf = MuscleFocusTag.BACK
    val goal = UserGoalTag.BUILD_MUSCLE
    val ct = CardioTypeTag.AR_LIVRE
    val two_4_weeks = PeriodLength.PERIOD_2_4_WEEKS
    val four_8_weeks = PeriodLength.PERIOD_4_8_WEEKS
    val lv_1 = WorkoutLevelTag.LOW
    val lv_2 = WorkoutLevelTag.MEDIUM
    val lv_4 = WorkoutLevelTag.HIGH
    val gr_back = GroupTag.GROUP_BACK
    val gr_biceps = GroupTag.GROUP_BICEPS
    val gr_chest = GroupTag.GROUP_CHEST
    val gr_triceps = GroupTag.GROUP_TRICEPS
    val gr_shoulders = GroupTag.GROUP_SHOULDERS
    val gr_leg = GroupTag.GROUP_LEG
    val gr_calves = GroupTag.GROUP_CALVES
    val gr_abs = GroupTag.GROUP_ABS
    val gr_traps = GroupTag.GROUP_TRAPS
    val gr_lower_back = GroupTag.GROUP_LOWER_BACK
    val beginner = ExperienceLevel.BEGINNER
    val pyramid = ExperienceLevel.PIRAMIDE
    val high_load = ExperienceLevel.HIGH_LOAD
    val super_serie = ExperienceLevel.SUPER_SERIE

    // Day A of phase 1 requests 3 back and then 2 biceps exercises, all at beginner experience and
    // LOW level; list order is the order in which exercises appear in the day.
    val day_1_1_list = ArrayList<GeneratorExerciseSetup>()
    day_1_1_list.addAll(buildExerciseList(gr_back, 3, beginner, lv_1))
    day_1_1_list.addAll(buildExerciseList(gr_biceps, 2, beginner, lv_1))
    // Day ids for phases 1 to 3 come from se.d_2.b.c().toString(), with a new call for each day.
    val day_1_1 = GeneratorWorkoutDay(
        se.d_2.b.c().toString(),
        R.string.workout_day_1_a,
        arrayListOf(m, t),
        day_1_1_list
    )

    val day_1_2_list = ArrayList<GeneratorExerciseSetup>()
    day_1_2_list.addAll(buildExerciseList(gr_chest, 3, beginner, lv_1))
    day_1_2_list.addAll(buildExerciseList(gr_triceps, 2, beginner, lv_1))
    day_1_2_list.addAll(buildExerciseList(gr_shoulders, 1, beginner, lv_1))
    val day_1_2 = GeneratorWorkoutDay(
        se.d_2.b.c().toString(),
        R.string.workout_day_1_b,
        arrayListOf(tues, f),
        day_1_2_list
    )

    val day_1_3_list = ArrayList<GeneratorExerciseSetup>()
    day_1_3_list.addAll(buildExerciseList(gr_leg, 3, beginner, lv_1))
    day_1_3_list.addAll(buildExerciseList(gr_calves, 1, beginner, lv_1))
    day_1_3_list.addAll(buildExerciseList(gr_abs, 2, beginner, lv_1))
    val day_1_3 = GeneratorWorkoutDay(
        se.d_2.b.c().toString(),
        R.string.workout_day_1_c,
        arrayListOf(w, s),
        day_1_3_list
    )

    // Each phase takes its title and description resources, its period length, its level and its
    // days in display order.
    val phase_1 = GeneratorWorkoutPhase(
        R.string.workout_phase_1, R.string.workout_phase_desc_1,
        two_4_weeks, lv_1, arrayListOf(day_1_1, day_1_2, day_1_3)
    )

    val day_2_1_list = ArrayList<GeneratorExerciseSetup>()
    day_2_1_list.addAll(buildExerciseList(gr_back, 3, beginner, lv_2))
    // Phase 2 matches phase 1 except that the first block of each A and B day rises to MEDIUM
    // level.
    day_2_1_list.addAll(buildExerciseList(gr_biceps, 2, beginner, lv_1))
    val day_2_1 = GeneratorWorkoutDay(
        se.d_2.b.c().toString(),
        R.string.workout_day_2_a,
        arrayListOf(m, t),
        day_2_1_list
    )

    val day_2_2_list = ArrayList<GeneratorExerciseSetup>()
    day_2_2_list.addAll(buildExerciseList(gr_chest, 3, beginner, lv_2))
    day_2_2_list.addAll(buildExerciseList(gr_triceps, 2, beginner, lv_1))
    day_2_2_list.addAll(buildExerciseList(gr_shoulders, 1, beginner, lv_1))
    val day_2_2 = GeneratorWorkoutDay(
        se.d_2.b.c().toString(),
        R.string.workout_day_2_b,
        arrayListOf(tues, f),
        day_2_2_list
    )

    val day_2_3_list = ArrayList<GeneratorExerciseSetup>()
    day_2_3_list.addAll(buildExerciseList(gr_leg, 3, beginner, lv_1))
    day_2_3_list.addAll(buildExerciseList(gr_calves, 1, beginner, lv_1))
    day_2_3_list.addAll(buildExerciseList(gr_abs, 2, beginner, lv_1))
    val day_2_3 = GeneratorWorkoutDay(
        se.d_2.b.c().toString(),
        R.string.workout_day_2_c,
        arrayListOf(w, s),
        day_2_3_list
    )

    val phase_2 = GeneratorWorkoutPhase(
        R.string.workout_phase_2, R.string.workout_phase_desc_2,
        two_4_weeks, lv_1, arrayListOf(day_2_1, day_2_2, day_2_3)
    )

    val day_3_1_list = ArrayList<GeneratorExerciseSetup>()
    // From phase 3 onward, the pyramid and high-load experience levels replace beginner, and every
    // exercise is at MEDIUM level.
    day_3_1_list.addAll(buildExerciseList(gr_back, 4, pyramid, lv_2))
    day_3_1_list.addAll(buildExerciseList(gr_biceps, 3, high_load, lv_2))
    val day_3_1 = GeneratorWorkoutDay(
        se.d_2.b.c().toString(),
        R.string.workout_day_3_a,
        arrayListOf(m, t),
        day_3_1_list
    )

    val day_3_2_list = ArrayList<GeneratorExerciseSetup>()
    day_3_2_list.addAll(buildExerciseList(gr_chest, 3, pyramid, lv_2))
    day_3_2_list.addAll(buildExerciseList(gr_triceps, 2, high_load, lv_2))
    day_3_2_list.addAll(buildExerciseList(gr_shoulders, 2, high_load, lv_2))
    val day_3_2 = GeneratorWorkoutDay(
        se.d_2.b.c().toString(),
        R.string.workout_day_3_b,
        arrayListOf(tues, f),
        day_3_2_list
    )

    val day_3_3_list = ArrayList<GeneratorExerciseSetup>()
    day_3_3_list.addAll(buildExerciseList(gr_leg, 3, pyramid, lv_2))
    day_3_3_list.addAll(buildExerciseList(gr_calves, 2, high_load, lv_2))
    day_3_3_list.addAll(buildExerciseList(gr_abs, 3, high_load, lv_2))
    val day_3_3 = GeneratorWorkoutDay(
        se.d_2.b.c().toString(),
        R.string.workout_day_3_c,
        arrayListOf(w, s),
        day_3_3_list
    )

    val phase_3 = GeneratorWorkoutPhase(
        R.string.workout_phase_3, R.string.workout_phase_desc_3,
        two_4_weeks, lv_2, arrayListOf(day_3_1, day_3_2, day_3_3)
    )

    val day_4_1_list = ArrayList<GeneratorExerciseSetup>()
    day_4_1_list.addAll(buildExerciseList(gr_back, 5, pyramid, lv_4))
    day_4_1_list.addAll(buildExerciseList(gr_traps, 3, high_load, lv_2))
    // From phase 4 onward, day ids come from IdGenerator.newId(), and each day is tied to a single
    // weekday.
    val day_4_1 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_4_a,
        arrayListOf(m),
        day_4_1_list
    )

    val day_4_2_list = ArrayList<GeneratorExerciseSetup>()
    day_4_2_list.addAll(buildExerciseList(gr_chest, 4, high_load, lv_2))
    day_4_2_list.addAll(buildExerciseList(gr_abs, 4, super_serie, lv_2))
    val day_4_2 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_4_b,
        arrayListOf(tues),
        day_4_2_list
    )

    val day_4_3_list = ArrayList<GeneratorExerciseSetup>()
    day_4_3_list.addAll(buildExerciseList(gr_leg, 6, high_load, lv_2))
    day_4_3_list.addAll(buildExerciseList(gr_calves, 2, high_load, lv_2))
    val day_4_3 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_4_c,
        arrayListOf(t),
        day_4_3_list
    )

    val day_4_4_list = ArrayList<GeneratorExerciseSetup>()
    day_4_4_list.addAll(buildExerciseList(gr_biceps, 3, pyramid, lv_4))
    day_4_4_list.addAll(buildExerciseList(gr_triceps, 3, high_load, lv_2))
    day_4_4_list.addAll(buildExerciseList(gr_shoulders, 2, high_load, lv_2))
    val day_4_4 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_4_d,
        arrayListOf(w),
        day_4_4_list
    )

    val day_4_5_list = ArrayList<GeneratorExerciseSetup>()
    day_4_5_list.addAll(buildExerciseList(gr_back, 3, high_load, lv_2))
    day_4_5_list.addAll(buildExerciseList(gr_lower_back, 2, high_load, lv_2))
    day_4_5_list.addAll(buildExerciseList(gr_traps, 2, high_load, lv_2))
    val day_4_5 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_4_e,
        arrayListOf(f),
        day_4_5_list
    )

    val day_4_6_list = ArrayList<GeneratorExerciseSetup>()
    day_4_6_list.addAll(buildExerciseList(gr_leg, 4, high_load, lv_2))
    day_4_6_list.addAll(buildExerciseList(gr_calves, 2, high_load, lv_2))
    day_4_6_list.addAll(buildExerciseList(gr_abs, 3, high_load, lv_4))
    val day_4_6 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_4_f,
        arrayListOf(s),
        day_4_6_list
    )

    val phase_4 = GeneratorWorkoutPhase(
        R.string.workout_phase_4, R.string.workout_phase_desc_4, two_4_weeks,
        lv_2,
        arrayListOf(day_4_1, day_4_2, day_4_3, day_4_4, day_4_5, day_4_6)
    )

    val day_5_1_list = ArrayList<GeneratorExerciseSetup>()
    // Phase 5 moves almost every exercise to HIGH level and adds super-series blocks; phase 6
    // below repeats its exact contents under different string resources.
    day_5_1_list.addAll(buildExerciseList(gr_back, 5, pyramid, lv_4))
    day_5_1_list.addAll(buildExerciseList(gr_traps, 3, super_serie, lv_4))
    val day_5_1 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_5_a,
        arrayListOf(m),
        day_5_1_list
    )

    val day_5_2_list = ArrayList<GeneratorExerciseSetup>()
    day_5_2_list.addAll(buildExerciseList(gr_chest, 5, super_serie, lv_4))
    day_5_2_list.addAll(buildExerciseList(gr_abs, 4, high_load, lv_4))
    val day_5_2 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_5_b,
        arrayListOf(tues),
        day_5_2_list
    )

    val day_5_3_list = ArrayList<GeneratorExerciseSetup>()
    day_5_3_list.addAll(buildExerciseList(gr_leg, 6, super_serie, lv_4))
    day_5_3_list.addAll(buildExerciseList(gr_calves, 2, high_load, lv_4))
    val day_5_3 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_5_c,
        arrayListOf(t),
        day_5_3_list
    )

    val day_5_4_list = ArrayList<GeneratorExerciseSetup>()
    day_5_4_list.addAll(buildExerciseList(gr_biceps, 3, pyramid, lv_4))
    day_5_4_list.addAll(buildExerciseList(gr_triceps, 3, super_serie, lv_4))
    day_5_4_list.addAll(buildExerciseList(gr_shoulders, 3, super_serie, lv_4))
    val day_5_4 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_5_d,
        arrayListOf(w),
        day_5_4_list
    )

    val day_5_5_list = ArrayList<GeneratorExerciseSetup>()
    day_5_5_list.addAll(buildExerciseList(gr_back, 3, high_load, lv_4))
    day_5_5_list.addAll(buildExerciseList(gr_lower_back, 2, high_load, lv_4))
    day_5_5_list.addAll(buildExerciseList(gr_traps, 3, high_load, lv_4))
    val day_5_5 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_5_e,
        arrayListOf(f),
        day_5_5_list
    )

    val day_5_6_list = ArrayList<GeneratorExerciseSetup>()
    day_5_6_list.addAll(buildExerciseList(gr_leg, 5, high_load, lv_4))
    day_5_6_list.addAll(buildExerciseList(gr_calves, 2, high_load, lv_4))
    day_5_6_list.addAll(buildExerciseList(gr_abs, 3, super_serie, lv_4))
    val day_5_6 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_5_f,
        arrayListOf(s),
        day_5_6_list
    )

    val phase_5 = GeneratorWorkoutPhase(
        R.string.workout_phase_5, R.string.workout_phase_desc_5, four_8_weeks,
        lv_4,
        arrayListOf(day_5_1, day_5_2, day_5_3, day_5_4, day_5_5, day_5_6)
    )

    val day_6_1_list = ArrayList<GeneratorExerciseSetup>()
    day_6_1_list.addAll(buildExerciseList(gr_back, 5, pyramid, lv_4))
    day_6_1_list.addAll(buildExerciseList(gr_traps, 3, super_serie, lv_4))
    val day_6_1 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_6_a,
        arrayListOf(m),
        day_6_1_list
    )

    val day_6_2_list = ArrayList<GeneratorExerciseSetup>()
    day_6_2_list.addAll(buildExerciseList(gr_chest, 5, super_serie, lv_4))
    day_6_2_list.addAll(buildExerciseList(gr_abs, 4, high_load, lv_4))
    val day_6_2 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_6_b,
        arrayListOf(tues),
        day_6_2_list
    )

    val day_6_3_list = ArrayList<GeneratorExerciseSetup>()
    day_6_3_list.addAll(buildExerciseList(gr_leg, 6, super_serie, lv_4))
    day_6_3_list.addAll(buildExerciseList(gr_calves, 2, high_load, lv_4))
    val day_6_3 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_6_c,
        arrayListOf(t),
        day_6_3_list
    )

    val day_6_4_list = ArrayList<GeneratorExerciseSetup>()
    day_6_4_list.addAll(buildExerciseList(gr_biceps, 3, pyramid, lv_4))
    day_6_4_list.addAll(buildExerciseList(gr_triceps, 3, super_serie, lv_4))
    day_6_4_list.addAll(buildExerciseList(gr_shoulders, 3, super_serie, lv_4))
    val day_6_4 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_6_d,
        arrayListOf(w),
        day_6_4_list
    )

    val day_6_5_list = ArrayList<GeneratorExerciseSetup>()
    day_6_5_list.addAll(buildExerciseList(gr_back, 3, high_load, lv_4))
    day_6_5_list.addAll(buildExerciseList(gr_lower_back, 2, high_load, lv_4))
    day_6_5_list.addAll(buildExerciseList(gr_traps, 3, high_load, lv_4))
    val day_6_5 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_6_e,
        arrayListOf(f),
        day_6_5_list
    )

    val day_6_6_list = ArrayList<GeneratorExerciseSetup>()
    day_6_6_list.addAll(buildExerciseList(gr_leg, 5, high_load, lv_4))
    day_6_6_list.addAll(buildExerciseList(gr_calves, 2, high_load, lv_4))
    day_6_6_list.addAll(buildExerciseList(gr_abs, 3, super_serie, lv_4))
    val day_6_6 = GeneratorWorkoutDay(
        IdGenerator.newId(),
        R.string.workout_day_6_f,
        arrayListOf(s),
        day_6_6_list
    )

    val phase_6 = GeneratorWorkoutPhase(
        R.string.workout_phase_6, R.string.workout_phase_desc_6, four_8_weeks,
        lv_4,
        arrayListOf(day_6_1, day_6_2, day_6_3, day_6_4, day_6_5, day_6_6)
    )

    // The list order defines the phase order inside the division, from phase_1 through phase_6.
    val phases = arrayListOf(
        phase_1,
        phase_2,
        phase_3,
        phase_4,
        phase_5,
        phase_6
    )
    // The division pairs the six-days-per-week tag and the BACK focus with the phases built above.
    return GeneratorWorkoutDivision(R.string.workout_div_1, R.string.workout_div_desc_1, days, mf, phases)
}

/**
 * Returns the inline receiver type when function.l() is true, otherwise resolves the id through
 * the type table when flag bit 0x40 is set, and otherwise returns null.
 */
fun getExtensionReceiverType(function: Xe.y_2, typeTable: R2.h_2): Xe.Q_2? {
    return if (function.l()) {
        function.v
    } else if ((function.c and 0x40) == 64) {
        typeTable.b(function.w)
    } else {
        null
    }
}

/**
 * Unlike the receiver lookup, a missing value here is an error: bit 8 selects the inline type, bit
 * 0x10 selects a type-table id, and with neither bit set the function throws
 * IllegalStateException.
 */
fun getFunctionReturnType(function: Xe.y_2, typeTable: R2.h_2): Xe.Q_2 {
    val flags = function.c
    if ((flags and 8) == 8) {
        return function.i
    } else if ((flags and 0x10) == 16) {
        return typeTable.b(function.t)
    } else {
        throw IllegalStateException("No returnType in ProtoBuf.Function")
    }
}

/**
 * Uses the same inline-or-table rule as the return type, but with bits 4 (inline) and 8 (table
 * id).
 */
fun getValueParameterType(param: Xe.Z_2, typeTable: R2.h_2): Xe.Q_2 {
    val flags = param.c
    if ((flags and 4) == 4) {
        return param.f
    } else if ((flags and 8) == 8) {
        return typeTable.b(param.i)
    } else {
        throw IllegalStateException("No type in ProtoBuf.ValueParameter")
    }
}

/**
 * Uses the same bit pair as getFunctionReturnType: 8 means inline and 0x10 means a type-table id;
 * with neither bit set it throws.
 */
fun getPropertyReturnType(property: Xe.G_2, typeTable: R2.h_2): Xe.Q_2 {
    val flags = property.c
    if ((flags and 8) == 8) {
        return property.i
    } else if ((flags and 0x10) == 16) {
        return typeTable.b(property.t)
    } else {
        throw IllegalStateException("No returnType in ProtoBuf.Property")
    }
}

/**
 * Returns null when either lookup step returns null, or when the final value is not a
 * java.lang.reflect.Method, because the as? cast yields null instead of throwing.
 */
fun javaMethod(callable: kotlin.reflect.KCallable<*>): Method? {
    val caller = ye.B0_2.a(callable)?.b()
    return caller?.b() as? Method
}

/**
 * Returns null when ye.B0_2.c returns nothing for this property; otherwise it casts the held value
 * to Field?.
 */
fun kotlin.reflect.KProperty<*>.javaField(): Field? {
    val impl = ye.B0_2.c(this)
    return if (impl != null) impl.w.value as Field? else null
}

/**
 * Keeps the wall-clock reading and changes the zone: the date and time fields read in UTC are
 * written as the same fields in the default zone. Example: in a UTC+2 zone, an instant shown as
 * 12:00 in UTC becomes the instant of 12:00 local time, which is 10:00 UTC, so the result is
 * 7,200,000 ms smaller.
 */
fun Long.utcToLocal(): Long {
    val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    utcCalendar.timeInMillis = this
    // The calendar starts at the current time, but every field from year to millisecond is
    // overwritten below, so nothing of the current time is left in the result.
    val localCalendar = Calendar.getInstance()
    localCalendar[Calendar.YEAR] = utcCalendar[Calendar.YEAR]
    localCalendar[Calendar.MONTH] = utcCalendar[Calendar.MONTH]
    localCalendar[Calendar.DAY_OF_MONTH] = utcCalendar[Calendar.DAY_OF_MONTH]
    localCalendar[Calendar.HOUR_OF_DAY] = utcCalendar[Calendar.HOUR_OF_DAY]
    localCalendar[Calendar.MINUTE] = utcCalendar[Calendar.MINUTE]
    localCalendar[Calendar.SECOND] = utcCalendar[Calendar.SECOND]
    localCalendar[Calendar.MILLISECOND] = utcCalendar[Calendar.MILLISECOND]
    return localCalendar.timeInMillis
}

// -1 stands for the current time
fun startOfDay(millis: Long): Long {
    val cal = Calendar.getInstance()
    if (millis != -1L) {
        cal.timeInMillis = millis
    }
    // HOUR_OF_DAY is set after HOUR, and Calendar resolves the hour from the most recently set
    // field, so the result is local midnight even when the current AM_PM field is PM.
    cal[Calendar.HOUR] = 0
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.timeInMillis
}

/**
 * Midnight of today in the default zone, expressed as epoch milliseconds.
 */
fun todayStartMillis(): Long {
    val calendar = Calendar.getInstance()
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

/**
 * Local midnight of the day that contains millis; any instant in that day maps to the same value.
 */
fun startOfDayOf(millis: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

/**
 * Milliseconds from local midnight to the current second, with the current millisecond dropped.
 * The Int sum peaks at 86,399,000, which is well below Int.MAX_VALUE, so it cannot overflow before
 * the conversion to Long.
 */
fun currentTimeOfDayMillis(): Long {
    val calendar = Calendar.getInstance()
    val hours = calendar[Calendar.HOUR_OF_DAY] * 3600000
    val minutes = calendar[Calendar.MINUTE] * 60000
    val seconds = calendar[Calendar.SECOND] * 1000
    return (hours + minutes + seconds).toLong()
}

/**
 * Counts UTC day-number boundaries rather than elapsed 24-hour periods: each timestamp is divided
 * by 86,400,000 separately. Example: 82,800,000 (23:00 on day 0) and 90,000,000 (01:00 on day 1)
 * are 2 hours apart but give 1. Long division truncates toward zero, so negative timestamps near
 * the epoch fall into day 0.
 */
fun daysBetween(first: Long, second: Long): Int {
    val n = first / 86400000L - second / 86400000L
    return abs(n.toInt())
}

// Returns Int.MAX_VALUE when either timestamp is negative
fun calendarDaysBetween(first: Long, second: Long): Int {
    if (first >= 0L && second >= 0L) {
        val firstCalendar = Calendar.getInstance()
        firstCalendar.timeInMillis = first
        // Both calendars are moved to 01:00 local time on their own day, so the time of day no
        // longer affects the difference; a Monday-evening instant and a Wednesday-morning instant
        // give 2.
        firstCalendar[Calendar.HOUR_OF_DAY] = 1
        firstCalendar[Calendar.MINUTE] = 0
        firstCalendar[Calendar.SECOND] = 0
        firstCalendar[Calendar.MILLISECOND] = 0
        val secondCalendar = Calendar.getInstance()
        secondCalendar.timeInMillis = second
        secondCalendar[Calendar.HOUR_OF_DAY] = 1
        secondCalendar[Calendar.MINUTE] = 0
        secondCalendar[Calendar.SECOND] = 0
        secondCalendar[Calendar.MILLISECOND] = 0
        // The division is done in Float and then truncated by toInt, and abs makes the result
        // independent of argument order.
        return abs(
            ((firstCalendar.timeInMillis - secondCalendar.timeInMillis) / 1000f / 60f / 60f / 24f).toInt()
        )
    }
    return Int.MAX_VALUE
}

/**
 * Inverse of utcToLocal: the local wall-clock fields are written into a UTC calendar. In a UTC+2
 * zone, 12:00 local becomes the instant of 12:00 UTC, which is 7,200,000 ms later.
 */
fun Long.localToUtc(): Long {
    val localCalendar = Calendar.getInstance()
    localCalendar.timeInMillis = this
    val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    utcCalendar[Calendar.YEAR] = localCalendar[Calendar.YEAR]
    utcCalendar[Calendar.MONTH] = localCalendar[Calendar.MONTH]
    utcCalendar[Calendar.DAY_OF_MONTH] = localCalendar[Calendar.DAY_OF_MONTH]
    utcCalendar[Calendar.HOUR_OF_DAY] = localCalendar[Calendar.HOUR_OF_DAY]
    utcCalendar[Calendar.MINUTE] = localCalendar[Calendar.MINUTE]
    utcCalendar[Calendar.SECOND] = localCalendar[Calendar.SECOND]
    utcCalendar[Calendar.MILLISECOND] = localCalendar[Calendar.MILLISECOND]
    return utcCalendar.timeInMillis
}

/**
 * Computes completed years, as for an age. The year difference is reduced by one when the end
 * date's month and day come before the start's. Example: starting on the 15th of a month and
 * ending on the 14th of the same month 30 years later gives 29; ending on the 15th gives 30.
 */
fun fullYearsBetween(from: Long, to: Long): Int {
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()
    calendar1.timeInMillis = from
    calendar2.timeInMillis = to
    var years = calendar2[Calendar.YEAR] - calendar1[Calendar.YEAR]
    if (calendar1[Calendar.MONTH] > calendar2[Calendar.MONTH] ||
        (calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH] && calendar1[Calendar.DAY_OF_MONTH] > calendar2[Calendar.DAY_OF_MONTH])
    ) {
        years--
    }
    return years
}

fun getMonthName(month: Int, context: Context): String {
    // All twelve strings are resolved on every call. month is a zero-based index into this list,
    // and any value outside 0..11 throws IndexOutOfBoundsException.
    val localeMonths = listOf(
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
        context.getString(2132018451)
    )
    return localeMonths[month]
}

/**
 * Bridges a Task into a coroutine. If the task is already complete, its outcome is returned or
 * thrown at once without suspending. Otherwise the coroutine suspends until a completion listener,
 * registered with Pf.a_2.a, fires. A failure resumes with the task's exception, a cancelled task
 * cancels the continuation, and a success resumes with the task's result.
 */
suspend fun <T> Task<T>.awaitTask(): T {
    if (!isComplete) {
        return suspendCancellableCoroutine { cancellableContinuation ->
            addOnCompleteListener(Pf.a_2.a) { completedTask ->
                val completedException = completedTask.exception
                // The exception is checked before isCanceled, so a task that has an exception
                // always reports that exception.
                if (completedException != null) {
                    cancellableContinuation.resumeWithException(completedException)
                } else if (completedTask.isCanceled) {
                    cancellableContinuation.cancel()
                } else {
                    cancellableContinuation.resume(completedTask.result)
                }
            }
        }
    }
    val cancellationException = exception
    return if (cancellationException != null) {
        // For a task that completed before the call, the same priority applies: its exception is
        // thrown first, then a CancellationException if it was cancelled, and otherwise its result
        // is returned.
        throw cancellationException
    } else if (isCanceled) {
        throw CancellationException("Task $this was cancelled normally.")
    } else {
        result
    }
}

fun doubleToSp(value: Double): Long {
    // The constant is 1 shl 32, so the unit field in the upper half is 1. Example: 14.0 has float
    // bits 0x41600000, so the packed value is 0x1_41600000.
    return packTextUnit(4294967296L, value.toFloat())
}

fun intToSp(value: Int): Long {
    return packTextUnit(4294967296L, value.toFloat())
}

// The unit type lives in the upper 32 bits, the value's float bits in the lower 32 bits
fun packTextUnit(unitType: Long, value: Float): Long {
    // Masking to 32 bits is needed because a negative float's bits sign-extend when converted to
    // Long. For example, -1f is 0xBF800000, which would otherwise become 0xFFFFFFFFBF800000 and
    // overwrite the unit bits.
    return unitType or (value.toBits().toLong() and 0xffffffffL)
}

fun isUnspecifiedTextUnit(packed: Long): Boolean {
    // Tests only bits 32 to 39. A value packed by doubleToSp or intToSp has 1 in that byte and is
    // reported as specified; a raw float bit pattern with nothing in the upper half counts as
    // unspecified.
    return (packed and 0xff00000000L) == 0L
}

/**
 * Accepts indices from 0 up to 2^height − 1; for example, height 10 allows 0..1023 and rejects
 * 1024. A negative index throws instead of returning false. height is expected to stay within
 * 0..62, because 1L shl 63 is negative.
 */
fun isIndexValid(height: Int, index: Long): Boolean {
    if (index < 0L) {
        throw IllegalStateException("index must not be negative")
    }
    return index < (1L shl height)
}

fun isValidCodeVerifier(codeVerifier: String?): Boolean {
    // A verifier must be 43 to 128 characters long and use only letters, digits and - . _ ~. A
    // null or empty string fails before the regex runs.
    if (codeVerifier != null && codeVerifier.isNotEmpty() && codeVerifier.length >= 43 && codeVerifier.length <= 128) {
        return Regex("^[-._~A-Za-z0-9]+$").matches(codeVerifier)
    }
    return false
}

/**
 * Returns the unpadded URL-safe Base64 text of the SHA-256 digest of the UTF-8 bytes. For a
 * 32-byte digest this is always 43 characters. An invalid verifier, or any failure during hashing
 * or encoding, surfaces as FacebookException.
 */
fun generateCodeChallenge(codeVerifier: String): String {
    if (!isValidCodeVerifier(codeVerifier)) {
        throw FacebookException("Invalid Code Verifier.")
    }
    try {
        val bytes = codeVerifier.toByteArray(Charsets.UTF_8)
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(bytes, 0, bytes.size)
        // URL_SAFE | NO_PADDING | NO_WRAP
        return Base64.encodeToString(messageDigest.digest(), 11)
    } catch (e: Exception) {
        throw FacebookException(e)
    }
}

// Packed value holds the horizontal part in the upper and the vertical part in the lower 32 bits
fun mainAxisSize(item: H.i_2, orientation: androidx.compose.foundation.gestures.Orientation): Int {
    // Orientation.Vertical reads the lower 32 bits and any other orientation reads the upper 32
    // bits. Example: for p = 0x0000006400000032, Horizontal gives 100 and Vertical gives 50. An
    // item whose runtime type is not H.s_2 fails the cast with ClassCastException.
    return (if (orientation == androidx.compose.foundation.gestures.Orientation.Vertical) (item as H.s_2).p and 0xffffffffL else (item as H.s_2).p shr 32).toInt()
}

/**
 * Walks every declared method of the annotation type, invokes it to read that element's value on
 * this annotation, and sends the value to one visitor method chosen by its runtime class. The
 * cases are Class literals, classes listed in Je.c_2.a, enum constants, nested annotations
 * (handled by recursion), and arrays (fed element by element to an array visitor). Any other class
 * throws UnsupportedOperationException. h() is called on the visitor once, after all elements.
 */
fun processAnnotationArguments(visitor: Ve.l_2, annotation: Annotation, annotationType: Class<*>) {
    for (method in annotationType.declaredMethods) {
        val value = try {
            method.invoke(annotation)!!
        } catch (e: IllegalAccessException) {
            // An element whose getter throws IllegalAccessException is skipped, and the loop moves
            // on to the next element.
            continue
        }
        // The element name passed to the visitor is built from the Java method name.
        val name = cf.f_2.h(method.name)
        val clazz: Class<*> = value.javaClass
        when {
            clazz == Class::class.java -> visitor.s(name, classLiteralValue(value as Class<*>))
            Je.c_2.a.contains(clazz) -> visitor.j(name, value)
            Ke.c_2.e(clazz) -> {
                // An enum constant that has its own body is an anonymous subclass, for which
                // isEnum is false, so the enum class is taken from the enclosing class instead.
                val enumClass: Class<*>? = if (clazz.isEnum) clazz else clazz.enclosingClass
                visitor.i(name, Ke.c_2.a(enumClass!!), cf.f_2.h((value as Enum<*>).name))
            }
            Annotation::class.java.isAssignableFrom(clazz) -> {
                // An annotation instance's runtime class is a proxy that implements exactly one
                // interface, the annotation type, and single() extracts that interface.
                val annotationClass = clazz.interfaces.single()
                // When the visitor returns no nested visitor, this element is skipped; the
                // continue moves to the next annotation element.
                val nestedVisitor = visitor.n(Ke.c_2.a(annotationClass), name) ?: continue
                processAnnotationArguments(nestedVisitor, value as Annotation, annotationClass)
            }
            clazz.isArray -> {
                // When no array visitor is returned, the whole array element is skipped.
                val arrayVisitor: Ve.m = visitor.l(name) ?: continue
                val componentType = clazz.componentType
                // The branch is chosen by the array's component type, so every element of a given
                // array takes the same path.
                if (componentType.isEnum) {
                    val enumClassId = Ke.c_2.a(componentType)
                    for (element in value as Array<*>) {
                        arrayVisitor.c0(enumClassId, cf.f_2.h((element as Enum<*>).name))
                    }
                } else if (componentType == Class::class.java) {
                    for (element in value as Array<*>) {
                        arrayVisitor.u(classLiteralValue(element as Class<*>))
                    }
                } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                    for (element in value as Array<*>) {
                        val nestedVisitor = arrayVisitor.s(Ke.c_2.a(componentType))
                        if (nestedVisitor != null) {
                            processAnnotationArguments(nestedVisitor, element as Annotation, componentType)
                        }
                    }
                } else {
                    for (element in value as Array<*>) {
                        arrayVisitor.Q(element)
                    }
                }
                // h() is called on the array visitor once, after all of this array's elements have
                // been passed to it.
                arrayVisitor.h()
            }
            else -> throw UnsupportedOperationException("Unsupported annotation argument value ($clazz): $value")
        }
    }
    visitor.h()
}

/**
 * Counts and strips array dimensions down to the innermost class. Example: for int[][], the loop
 * ends at int with dimensions 2. Because it is an array of a primitive, the primitive's array-type
 * name is used with dimensions − 1 = 1. For String[], the class id of String, or its Kotlin
 * counterpart, is used with 1 dimension.
 */
fun classLiteralValue(clazz: Class<*>): hf.f_2 {
    var currentClass = clazz
    var dimensions = 0
    while (currentClass.isArray) {
        dimensions++
        currentClass = currentClass.componentType
    }
    if (currentClass.isPrimitive) {
        if (currentClass == Void.TYPE) {
            // void is handled before the general primitive branch; it always uses the id from
            // Be.o_2.d.g() with the counted dimensions.
            return hf.f_2(topLevelClassId(Be.o_2.d.g()), dimensions)
        }
        val primitiveType: Be.k_2 = kf.b_2.b(currentClass.name).e()
        if (dimensions > 0) {
            val arrayFqName = primitiveType.d.value as cf.c_2
            return hf.f_2(topLevelClassId(arrayFqName), dimensions - 1)
        }
        val typeFqName = primitiveType.c.value as cf.c_2
        return hf.f_2(topLevelClassId(typeFqName), dimensions)
    }
    val javaClassId = Ke.c_2.a(currentClass)
    // Java classes that have a Kotlin counterpart are reported under the Kotlin class id
    val kotlinClassId = De.d_2.h.get(javaClassId.a().i())
    return hf.f_2(kotlinClassId ?: javaClassId, dimensions)
}

fun topLevelClassId(topLevelFqName: cf.c_2): cf.b_2 {
    // Used by classLiteralValue for void and primitive literals, whose names are top-level.
    val parent = topLevelFqName.e()
    return cf.b_2(parent, s2.c_2.d(parent, "parent(...)", topLevelFqName, "shortName(...)"))
}

/**
 * Splits a slash-separated name into a package and a relative class name. The split is at the last
 * '/' before the first backtick, so slashes inside a backtick-quoted part stay in the class name.
 * Example: "kotlin/collections/Map.Entry" gives package "kotlin.collections" and name "Map.Entry";
 * "a/b/`c/d`" gives package "a.b" and name "c/d". Without a slash, the package is empty.
 */
fun classIdFromString(string: String, isLocal: Boolean): cf.b_2 {
    val backtickIndex = string.indexOf('`')
    val lastSlashIndex = string.lastIndexOf("/", if (backtickIndex == -1) string.length else backtickIndex)
    var packageName = ""
    val relativeClassName: String
    if (lastSlashIndex == -1) {
        relativeClassName = string.replace("`", "")
    } else {
        packageName = string.substring(0, lastSlashIndex).replace('/', '.')
        relativeClassName = string.substring(lastSlashIndex + 1).replace("`", "")
    }
    return cf.b_2(cf.c_2(packageName), cf.c_2(relativeClassName), isLocal)
}

/**
 * Rounds half up to one decimal place by scaling by 10, truncating, and adding one when the
 * dropped fraction is at least 0.5. Example: 2.36 becomes 23.6, is truncated to 23, the fraction
 * 0.6 ≥ 0.5 gives 24, and the result is "2.4". Negative values round toward zero: -2.36 gives
 * -2.3, because the fraction there is −0.6.
 */
fun formatOneDecimal(value: Float): String {
    if (value.isNaN()) {
        return "NaN"
    }
    if (value.isInfinite()) {
        return if (value < 0f) "-Infinity" else "Infinity"
    }
    // decimals is always 1, so factor is 10 and the decimal branch below is the one that runs.
    val decimals = max(1, 0)
    val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
    val scaled = value * factor
    val truncated = scaled.toInt()
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
    return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
}

/**
 * Each item's muscle and fatigue values are copied unchanged. The timestamp is read separately for
 * each item, so items in a long list can carry slightly different times.
 */
fun ArrayList<MuscleFatigueItem>.toMuscleFatigueList(): ArrayList<MuscleFatigue> {
    val result = ArrayList<MuscleFatigue>(size)
    for (item in this) {
        result.add(MuscleFatigue(item.muscle, item.fatigue, System.currentTimeMillis()))
    }
    return result
}

/**
 * Writes value big-endian: the lowest byte goes to the last index, moving toward index 0. Example:
 * size 4 and value 258 give [0, 0, 1, 2]. For size above 8, the leading bytes are 0, because ushr
 * shifts in zeros; for size below 8, the high bytes are dropped.
 */
fun toBytesBigEndian(size: Int, value: Long): ByteArray {
    var remaining = value
    val result = ByteArray(size)
    for (i in size - 1 downTo 0) {
        result[i] = remaining.toByte()
        remaining = remaining ushr 8
    }
    return result
}

/**
 * Reads the first length bytes big-endian, the inverse of toBytesBigEndian; [0, 0, 1, 2] with
 * length 4 gives 258. Masking with 0xff stops a negative byte from sign-extending across the whole
 * result. A length larger than input.size throws ArrayIndexOutOfBoundsException.
 */
fun bytesToLongBigEndian(length: Int, input: ByteArray?): Long {
    if (input == null) {
        throw NullPointerException("in == null")
    }
    var result = 0L
    for (i in 0 until length) {
        result = (result shl 8) or (input[i].toLong() and 0xffL)
    }
    return result
}

fun cloneArray(input: ByteArray?): ByteArray {
    if (input == null) {
        throw NullPointerException("in == null")
    }
    // The copy is a new array of the same length, so later writes to either array do not affect
    // the other.
    val copy = ByteArray(input.size)
    System.arraycopy(input, 0, copy, 0, input.size)
    return copy
}

fun cloneArray2D(input: Array<ByteArray?>?): Array<ByteArray> {
    // Every row is checked before any copying starts, so a null row throws before work begins and
    // no partial copy is produced.
    if (input == null || input.any { it == null }) {
        throw NullPointerException("in has null pointers")
    }
    // Each row is copied into a new array, so the result shares no row with the input.
    return Array(input.size) { i ->
        val row = input[i]!!
        val copy = ByteArray(row.size)
        System.arraycopy(row, 0, copy, 0, row.size)
        copy
    }
}

fun copyBytesAtOffset(dst: ByteArray, offset: Int, src: ByteArray?) {
    if (src == null) {
        throw NullPointerException("src == null")
    }
    if (offset < 0) {
        throw IllegalArgumentException("offset hast to be >= 0")
    }
    // All bounds are checked before the first write, so a rejected call leaves dst unchanged.
    // Example: dst of size 8 with a 4-byte src at offset 5 needs 9 bytes and throws.
    if (src.size + offset > dst.size) {
        throw IllegalArgumentException("src length + offset must not be greater than size of destination")
    }
    for (i in src.indices) {
        dst[offset + i] = src[i]
    }
}

fun extractBytesAtOffset(offset: Int, src: ByteArray?, length: Int): ByteArray {
    if (src == null) {
        throw NullPointerException("src == null")
    }
    if (offset < 0) {
        throw IllegalArgumentException("offset hast to be >= 0")
    }
    if (length < 0) {
        throw IllegalArgumentException("length hast to be >= 0")
    }
    // Example: with a 10-byte src, offset 6 and length 4 returns bytes 6..9, while length 5
    // throws; length 0 returns an empty array.
    if (offset + length > src.size) {
        throw IllegalArgumentException("offset + length must not be greater then size of source array")
    }
    val result = ByteArray(length)
    for (i in 0 until length) {
        result[i] = src[offset + i]
    }
    return result
}

@Throws(IOException::class, ClassNotFoundException::class)
fun deserialize(data: ByteArray, expectedClass: Class<*>): Any? {
    val byteStream = ByteArrayInputStream(data)
    // The object stream is built by ug.u_2 from the expected class and the byte stream.
    val objectStream: ObjectInputStream = ug.u_2(expectedClass, byteStream)
    val result = objectStream.readObject()
    // Exactly one object must fill the data: remaining bytes after readObject are treated as an
    // error, as is an object that is not an instance of expectedClass.
    if (objectStream.available() != 0) {
        throw IOException("unexpected data found at end of ObjectInputStream")
    }
    if (!expectedClass.isInstance(result)) {
        throw IOException("unexpected class found in ObjectInputStream")
    }
    return result
}

/**
 * Searches only below the given view: each direct child's subtree is checked by id in child index
 * order, and the first match wins. A match on the view itself is never returned, and a view that
 * is not a ViewGroup always gives null.
 */
fun findViewInChildren(view: View, id: Int): View? {
    if (view !is ViewGroup) {
        return null
    }
    val childCount = view.childCount
    for (i in 0 until childCount) {
        val found = view.getChildAt(i).findViewById<View>(id)
        if (found != null) {
            return found
        }
    }
    return null
}

fun generationalId(workSpec: V2.p_2): V2.j_2 {
    return V2.j_2(workSpec.a, workSpec.t)
}

/**
 * Starts with the context itself and then follows the baseContext chain of ContextWrapper
 * instances until an Application is found. If the chain ends in a context that is neither an
 * Application nor a wrapper, it throws.
 */
fun findApplication(context: Context): Application {
    if (context is Application) {
        return context
    }
    var current: Context? = context
    while (current is ContextWrapper) {
        current = current.baseContext
        if (current is Application) {
            return current
        }
    }
    throw IllegalStateException("Could not find an Application in the given context: $context")
}

fun getDrawableCompat(context: Context, resId: Int): Drawable? {
    return app.holder3.N0_2.d().f(context, resId)
}

/**
 * Returns a non-zero value only for an ellipsized left-to-right line whose left edge lies at a
 * negative x. The ellipsized width is the distance from the line's left edge to the ellipsis start
 * plus the width of "…". The result is the empty space left beside that width (halved when the
 * line is centred), plus the overhang. Example: width 200, lineLeft −30, ellipsis start at x 150
 * and an ellipsis 10 wide give 180 + 10 = 190; the result is 35 when centred and 40 otherwise.
 */
fun ellipsizedLeftPadding(layout: Layout, line: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(line)
    if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT && lineLeft < 0f) {
        val lineStart = layout.getLineStart(line)
        val ellipsisOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
        val ellipsizedWidth = paint.measureText("\u2026") + ellipsisOffset
        return when (layout.getParagraphAlignment(line)) {
            Layout.Alignment.ALIGN_CENTER -> (layout.width - ellipsizedWidth) / 2f + abs(lineLeft)
            else -> (layout.width - ellipsizedWidth) + abs(lineLeft)
        }
    }
    return 0f
}

/**
 * The mirror case of ellipsizedLeftPadding, for an ellipsized right-to-left line that extends past
 * the layout's right edge; the result is zero or negative. Example: width 200, lineRight 230,
 * ellipsis start at x 50 and an ellipsis 10 wide give 180 + 10 = 190; the result is −35 when
 * centred and −40 otherwise.
 */
fun ellipsizedRightPadding(layout: Layout, line: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(line) > 0) {
        if (layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(line)) {
            val lineStart = layout.getLineStart(line)
            val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
            val ellipsisOffset = layout.getLineRight(line) - primaryHorizontal
            val ellipsizedWidth = paint.measureText("\u2026") + ellipsisOffset
            return when (layout.getParagraphAlignment(line)) {
                Layout.Alignment.ALIGN_CENTER ->
                    (layout.width - layout.getLineRight(line)) - (layout.width - ellipsizedWidth) / 2f
                else ->
                    (layout.width - layout.getLineRight(line)) - (layout.width - ellipsizedWidth)
            }
        }
    }
    return 0f
}
