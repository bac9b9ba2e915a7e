package app.exercise

/** A screen's primary step action (the onboarding steps' continue buttons, a sheet's save). */
interface ExerciseCallbacks {
    fun onPrimaryAction()
}
