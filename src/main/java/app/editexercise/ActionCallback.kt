/*
 * Runs one of several actions for the historic exercise dialog, chosen by the integer kind fixed
 * at construction. Kind 0 clears series and field focus, 1 hides the keyboard, 2 opens the note
 * editor, and 3 and 4 launch save or delete coroutines in the view model's scope. Any other kind,
 * negatives included, clears the note, empties panelA and hides the progress view.
 */
package app.editexercise

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.actions.DependencyFactory
import app.workout3.FocusedFieldType
import kotlinx.coroutines.launch

internal class ActionCallback(private val dialog: EditExerciseHistoricDialog, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = dialog.viewModel
                // Focus is reset when either a series or a field is focused; when neither is, no
                // new state is assigned.
                if (vm.seriesState.value?.focusedSeriesId != null) {
                    vm.seriesState.value = vm.seriesStateLive.value?.copy(
                        focusedSeriesId = null,
                        focusedFieldType = FocusedFieldType.NONE
                    )
                } else if (vm.seriesState.value?.focusedFieldType != FocusedFieldType.NONE) {
                    vm.seriesState.value = vm.seriesStateLive.value?.copy(
                        focusedSeriesId = null,
                        focusedFieldType = FocusedFieldType.NONE
                    )
                }
            }

            1 -> dialog.hideKeyboard()
            2 -> dialog.showEditNoteDialog(DependencyFactory(22))
            3 -> {
                val vm = dialog.viewModel
                vm.viewModelScope.launch { vm.saveFinishedExerciseCoroutine() }
            }

            4 -> {
                val vm = dialog.viewModel
                vm.viewModelScope.launch { vm.deleteFinishedExerciseCoroutine() }
                // Dismissing right after launch does not stop the delete, because viewModelScope
                // belongs to the view model, not to the dialog.
                dialog.dismiss()
            }
            else -> {
                val vm = dialog.viewModel
                dialog.finishedExercise.tag_app_exercise
                vm.setNote("")
                dialog.binding.panelA.text = ""
                dialog.binding.progressView.visibility = View.GONE
            }
        }
    }
}
