package exercisehistory

import app.exercise.listeners.SwitchedFunction0

/**
 * The confirm action of ExerciseHistoryFragment's delete dialog; kind 4 (the only one its menu
 * handler passes) deletes the shown entry, as SwitchedFunction0 kind 3 does.
 */
class HistoryActions(val fragment: ExerciseHistoryFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = SwitchedFunction0(fragment, 3)()
}
