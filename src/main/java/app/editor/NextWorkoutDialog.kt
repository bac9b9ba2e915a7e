package app.editor

/** The change-routine dialog, under the name the next-workout action uses for it. */
typealias NextWorkoutDialog = ChangeRoutineFragment
