package dialogbuilder

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialog.DialogParams

/**
 * Material alert dialog builder whose params the callers may also fill; a title or message left
 * in params is applied when the dialog is created.
 */
open class AlertDialogBuilder(context: Context, themeResId: Int) : MaterialAlertDialogBuilder(context, themeResId) {
    @JvmField
    val params = DialogParams(getContext())

    override fun create(): AlertDialog {
        params.title?.let { setTitle(it) }
        params.message?.let { setMessage(it) }
        return super.create()
    }
}
