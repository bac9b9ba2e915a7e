/*
 * Declares two float computations: an offset from difficulty, flat value, type and rounding rule,
 * and a scaling by multiplier.
 */
package app.workout.assistant2;

import app.data.repository.ExerciseType;
import workout.DifficultyLevel;

public interface ValueCalculator {
    float computeOffset(DifficultyLevel difficulty, float flat_value, int amoledNoActionbarTheme, String type, ExerciseType roundingRule);

    float scaleValue(float value, int multiplier);
}
