/*
 * Shows a bottom sheet whose layout holds an app bar with a toolbar, and both the toolbar's
 * navigation button and the action_unit menu item close it. onCreateView binds the views by hand
 * into AppRatingPrompt. It must run before onViewCreated, which reads binding.
 */
package app.dialogs

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs.ToolbarSheetBinding as AppRatingPrompt

@AndroidEntryPoint
class ToolbarSheetFragment : BottomSheetDialogFragment() {
    private var _binding: AppRatingPrompt? = null
    /**
     * The !! makes any read before onCreateView sets _binding throw NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(R.layout.layout_toolbar_sheet, container, false)

        // missingId follows the lookup in progress, so the exception names the view that was
        // absent: the app bar if the first lookup fails, the toolbar if only the second fails.
        var missingId = R.id.app_bar_layout
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.app_bar_layout)
        if (appBar != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.toolbar)
            if (toolbar != null) {
                _binding = AppRatingPrompt(rootView as ConstraintLayout, toolbar)
                return rootView
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener { dismiss() }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built directly with the app's bottom-sheet theme overlay, and its window,
        // if present, gets the dialog background colour.
        val dialog = BottomSheetDialog(
            requireContext(), R.style.ThemeOverlay_App_BottomSheetDialog
        )

        val window = dialog.window
        window?.setBackgroundDrawableResource(R.color.dialog_background)

        return dialog
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_unit -> {
                dismiss()
            }
        }
        // action_unit dismisses the sheet, yet the result still comes from super.
        return super.onOptionsItemSelected(item)
    }
}
