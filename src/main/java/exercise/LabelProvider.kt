package exercise

import android.app.Application
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.db.DatabaseHelper

class LabelProvider(val application: Application, val dbHelper: DatabaseHelper) {
    // The exercise screens read the database and the muscle names under these names.
    val dao: DatabaseHelper get() = dbHelper

    fun getMuscleNames(): ArrayList<String> = getLabels()

    fun getLabels(): ArrayList<String> {
        val labels = ArrayList<String>()
        labels.add(application.getString(R.string.tag_back))
        labels.add(application.getString(R.string.category_triceps))
        labels.add(application.getString(R.string.tag_calves))
        labels.add(application.getString(R.string.tag_hip))
        labels.add(application.getString(R.string.category_shoulders))
        labels.add(application.getString(R.string.tag_biceps))
        labels.add(application.getString(R.string.tag_chest))
        labels.add(application.getString(R.string.tag_abdomen))
        labels.add(application.getString(R.string.tag_forearm))
        labels.add(application.getString(R.string.category_other))
        labels.add(application.getString(R.string.tag_legs))
        labels.add(application.getString(R.string.tag_upper_arm))
        labels.add(application.getString(R.string.tag_quads))
        labels.add(application.getString(R.string.tag_triceps_brachii))
        labels.add(application.getString(R.string.tag_levator_scapulae))
        labels.add(application.getString(R.string.tag_bicep_brachii))
        labels.add(application.getString(R.string.tag_core))
        return labels
    }
}
