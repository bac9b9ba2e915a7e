package app.contentdialog

import android.view.View
import androidx.fragment.app.DialogFragment

/** A dialog that builds its own content view and can show a kept content state on it again. */
abstract class ContentDialogFragment : DialogFragment() {
    var contentState: Any? = null

    abstract fun buildContentView(isLandscape: Boolean): View

    abstract fun showContentState(state: Any)

    abstract fun onButtonClick()
}
