package app.equipment

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.H_2

/**
 * A picker over two lists of items. Its confirm (ActionDispatcher kind 1) reports the items chosen
 * in both lists to onItemsSelected, or posts an error to the view model's state when none is.
 */
class ItemSelectionDialog : DialogFragment() {
    /** A list of the dialog whose chosen items can be read. */
    interface SelectableList {
        fun selectedItems(): List<Any?>
    }

    /** The dialog's state: a SelectionError or SelectionConfirmed. */
    class SelectionModel {
        val state = H_2<Any>()
    }

    lateinit var firstList: SelectableList
    lateinit var secondList: SelectableList
    val viewModel = SelectionModel()
    var onItemsSelected: ((List<Any?>) -> Unit)? = null
}
