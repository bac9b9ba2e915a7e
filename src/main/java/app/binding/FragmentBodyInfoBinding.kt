package app.binding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class FragmentBodyInfoBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var cancelButton: View
    lateinit var secondTextView: View
    lateinit var progressBar: View
    lateinit var confirmButton: MaterialTextView

    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    init {
        (views.getOrNull(1) as? View)?.let { cancelButton = it }
        (views.getOrNull(2) as? View)?.let { secondTextView = it }
        // The second text is the dialog's confirm button (LoadingDialogFragment's type 1).
        (views.getOrNull(2) as? MaterialTextView)?.let { confirmButton = it }
        (views.getOrNull(3) as? View)?.let { progressBar = it }
    }

    override fun getRoot(): View = views.first { it is View } as View
}
