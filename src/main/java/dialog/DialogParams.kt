/*
 * Plain holder of public mutable fields: builder code writes them, and AlertDialogBuilder,
 * DialogBuilder and ItemClickListener read them when the dialog is created or a list row is
 * tapped.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ListAdapter

/**
 * What an alert dialog is built from: its themed context and the parts set on its builder, read
 * when the dialog is created.
 */
class DialogParams(@JvmField val context: Context) {
    @JvmField
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Read by AlertDialogBuilder.create, and null leaves the builder's own title as it was.
     */
    @JvmField
    var title: CharSequence? = null
    @JvmField
    var customTitleView: View? = null
    @JvmField
    var icon: Drawable? = null
    @JvmField
    var message: CharSequence? = null
    @JvmField
    var positiveButtonText: CharSequence? = null
    @JvmField
    var positiveButtonListener: DialogInterface.OnClickListener? = null
    @JvmField
    var negativeButtonText: CharSequence? = null
    @JvmField
    var negativeButtonListener: DialogInterface.OnClickListener? = null
    /**
     * Takes precedence, because DialogBuilder inflates viewLayoutResId only while this is null.
     */
    @JvmField
    var view: View? = null
    /**
     * 0 means no layout, and a nonzero id is set as the dialog's view at create time.
     */
    @JvmField
    var viewLayoutResId: Int = 0
    @JvmField
    var adapter: ListAdapter? = null
    @JvmField
    var checkedItem: Int = -1
    /**
     * While false, ItemClickListener dismisses the dialog after a row tap, and while true the
     * dialog stays open.
     */
    @JvmField
    var isSingleChoice: Boolean = false
    /**
     * Gets the dialog and the tapped row's position as which.
     */
    @JvmField
    var onClickListener: DialogInterface.OnClickListener? = null
    @JvmField
    var onDismissListener: DialogInterface.OnDismissListener? = null
    @JvmField
    var onKeyListener: DialogInterface.OnKeyListener? = null
}
