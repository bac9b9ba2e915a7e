package app.onerm

import app.data.repository.ExerciseType
import org.junit.Assert.assertEquals
import org.junit.Test
import workout.DifficultyLevel

// Job 13: the one-rep-max estimate and the load the assistant suggests after an easy, ideal or hard set.
class OneRepMaxTest {

    @Test
    fun estimatesTheMaxAndRoundsTheLoadToTheEquipmentStep() {
        val calculator = OneRmCalculator()
        assertEquals(100f, calculator.calculateOneRm(100f, 1), 0.001f)
        assertEquals(133.333f, calculator.calculateOneRm(100f, 10), 0.001f)
        // 133.33 kg for 8 reps is 105.26 kg: a bar goes in 2.5 kg steps, up after an easy set, down after a hard one.
        val oneRm = calculator.calculateOneRm(100f, 10)
        assertEquals(107.5f, calculator.calculateLoad(DifficultyLevel.EASY, oneRm, 8, "kg", ExerciseType.BAR), 0.001f)
        assertEquals(105f, calculator.calculateLoad(DifficultyLevel.HARD, oneRm, 8, "kg", ExerciseType.BAR), 0.001f)
        assertEquals(105f, calculator.calculateLoad(DifficultyLevel.IDEAL, oneRm, 8, "kg", ExerciseType.BAR), 0.001f)
        assertEquals(110f, calculator.calculateLoad(DifficultyLevel.EASY, oneRm, 8, "lb", ExerciseType.MACHINE), 0.001f)
        assertEquals(106f, calculator.calculateLoad(DifficultyLevel.EASY, oneRm, 8, "kg", ExerciseType.DUMBBELL), 0.001f)
    }
}
