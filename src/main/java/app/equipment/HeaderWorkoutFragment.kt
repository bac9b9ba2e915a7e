/*
 * Shows a Hilt-injected bottom sheet that lists the entries for one HeaderWorkout using a
 * fragment-scoped FreestyleWorkoutViewModel. headerWorkout must be assigned before the view is
 * created, because onViewCreated wires the list and buttons, registers its observers and then
 * posts LoadListAction(headerWorkout) to the view model's events. The same events LiveData also
 * carries the close signal: an EmptyWorkoutState value dismisses the sheet. Item taps are
 * forwarded unchanged to callback.
 */
package app.equipment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.workout5.WorkoutAssistantFlow
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.HeaderWorkout
import dagger.hilt.android.AndroidEntryPoint
import picker.WidgetPickerBinding
import app.freestyle2.EmptyWorkoutState
import app.freestyle2.FreestyleWorkoutViewModel
import app.freestyle2.LoadListAction

@AndroidEntryPoint
class HeaderWorkoutFragment : BottomSheetDialogFragment() {
    val viewModel by viewModels<FreestyleWorkoutViewModel>()
    private var binding: WidgetPickerBinding? = null
    /**
     * Created lazily on first use in onViewCreated. It starts with an empty list until uiState
     * delivers one. Clicks do nothing while callback is null.
     */
    private val adapter by lazy { WorkoutAssistantFlow(assistantItemModels = emptyList()) { item -> callback?.invoke(item) } }
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException when onViewCreated
     * posts LoadListAction.
     */
    lateinit var headerWorkout: HeaderWorkout
    var screenTitle =""
    var callback : ((Any?) -> Unit)?=null

    /** The view models of the DI graph (FreestyleWorkoutViewModel), as for the other injected fragments. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.ThemeOverlay_App_BottomSheetDialog
        )
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.dialog_header_workout, container, false)
        // missingId tracks the next ID to be checked, so the exception names the first absent
        // view. This layout needs no label view.
        var missingId = R.id.appBarLayout
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) != null) {
            missingId = R.id.ctaButton
            val primaryIcons = ViewBindings.findChildViewById<CompCtaButtonDefault>(view, R.id.ctaButton)
            if (primaryIcons != null) {
                missingId = R.id.recyclerView
                val secondaryIcons = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (secondaryIcons != null) {
                    missingId = R.id.toolbar
                    val footer = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                    if (footer != null) {
                        // Throws ClassCastException if the root of dialog_header_workout is not a
                        // ConstraintLayout.
                        val root = view as ConstraintLayout
                        binding = WidgetPickerBinding(root, primaryIcons, secondaryIcons, footer, 1)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree when the view is destroyed. onViewCreated relies on onCreateView
        // having set binding beforehand.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.footer -> {
                // Closes the sheet indirectly: the events observer registered in onViewCreated
                // turns EmptyWorkoutState into dismiss().
                viewModel.events.value = EmptyWorkoutState.instance
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            (secondaryIcons as RecyclerView).adapter = adapter
            (primaryIcons as CompCtaButtonDefault).setOnCompCtaClickListener {
                dismiss()
            }
            (footer as MaterialToolbar).setNavigationOnClickListener {
                dismiss()
            }
        }
        // A null list passed to submitList clears the adapter.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state)
        }
        // Only EmptyWorkoutState closes the sheet. Other events, such as the LoadListAction posted
        // below, reach this observer and are ignored.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event == EmptyWorkoutState.instance) dismiss()
        }
        // Posted after the observers are registered. The event goes through the same LiveData that
        // signals dismissal.
        viewModel.events.value = LoadListAction(headerWorkout)
    }
}
