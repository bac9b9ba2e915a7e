package dialogs

import android.content.DialogInterface

/** The negative button of ContentBinding.showDialog (kind 6): it closes the dialog. */
class NegativeButtonListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
