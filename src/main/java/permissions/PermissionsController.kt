package permissions

import android.content.ContextWrapper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

/**
 * The dialog that explains why the app asks for a permission before the system prompt: title,
 * message and the allow button's text; the allow button runs allowClickListener, which then asks
 * the system.
 */
class PermissionsController(
    val context: ContextWrapper,
    val fragmentManager: FragmentManager,
) {
    var title: String? = null
    var message: String? = null
    var allowButtonText: String? = null
    /** What the allow button runs: a Kotlin or Java Function0. */
    var allowClickListener: Any? = null

    /** Shows the dialog. */
    fun i() {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(allowButtonText ?: context.getString(android.R.string.ok)) { _, _ -> @Suppress("UNCHECKED_CAST") (allowClickListener as? () -> Any?)?.invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Both granted: runs the allow action at once; otherwise explains first (the dialog). */
    fun request(hasCamera: Boolean, hasStorage: Boolean) {
        if (hasCamera && hasStorage) @Suppress("UNCHECKED_CAST") (allowClickListener as? () -> Any?)?.invoke() else i()
    }

    /** Explains again after a denial. */
    fun showRationale() = i()
}
