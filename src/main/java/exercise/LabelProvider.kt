/*
 * Supplies localized muscle-group names from string resources and exposes the database helper
 * under another name. getMuscleNames delegates to getLabels, so both return the same fixed
 * sequence of labels.
 */
package exercise

import android.app.Application
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.db.DatabaseHelper

class LabelProvider(val application: Application, val dbHelper: DatabaseHelper) {
    // The exercise screens read the database and the muscle names under these names.
    val dao: DatabaseHelper get() = dbHelper

    fun getMuscleNames(): ArrayList<String> = getLabels()

    /**
     * Builds a new list on each call with 17 labels in a fixed order, from shoulder through calf
     * and ending with cardio. Callers that rely on positions depend on this order. Each call
     * re-reads the strings, so the labels follow the current locale.
     */
    fun getLabels(): ArrayList<String> {
        val labels = ArrayList<String>()
        labels.add(application.getString(R.string.enunciado_shoulder))
        labels.add(application.getString(R.string.enunciado_chest))
        labels.add(application.getString(R.string.enunciado_biceps))
        labels.add(application.getString(R.string.enunciado_forearm))
        labels.add(application.getString(R.string.enunciado_abs))
        labels.add(application.getString(R.string.enunciado_obliquos))
        labels.add(application.getString(R.string.enunciado_quads))
        labels.add(application.getString(R.string.enunciado_adductor))
        labels.add(application.getString(R.string.enunciado_abductor))
        labels.add(application.getString(R.string.enunciado_traps))
        labels.add(application.getString(R.string.enunciado_triceps))
        labels.add(application.getString(R.string.enunciado_lats))
        labels.add(application.getString(R.string.enunciado_lower_bacl))
        labels.add(application.getString(R.string.enunciado_gluteo))
        labels.add(application.getString(R.string.enunciado_hamstrings))
        labels.add(application.getString(R.string.enunciado_calf))
        labels.add(application.getString(R.string.enunciado_cardio))
        return labels
    }
}
