package dialogs

import android.content.DialogInterface

/** The positive button of ContentBinding.showDialog (kind 6): it closes the dialog. */
class PositiveButtonListener(val target: Any?, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
