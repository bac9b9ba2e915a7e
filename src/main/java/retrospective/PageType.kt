package retrospective

/** The pages of the yearly retrospective, in the order the view model adds them. */
enum class PageType {
    INTRODUCTION,
    WORKOUT_REGISTERED,
    BURNED_CALORIES,
    DIFF_EXERCISES,
    FAVORITE_EXERCISE,
    MUSCLE_TRAINNED,
    RESUME,
}
