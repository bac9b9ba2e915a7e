/*
 * Pairs a root ConstraintLayout with its toolbar for ToolbarSheetFragment, built directly from the
 * two views it is given and returning that root as the binding's root.
 */
package app.dialogs

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar

/** ToolbarSheetFragment's view binding: its root and toolbar. */
class ToolbarSheetBinding(private val root: ConstraintLayout, @JvmField val toolbar: MaterialToolbar) : ViewBinding {
    override fun getRoot(): View = root
}
