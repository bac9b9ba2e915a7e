package dialog

import android.view.View
import android.widget.AdapterView

/**
 * A tap on a row of an alert dialog's list: the builder's click listener gets the row; a plain
 * (not single-choice) list then closes the dialog.
 */
class ItemClickListener(
    private val params: DialogParams,
    private val controller: AlertDialogImpl.Controller
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        params.onClickListener?.onClick(controller.dialog, position)
        if (!params.isSingleChoice) controller.dismiss()
    }
}
