package app.exercise2

/** Navigation events of the series editor: Exit leaves the screen when its exercise can't be loaded. */
sealed class SeriesNavigationEvent : ExerciseAction() {
    object Exit : SeriesNavigationEvent()
}
