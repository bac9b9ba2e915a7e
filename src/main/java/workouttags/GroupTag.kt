package workouttags

/**
 * Muscle group the generator picks exercises from (ExerciseGenerator.toGroupTag).
 */
enum class GroupTag {
    GROUP_CHEST,
    GROUP_BACK,
    GROUP_LOWER_BACK,
    GROUP_TRAPS,
    GROUP_SHOULDERS,
    GROUP_BICEPS,
    GROUP_TRICEPS,
    GROUP_FOREARMS,
    GROUP_ABS,
    GROUP_LEG,
    GROUP_LEG_LAT,
    GROUP_GLUTEOS,
    GROUP_CALVES
}
