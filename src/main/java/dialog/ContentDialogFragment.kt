package dialog

import androidx.fragment.app.DialogFragment

/** A dialog whose content is loaded once it is shown (the hub a_2 posts loadContent). */
abstract class ContentDialogFragment : DialogFragment() {
    abstract fun loadContent()
}
