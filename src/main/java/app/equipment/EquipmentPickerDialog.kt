/*
 * Shows a bottom sheet listing equipment from the activity-scoped WorkoutListViewModel and reports
 * the outcome through selectionCallback when it closes. The views are bound by hand in
 * onCreateView. onViewCreated optionally seeds the view model's uiState and then wires the list,
 * buttons and observers. Item taps go to viewModel.itemClicked. The confirm button sets
 * selectionMode before dismissing, so onDismiss can tell a confirmed pick from any other way of
 * closing. Any other close resets uiState to the repository's default equipment.
 */
package app.equipment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.EquipmentModel
import dranenia.ExploreAdapter
import app.binding3.WorkoutSummaryHolder
import workout.freestyle.ui.StateCheckBoxLiveData
import app.freestyle2.WorkoutListViewModel
import pickerstate.ConfirmButtonState

class EquipmentPickerDialog : BottomSheetDialogFragment() {
    val viewModel by activityViewModels<WorkoutListViewModel>()
    private var binding: WorkoutSummaryHolder? = null
    lateinit var adapter : ExploreAdapter
    /**
     * Only the value "equipments" makes onViewCreated seed uiState from equipmentList.
     */
    var screen = ""
    var equipmentList = ArrayList<EquipmentModel>()
    /**
     * Receives the list to use and whether the user confirmed. When the user did not confirm, the
     * list is always the repository default.
     */
    var selectionCallback : ((List<EquipmentModel?>?, Boolean) -> Unit)? = null
    /**
     * Stays false unless the confirm button was pressed. onDismiss reads it to choose between
     * keeping the picked list and resetting to the default.
     */
    var selectionMode = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.ThemeOverlay_App_BottomSheetDialog
        )
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.dialog_equipment_picker, container, false)
        // missingId always holds the ID about to be checked, so the exception names the first view
        // not found. For example, if appBarLayout exists but primaryIcons does not, the message
        // names primaryIcons. The app bar is only checked for presence, not kept.
        var missingId = R.id.appBarLayout
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) != null) {
            missingId = R.id.primaryIcons
            val primaryIcons = ViewBindings.findChildViewById<CompCtaButtonDefault>(view, R.id.primaryIcons)
            if (primaryIcons != null) {
                missingId = R.id.secondaryIcons
                val secondaryIcons = ViewBindings.findChildViewById<RecyclerView>(view, R.id.secondaryIcons)
                if (secondaryIcons != null) {
                    missingId = R.id.label
                    val label = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.label)
                    if (label != null) {
                        missingId = R.id.toolbar
                        val footer = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                        if (footer != null) {
                            // Throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            val root = view as ConstraintLayout
                            binding = WorkoutSummaryHolder(root, primaryIcons, secondaryIcons, label, footer)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fora do modo de seleção, restaurar a lista padrão de equipamentos
        if (!selectionMode) {
            // The let only runs when uiState already has a value. A null state stays null rather
            // than becoming the default list.
            val defaultModel = viewModel.uiState.value?.let {
                StateCheckBoxLiveData(equipmentList = viewModel.repository.getDefaultEquipment())
            }
            viewModel.uiState.value = defaultModel
        }

        selectionCallback?.invoke(
            if (selectionMode) {
                // On a confirmed pick, the current ticked list is passed on, falling back to the
                // default only when uiState holds nothing.
                viewModel.uiState.value?.equipmentList ?: viewModel.repository.getDefaultEquipment()
            } else {
                viewModel.repository.getDefaultEquipment()
            },
            selectionMode
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Dismissing here still goes through onDismiss, so selectionMode decides the result as
            // usual.
            R.id.footer -> {
                dismiss()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inicializar o ViewModel com os equipamentos recebidos
        if (screen == "equipments") {
            // As in onDismiss, the seed is only applied when uiState is already non-null. It is
            // set before observing, so the first value delivered to the observer is the seeded
            // list.
            val defaultModel = viewModel.uiState.value?.let {
                StateCheckBoxLiveData(equipmentList = equipmentList)
            }
            viewModel.uiState.value = defaultModel
        }

        // The adapter is created here, after the view exists, and never earlier.
        adapter = ExploreAdapter(::itemClicked)
        binding!!.apply {
            (secondaryIcons as RecyclerView).adapter = adapter
            (label as View).setOnClickListener {
                dismiss()
            }
            (primaryIcons as CompCtaButtonDefault).setOnCompCtaClickListener {
                // Must be set before dismiss(), because onDismiss reads it synchronously.
                selectionMode = true
                dismiss()
            }
            (footer as MaterialToolbar).setNavigationOnClickListener {
                dismiss()
            }
        }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state?.equipmentList)
            // The confirm button follows the ticks: off while nothing is picked.
            ActionDispatcher(this, 0).v()
        }
        viewModel.buttonState.observe(viewLifecycleOwner) { state ->
            (binding!!.primaryIcons as CompCtaButtonDefault).setStyle(
                if (state == ConfirmButtonState.ENABLED) R.string.comp_cta_button_default_style_primary
                else R.string.comp_cta_button_default_style_disable
            )
        }
        // Any emitted action closes the sheet, whatever its value.
        viewModel.actions.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    private fun itemClicked(equipment: EquipmentModel) {
        viewModel.itemClicked(equipment)
    }
}
