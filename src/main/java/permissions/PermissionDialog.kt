package permissions

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

/**
 * Explains why a permission is needed after it was refused: shows message with an allow button
 * (allowClickListener) and a cancel button.
 */
class PermissionDialog(val context: Context, val fragmentManager: FragmentManager) {

    var message: String = ""
    var allowClickListener: DialogInterface.OnClickListener? = null

    fun show() {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, allowClickListener)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The name the permission-result callback shows it under. */
    fun i() = show()
}
