package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import dialogbuilder.AlertDialogBuilder

/** An alert dialog builder in the default theme; a layout set in params (with no view) becomes the dialog's content. */
class DialogBuilder(context: Context) : AlertDialogBuilder(context, 0) {
    override fun create(): AlertDialog {
        if (params.view == null && params.viewLayoutResId != 0) setView(params.viewLayoutResId)
        return super.create()
    }
}
