package app.scoring

import android.content.Context
import app.data.repository.ExerciseType
import app.workout3.ItemKey
import ml.tensor.AppHelper

/**
 * How well an exercise fits the search filters: 0 when it misses a selected muscle filter or
 * equipment filter, else its muscle match (main muscle 3, secondary 2 or 1 per selected muscle, 1
 * with no muscle filter) times 1000 plus its popularity (0..999). The muscle keys follow the order
 * of [muscle_list] (GM_SHOULDERS is index 0); user exercises (tag -1) have no equipment to match.
 */
fun computeExerciseScore(
    context: Context,
    exercise_tag: Int,
    muscle_list: String?,
    selectedMuscles: List<ItemKey>,
    selectedEquipment: List<ItemKey>,
    visualizedQuantity: Int
): Int {
    var muscleScore = 1
    if (selectedMuscles.isNotEmpty()) {
        muscleScore = selectedMuscles.sumOf { key ->
            val index = key.ordinal - ItemKey.GM_SHOULDERS.ordinal
            muscle_list?.getOrNull(index)?.digitToIntOrNull() ?: 0
        }
        if (muscleScore == 0) return 0
    }
    if (selectedEquipment.isNotEmpty()) {
        if (exercise_tag == -1) return 0
        val type = AppHelper.getEquipmentType(exercise_tag, context)
        val matches = selectedEquipment.any { key ->
            when (key) {
                ItemKey.CA_APARELHO -> type == ExerciseType.MACHINE
                ItemKey.CA_BARRA, ItemKey.CA_BARRA_W, ItemKey.CA_BARRA_HEXAGONAL -> type == ExerciseType.BAR
                ItemKey.CA_HALTER -> type == ExerciseType.DUMBBELL
                ItemKey.CA_POLIA -> type == ExerciseType.PULLEY
                ItemKey.CA_SMITH -> type == ExerciseType.SMITH
                ItemKey.CA_CANELEIRA -> type == ExerciseType.SHIN_BOWL
                else -> type == ExerciseType.OTHERS
            }
        }
        if (!matches) return 0
    }
    return muscleScore * 1000 + visualizedQuantity.coerceIn(0, 999)
}
