package dialog

import android.content.DialogInterface
import app.analytics.WrapperHandler
import com.google.android.material.textfield.TextInputEditText

/** The input dialog's positive button: hands the entered text to the dialog's callback. */
class ControlClickListener(
    private val fragment: InputDialogFragment,
    private val binding: WrapperHandler,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.callback?.invoke((binding.secondary as TextInputEditText).text.toString())
    }
}
