/*
 * Builds, once at class initialisation, an int array indexed by HeaderWorkout ordinal.
 * GOAL_WORKOUT gets 1, DURATION_WORKOUT 2, LEVEL_WORKOUT 3, and every other constant keeps 0.
 */
package app.freestyle2;

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.HeaderWorkout;

// Maps enum constants to the case indices used by switch statements.
public abstract class HeaderWorkoutOrdinals {
    public static final int[] $SwitchMap$com$galdeVik$pedro$gymWorkoutPlan$commonModel$freestyleWorkout$HeaderWorkout;

    static {
        int[] headerOrdinals = new int[HeaderWorkout.values().length];
        // Each store has its own try. A constant missing at run time raises NoSuchFieldError,
        // which leaves only that slot at 0 while later stores still run.
        try {
            headerOrdinals[HeaderWorkout.GOAL_WORKOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            headerOrdinals[HeaderWorkout.DURATION_WORKOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            headerOrdinals[HeaderWorkout.LEVEL_WORKOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galdeVik$pedro$gymWorkoutPlan$commonModel$freestyleWorkout$HeaderWorkout = headerOrdinals;
    }
}
