package dialogs

import android.app.Dialog
import android.view.Window

/** The null checks and window lookup the bottom-sheet dialogs make when they are created. */
object DialogHelper {
    /** Returns value, throwing when it is null; name and owner name the checked expression. */
    @JvmStatic
    fun checkDialog(value: Dialog?, name: String, owner: Any?, ownerName: String): Dialog =
        requireNotNull(value) { "$name of $ownerName must not be null" }

    /** The dialog's window (null before the dialog has one). */
    @JvmStatic
    fun windowOf(dialog: Dialog, checked: Dialog): Window? = checked.window ?: dialog.window
}
