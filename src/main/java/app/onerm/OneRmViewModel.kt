package app.onerm

import androidx.lifecycle.ViewModel
import app.data.repository.ExerciseType
import app.muscle.MuscleSelectionBinding
import workout.DifficultyLevel
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/** Estimates a one-rep max from a set (Epley) and the load for a number of reps from it. */
class OneRmCalculator {
    fun calculateOneRm(load: Float, reps: Int): Float = if (reps <= 1) load else load * (1 + reps / 30f)

    /**
     * The load for [reps] reps, on the plate step of the equipment: rounded up after an easy set,
     * down after a hard one, to the nearest step otherwise.
     */
    fun calculateLoad(level: DifficultyLevel, oneRm: Float, reps: Int, unit: String, equipment: ExerciseType): Float {
        val load = if (reps <= 1) oneRm else oneRm / (1 + reps / 30f)
        val imperial = unit == "lb"
        val step = when (equipment) {
            ExerciseType.BAR, ExerciseType.SMITH -> if (imperial) 5f else 2.5f
            ExerciseType.DUMBBELL -> if (imperial) 5f else 2f
            ExerciseType.MACHINE, ExerciseType.PULLEY -> if (imperial) 10f else 5f
            else -> 1f
        }
        val steps = load / step
        return step * when (level) {
            DifficultyLevel.EASY -> ceil(steps)
            DifficultyLevel.HARD -> floor(steps)
            DifficultyLevel.IDEAL -> steps.roundToInt().toFloat()
        }
    }
}

/** What the set-difficulty suggestion works with: the calculator, the rep targets and the unit. */
class SuggestionUseCase(private val binding: MuscleSelectionBinding) {
    val calculator = OneRmCalculator()
    val repsOptions: List<Int> = listOf(5, 8, 10, 12, 15, 20)
    val weightUnit: String get() = binding.label as String
}

/** The 1RM assistant of the workout's current exercise. */
class OneRmViewModel(val binding: MuscleSelectionBinding) : ViewModel() {
    val suggestionUseCase = SuggestionUseCase(binding)
}
