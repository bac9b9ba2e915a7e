// Stand-in for Compose's renamed accessibility semantics checker, reached only by kind 2 of app.task.TaskRunnable:
// after its owner view lays out, the semantics are checked for changes once.
package app.task

class ExerciseDetailAction(@JvmField val view: Owner) {
    /** The view whose layout the check waits for. */
    interface Owner {
        fun measureAndLayout(sendPointerUpdate: Boolean)
        fun checkForSemanticsChanges()
    }

    @JvmField var checkingForSemanticsChanges = false

    fun checkForSemanticsChanges() = view.checkForSemanticsChanges()
}
