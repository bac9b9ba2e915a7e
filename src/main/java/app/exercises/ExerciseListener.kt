package app.exercises

/** Receives the choice made in an exercise's menu: the menu id and the item chosen. */
interface ExerciseListener {
    fun onExerciseMenuAction(menuId: Int, data: Any)
}
