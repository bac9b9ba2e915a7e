package com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout

/**
 * Muscle focus of a freestyle workout and of the onboarding plan generator, stored by name
 * (valueOf; the onboarding target muscles are BALANCED, CHEST, BACK, ARM, LEGS, ABS, GLUTEOS).
 * The order is fixed: FreestyleWorkoutViewModel2.getMuscleTagsText picks each label by ordinal
 * (CHEST 0, BACK 1, GLUTEOS 6, ABDOMEN 7, BICEPS 8, CALVES 9, SHOULDERS 10, TRICEPS 11,
 * FOREARM 15, LEG_LAT 16, LEG 17).
 */
enum class MuscleFocusTag {
    CHEST,
    BACK,
    BACK_LATS,
    TRAPS,
    LOMBAR,
    CARDIO,
    GLUTEOS,
    ABDOMEN,
    BICEPS,
    CALVES,
    SHOULDERS,
    TRICEPS,
    LEGS,
    ARM,
    BALANCED,
    FOREARM,
    LEG_LAT,
    LEG,
    ABS
}
