package muscle

import android.content.Context
import com.galdeVik.pedro.gymWorkoutPlan.R

/** The names of the 17 muscles of a muscle-activation string, by index (the order LabelProvider lists them in). */
object MuscleNames {
    private val names = intArrayOf(
        R.string.tag_back, R.string.category_triceps, R.string.tag_calves, R.string.tag_hip, R.string.category_shoulders,
        R.string.tag_biceps, R.string.tag_chest, R.string.tag_abdomen, R.string.tag_forearm, R.string.category_other,
        R.string.tag_legs, R.string.tag_upper_arm, R.string.tag_quads, R.string.tag_triceps_brachii,
        R.string.tag_levator_scapulae, R.string.tag_bicep_brachii, R.string.tag_core,
    )

    /** The name of muscle [index] (0 to 16). */
    @JvmStatic
    fun getName(context: Context, index: Int): String = context.getString(names[index])
}
