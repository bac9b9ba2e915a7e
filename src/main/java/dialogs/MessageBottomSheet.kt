/*
 * show() packs a title and a message into the fragment's arguments and shows the sheet under a
 * fixed tag. onCreateView reads them back and lays out two text views in a padded vertical column.
 * Keeping the text in arguments lets the fragment manager restore it when the sheet is recreated.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView

/** A bottom sheet that shows a title and a message, such as a billing error. */
class MessageBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws if the sheet was created without arguments, so create it through show().
        val args = requireArguments()
        // This is 24 dp in pixels, so at density 2.0 it becomes 48 px, truncated toward zero.
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(MaterialTextView(context).apply {
                text = args.getString(KEY_TITLE)
                // TextView.setTextSize(float) takes scaled pixels, so this is 18 sp.
                textSize = 18f
            })
            addView(MaterialTextView(context).apply { text = args.getString(KEY_MESSAGE) })
        }
    }

    companion object {
        /**
         * show() and onCreateView must use the same keys, or the texts come back null.
         */
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, title: String, message: String) {
            val sheet = MessageBottomSheet()
            sheet.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
            }
            sheet.show(fragmentManager, "MessageBottomSheet")
        }
    }
}
