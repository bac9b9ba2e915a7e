package app.workout.assistant2;

import app.difficulty.ExerciseRoundingRule;
import workout.DifficultyLevel;

public interface ValueCalculator {
    float computeOffset(DifficultyLevel difficulty, float flat_value, int amoledNoActionbarTheme, String type, ExerciseRoundingRule roundingRule);

    float scaleValue(float value, int multiplier);
}
