package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

import android.content.Context
import androidx.core.text.HtmlCompat
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import kotlin.math.roundToInt

/**
 * One serie of a workout exercise, kept as a JSON list in the list_series column. What value1 and
 * value2 hold depends on the exercise's type_serie (WorkoutExercise.TIPO_UNIDADE_*): type 0 reps
 * and load, 1 seconds, 2 minutes, 3 load, 4 reps. difficultyLevel is the stored smart-suggestion
 * answer (1 ideal, 2 easy, 3 hard, 0 none). A plain class: copy() is the extension beside it.
 */
class WorkoutExerciseSerie @JvmOverloads constructor(
    var value1: Float = 0f,
    var value2: Float = 0f,
    var isExtraSerie: Boolean = false,
    var difficultyLevel: Int = 0
) : Serializable {

    /** The series' own id; empty for series stored before ids were kept. */
    var serieId: String = ""

    /**
     * The first value with its unit, "12 x" for reps and load; for the one-value types only the
     * number, whose unit is then label B.
     */
    fun getFormattedLabelA(typeSerie: Int, context: Context?): String {
        return when (typeSerie) {
            0 -> "${value1.toInt()} x"
            3 -> formatNumber(value1)
            else -> value1.toInt().toString()
        }
    }

    /** The load and its unit for reps and load ("80 kg"); the unit alone for the other types. */
    fun getFormattedLabelB(typeSerie: Int, context: Context?): String {
        return when (typeSerie) {
            0 -> "${formatNumber(value2)} ${weightUnit(context)}"
            1 -> "s"
            2 -> "min"
            3 -> weightUnit(context)
            else -> context?.getString(R.string.unit_reps) ?: ""
        }
    }

    /** Label A as styled text for the live workout's serie cards (every caller passes false for the flag). */
    fun getFormattedLabelA_HTML(context: Context?, typeSerie: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean): CharSequence =
        HtmlCompat.fromHtml(getFormattedLabelA(typeSerie, context), HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** Label B as styled text for the live workout's serie cards. */
    fun getFormattedLabelB_HTML(context: Context?, typeSerie: Int): CharSequence =
        HtmlCompat.fromHtml(getFormattedLabelB(typeSerie, context), HtmlCompat.FROM_HTML_MODE_LEGACY)

    companion object {

        /** A whole number is written without a fraction, anything else to one decimal. */
        private fun formatNumber(value: Float): String {
            return if (value == value.toInt().toFloat()) value.toInt().toString()
            else ((value * 10).roundToInt() / 10f).toString()
        }

        private fun weightUnit(context: Context?): String {
            if (context == null) return "kg"
            return if (DatabaseHelper(context).getUserProfile().unityType == "UNITY_IMPERIAL") "lb" else "kg"
        }

        /** Reads the list_series JSON; a blank or unreadable text gives an empty list. */
        @JvmStatic
        fun getListSeries(json: String?): ArrayList<WorkoutExerciseSerie> {
            if (json.isNullOrBlank()) return ArrayList()
            return try {
                Gson().fromJson(json, object : TypeToken<ArrayList<WorkoutExerciseSerie>>() {}.type)
                    ?: ArrayList()
            } catch (e: Exception) {
                ArrayList()
            }
        }

        /** Same list, extra (1RM) series included, as the workout assistant reads it. */
        @JvmStatic
        fun getListSeriesWith1RM(json: String?): ArrayList<WorkoutExerciseSerie> = getListSeries(json)

        @JvmStatic
        fun getJsonStringSeries(list: List<WorkoutExerciseSerie>): String {
            return Gson().toJson(list)
        }
    }
}
