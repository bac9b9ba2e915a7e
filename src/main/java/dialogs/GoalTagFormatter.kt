package dialogs

/** The text-input dialog (title, text, editTextHint and event arguments) under the name the workout UI helpers use. */
typealias GoalTagFormatter = dialog.InputDialogFragment
