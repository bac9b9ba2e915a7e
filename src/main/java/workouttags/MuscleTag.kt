package workouttags

/**
 * Muscle region an exercise works, used by the generator to vary a group's exercises.
 */
enum class MuscleTag {
    CHEST_UPPER,
    CHEST_MIDDLE,
    CHEST_LOWER,
    CHEST_COMPLEMENTARY,
    BACK_PUXADA,
    BACK_REMADA,
    BACK_HIGH_LOAD,
    LOWER_BACK,
    SHOULDER_UP,
    SHOULDER_LAT,
    BICEPS_HIGH_LOAD,
    BICEPS_UNILATERAL,
    BICEPS_FOREARM,
    TRICEPS_HIGH_LOAD,
    TRICEPS_UNILATERAL,
    TRICEPS_COMPLEMENTARY,
    ABS_UPPER,
    ABS_LOWER,
    ABS_OBLIQUE,
    LEG_QUADRICEPS,
    LEG_POSTERIOR,
    LEG_ADUTOR,
    LEG_ABDUTOR
}
