/*
 * Fills five lookup arrays, one per workout enum, when the class is initialised. Each array is
 * sized from its enum's values() and indexed by ordinal. Listed constants receive 1, 2, 3 and
 * upward in the order written here, and unlisted constants keep the 0 a new int array starts with.
 * Every store sits in its own try, so one constant missing at run time cannot stop the rest.
 */
package app.freestyle2;

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.DurationWorkout;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.Equipment;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.ExerciseGroup;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.HeaderWorkout;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag;

// Maps enum constants to the case indices used by switch statements.
public abstract class WorkoutEnumOrdinals {
    /**
     * Each field is assigned once, at the end of its own section of the static initialiser.
     */
    public static final int[] $SwitchMap$com$galdeVik$pedro$gymWorkoutPlan$commonModel$freestyleWorkout$Equipment;
    public static final int[] $SwitchMap$com$galdeVik$pedro$gymWorkoutPlan$commonModel$freestyleWorkout$HeaderWorkout;
    public static final int[] $SwitchMap$com$galdeVik$pedro$gymWorkoutPlan$commonModel$freestyleWorkout$MuscleFocusTag;
    public static final int[] $SwitchMap$com$galdeVik$pedro$gymWorkoutPlan$commonModel$freestyleWorkout$ExerciseGroup;
    public static final int[] $SwitchMap$com$galdeVik$pedro$gymWorkoutPlan$commonModel$freestyleWorkout$DurationWorkout;

    static {
        // Numbers follow listing order, not ordinal. PULLEY gets 4 wherever it sits in Equipment,
        // and any Equipment constant outside these four reads 0.
        int[] equipmentOrdinals = new int[Equipment.values().length];
        // Catching NoSuchFieldError per entry means that if FREE_SHIN_GUARD is absent from the
        // Equipment class loaded at run time, only its slot is skipped. MACHINE_SMITH through
        // PULLEY still get 2, 3 and 4.
        try {
            equipmentOrdinals[Equipment.FREE_SHIN_GUARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            equipmentOrdinals[Equipment.MACHINE_SMITH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            equipmentOrdinals[Equipment.DUMBBELL_BARBELL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            equipmentOrdinals[Equipment.PULLEY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galdeVik$pedro$gymWorkoutPlan$commonModel$freestyleWorkout$Equipment = equipmentOrdinals;
        // A separate array from the one in HeaderWorkoutOrdinals. The first three constants get
        // the same 1 to 3, and this one adds EQUIPMENT_WORKOUT as 4 and WARM_UP_COOL_DOWN as 5.
        int[] headerOrdinals = new int[HeaderWorkout.values().length];
        try {
            headerOrdinals[HeaderWorkout.GOAL_WORKOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            headerOrdinals[HeaderWorkout.DURATION_WORKOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            headerOrdinals[HeaderWorkout.LEVEL_WORKOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            headerOrdinals[HeaderWorkout.EQUIPMENT_WORKOUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            headerOrdinals[HeaderWorkout.WARM_UP_COOL_DOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galdeVik$pedro$gymWorkoutPlan$commonModel$freestyleWorkout$HeaderWorkout = headerOrdinals;
        // Eleven MuscleFocusTag constants map to 1 through 11. LEG_LAT (2) and LEG (6) are
        // distinct constants with distinct numbers.
        int[] muscleOrdinals = new int[MuscleFocusTag.values().length];
        try {
            muscleOrdinals[MuscleFocusTag.ABDOMEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            muscleOrdinals[MuscleFocusTag.LEG_LAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            muscleOrdinals[MuscleFocusTag.BICEPS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            muscleOrdinals[MuscleFocusTag.CALVES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            muscleOrdinals[MuscleFocusTag.CHEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            muscleOrdinals[MuscleFocusTag.LEG.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            muscleOrdinals[MuscleFocusTag.SHOULDERS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            muscleOrdinals[MuscleFocusTag.TRICEPS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            muscleOrdinals[MuscleFocusTag.FOREARM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            muscleOrdinals[MuscleFocusTag.GLUTEOS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            muscleOrdinals[MuscleFocusTag.BACK.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galdeVik$pedro$gymWorkoutPlan$commonModel$freestyleWorkout$MuscleFocusTag = muscleOrdinals;
        // WARMUP, EXERCISE and COOL_DOWN map to 1, 2 and 3 in listing order; any other
        // ExerciseGroup constant reads 0.
        int[] groupOrdinals = new int[ExerciseGroup.values().length];
        try {
            groupOrdinals[ExerciseGroup.WARMUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            groupOrdinals[ExerciseGroup.EXERCISE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            groupOrdinals[ExerciseGroup.COOL_DOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galdeVik$pedro$gymWorkoutPlan$commonModel$freestyleWorkout$ExerciseGroup = groupOrdinals;
        // The three DurationWorkout values are case positions, not minutes, so SIXTY_MINUTES reads
        // 3, not 60.
        int[] durationOrdinals = new int[DurationWorkout.values().length];
        try {
            durationOrdinals[DurationWorkout.THIRTY_MINUTES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            durationOrdinals[DurationWorkout.FORTY_FIVE_MINUTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            durationOrdinals[DurationWorkout.SIXTY_MINUTES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galdeVik$pedro$gymWorkoutPlan$commonModel$freestyleWorkout$DurationWorkout = durationOrdinals;
    }
}
