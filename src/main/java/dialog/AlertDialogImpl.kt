package dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * The alert dialog the dialog builder (app.path.ExerciseTaskDispatcher, kind 14) creates: an
 * AppCompat AlertDialog whose parts are set through [controller].
 */
open class AlertDialogImpl(context: Context, themeResId: Int) :
    AlertDialog(context, resolveTheme(themeResId, context)) {

    @JvmField
    val controller = Controller(this)

    /** The controller under the name the 3D screen reads it by (dialog.builder.setButton). */
    @JvmField
    val builder = controller

    /**
     * The parts of the dialog as the builder sets them; each one is handed on to the dialog. The
     * title, icon and message views exist only once the dialog is shown, so before that they are
     * null.
     */
    class Controller(@JvmField val dialog: AlertDialogImpl) {
        private val layouts = dialog.context.obtainStyledAttributes(
            null, androidx.appcompat.R.styleable.AlertDialog, androidx.appcompat.R.attr.alertDialogStyle, 0
        )

        @JvmField
        val listLayout = layouts.getResourceId(androidx.appcompat.R.styleable.AlertDialog_listLayout, 0)
        @JvmField
        val listItemLayout = layouts.getResourceId(androidx.appcompat.R.styleable.AlertDialog_listItemLayout, 0)
        @JvmField
        val singleChoiceItemLayout = layouts.getResourceId(androidx.appcompat.R.styleable.AlertDialog_singleChoiceItemLayout, 0)

        init {
            layouts.recycle()
        }

        val titleView: TextView? get() = if (dialog.isShowing) dialog.findViewById(androidx.appcompat.R.id.alertTitle) else null
        val iconView: ImageView? get() = if (dialog.isShowing) dialog.findViewById(android.R.id.icon) else null
        val messageView: TextView? get() = if (dialog.isShowing) dialog.findViewById(android.R.id.message) else null

        var customTitleView: View? = null
            set(value) { field = value; dialog.setCustomTitle(value) }
        var title: CharSequence? = null
            set(value) { field = value; dialog.setTitle(value) }
        var icon: Drawable? = null
            set(value) { field = value; dialog.setIcon(value) }
        var message: CharSequence? = null
            set(value) { field = value; dialog.setMessage(value) }

        var adapter: ListAdapter? = null
        var checkedItem: Int = -1

        /** The list shows adapter (with checkedItem checked) as the dialog's content. */
        var listView: ListView? = null
            set(value) {
                field = value
                if (value != null) {
                    value.adapter = adapter
                    if (checkedItem > -1) {
                        value.setItemChecked(checkedItem, true)
                        value.setSelection(checkedItem)
                    }
                    dialog.setView(value)
                }
            }

        var view: View? = null
            set(value) { field = value; if (value != null) dialog.setView(value) }

        /** A layout id, inflated as the dialog's content when non-zero. */
        var viewLayoutResId: Int = 0
            set(value) {
                field = value
                if (value != 0) dialog.setView(LayoutInflater.from(dialog.context).inflate(value, null))
            }

        var viewSpacingSpecified: Boolean = false

        fun setButton(whichButton: Int, text: CharSequence?, listener: DialogInterface.OnClickListener?) =
            dialog.setButton(whichButton, text, listener)

        fun dismiss() = dialog.dismiss()
    }

    companion object {
        /** A full resource id is kept; otherwise the theme's alertDialogTheme is used. */
        @JvmStatic
        fun resolveTheme(themeResId: Int, context: Context): Int {
            if ((themeResId ushr 24) and 0xff >= 1) return themeResId
            val outValue = TypedValue()
            context.theme.resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true)
            return outValue.resourceId
        }
    }
}
