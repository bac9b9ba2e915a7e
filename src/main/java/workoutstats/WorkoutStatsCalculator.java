package workoutstats;

import java.util.ArrayList;

import app.calendar.util.GymAppUtils;

/**
 * The estimates the exercise-list screen shows for a workout day, handed on to GymAppUtils (which
 * reckons calories for a body weight of 70 kg).
 */
public final class WorkoutStatsCalculator {
    private WorkoutStatsCalculator() {
    }

    /** Estimated kcal of [exercises] for a person of [weight] kg. */
    public static float calculateCalories(ArrayList<?> exercises, float weight) {
        return GymAppUtils.estimateCalories(exercises) / 70f * weight;
    }

    /** Estimated minutes the exercises take. */
    public static int estimateDuration(ArrayList<?> exercises) {
        return GymAppUtils.estimateDurationMinutes(exercises);
    }

    /** The minutes as the screen shows them, e.g. "45 min". */
    public static String formatDuration(int minutes) {
        return minutes + " min";
    }
}
