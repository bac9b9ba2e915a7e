package actions

/**
 * Dismiss callback of the note sheet for the screens that have nothing to do when it closes
 * (kind 23, the edit-exercise sheet's note step).
 */
class NoteDialogAction(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
