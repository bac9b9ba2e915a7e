package muscle

import android.content.Context
import com.galdeVik.pedro.gymWorkoutPlan.R

/** The names of the 17 muscles of a muscle-activation string, by index (the order LabelProvider lists them in, the catalogue's order). */
object MuscleNames {
    private val names = intArrayOf(
        R.string.enunciado_shoulder, R.string.enunciado_chest, R.string.enunciado_biceps, R.string.enunciado_forearm, R.string.enunciado_abs,
        R.string.enunciado_obliquos, R.string.enunciado_quads, R.string.enunciado_adductor, R.string.enunciado_abductor, R.string.enunciado_traps,
        R.string.enunciado_triceps, R.string.enunciado_lats, R.string.enunciado_lower_bacl, R.string.enunciado_gluteo,
        R.string.enunciado_hamstrings, R.string.enunciado_calf, R.string.enunciado_cardio,
    )

    /** The name of muscle [index] (0 to 16). */
    @JvmStatic
    fun getName(context: Context, index: Int): String = context.getString(names[index])
}
