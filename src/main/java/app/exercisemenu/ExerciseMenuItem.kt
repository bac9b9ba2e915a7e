package app.exercisemenu

/** An entry of the running workout's exercise menu, handed to the menu listener with its id. */
class ExerciseMenuItem
