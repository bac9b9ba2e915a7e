package clicks

import android.content.DialogInterface
import app.holder.MultiHolder

/** The saved-image dialog's positive button (kind 0): shares the picture the holder kept. */
class HolderClickListener(@JvmField val holder: MultiHolder, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = holder.shareBitmap()
}

/** A dialog button that only closes the dialog. */
class SimpleClickListener(@JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
