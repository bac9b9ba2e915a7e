/*
 * Turns one integer kind into one fragment action: posting scroll tasks to list views, calling
 * view-model methods, launching coroutines, toggling views and opening dialogs. Each instance is
 * fixed to one fragment and one kind, so a callback is built by constructing an invoker with the
 * kind wanted. Kinds 8 and 13 open dialogs whose confirm and skip callbacks are further invokers,
 * kinds 10 and 11 for kind 8 and kinds 16 and 17 for kind 13. Kind 13 makes the same three views
 * visible that kinds 6, 16 and 17 hide. Any kind without its own branch, negative or above 17,
 * takes the final fallback branch.
 */
package app.workout.ui2

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.callbacks2.DeferredTaskRunnable
import app.tasks.CoroutineBuilders
import app.ui.actions.DependencyFactory
import app.editexercise.*

internal class FragmentActionInvoker(
    private val fragment: EditWorkoutExerciseFragment,
    private val kind: Int
) : Function0<Unit> {
    // Each call reads the fragment's binding and view model afresh, so a held invoker acts on
    // whatever the fragment holds at call time.
    override fun invoke() {
        when (kind) {
            0 -> {
                val binding = fragment.binding
                val scrollViewHistory = binding.list
                // The scroll is posted instead of run at once, so it runs later on the UI thread.
                scrollViewHistory.post(ScrollTask(fragment, 0))
            }
            1 -> fragment.viewModel.refreshSeries()
            2 -> fragment.hideKeyboard()
            3 -> {
                // Launched in viewModelScope, so the coroutine is tied to the view model's
                // lifetime rather than to the fragment's views.
                CoroutineBuilders.launch(fragment.viewModel.viewModelScope, null, null, StateResetCoroutine(fragment, null), 3)
            }
            4 -> fragment.viewModel.setActive(true)
            5 -> fragment.showEditNoteDialog(DependencyFactory(26))
            6 -> {
                val binding = fragment.binding
                val cardView = binding.cardView
                // Kind 17 hides the same three views, cardView, searchCard and viewAreaTooltip,
                // with the same calls.
                cardView.setVisibility(View.GONE)
                val checkBox = binding.searchCard
                checkBox.setVisibility(View.GONE)
                val viewAreaTooltip = binding.viewAreaTooltip
                viewAreaTooltip.setVisibility(View.GONE)
            }
            7 -> {
                CoroutineBuilders.launch(fragment.viewModel.viewModelScope, null, null, StateLoadCoroutine(fragment, null), 3)
            }
            8 -> {
                val binding = fragment.binding
                val cardViewTimeMetric = binding.cardViewTimeMetric
                val resources = fragment.getResources()
                val displayMetrics = resources.getDisplayMetrics()
                // 8dp in pixels
                val rightMargin = (displayMetrics.density * 8).toInt()
                // The cast throws if the card's layout params are not MarginLayoutParams.
                val marginLayoutParams = cardViewTimeMetric.getLayoutParams() as ViewGroup.MarginLayoutParams
                marginLayoutParams.leftMargin = 0
                marginLayoutParams.rightMargin = rightMargin
                // Setting the params again makes the view apply the changed margins.
                cardViewTimeMetric.setLayoutParams(marginLayoutParams)

                // Confirming the dialog posts a scroll through kind 10, and skipping it launches a
                // coroutine through kind 11.
                val onConfirm = FragmentActionInvoker(fragment, 10)
                val onSkip = FragmentActionInvoker(fragment, 11)
                val requireContext = fragment.requireContext()
                val title = fragment.getString(2132020017)
                val message = fragment.getString(2132020025)
                val buttonText = fragment.getString(2132020015)
                fragment.showDialog(requireContext, cardViewTimeMetric, title, message, buttonText, onConfirm, onSkip)
            }
            9 -> {
                CoroutineBuilders.launch(fragment.viewModel.viewModelScope, null, null, StateRefreshCoroutine(fragment, null), 3)
            }
            10 -> {
                val binding = fragment.binding
                val scrollRowContainer = binding.scrollRow
                scrollRowContainer.post(ScrollTask(fragment, 1))
            }
            11 -> {
                CoroutineBuilders.launch(fragment.viewModel.viewModelScope, null, null, StateUpdateCoroutine(fragment, null), 3)
            }
            12 -> {
                val viewModel = fragment.viewModel
                fragment.tags.tag_app_exercise
                // Clears the note in the view model and the text field alike, so the stored note
                // and the visible field agree, then hides card3.
                viewModel.setNote("")
                val binding = fragment.binding
                val noteInput = binding.noteInput
                noteInput.setText("")
                val card3 = binding.card3
                card3.setVisibility(View.GONE)
            }
            13 -> {
                val binding = fragment.binding
                // Makes visible the three views that the kind 16 and kind 17 callbacks hide again
                // once the dialog closes.
                binding.cardView.setVisibility(View.VISIBLE)
                binding.searchCard.setVisibility(View.VISIBLE)
                binding.viewAreaTooltip.setVisibility(View.VISIBLE)
                val hintWithIcon = fragment.createHintWithIcon()
                val requireContext = fragment.requireContext()
                val viewAreaTooltip = binding.viewAreaTooltip
                val title = fragment.getString(2132020021)
                val buttonText = fragment.getString(2132020015)
                // Confirming runs kind 16, which hides the views and posts a deferred task on the
                // scroll view, while skipping runs kind 17, which only hides them.
                val onConfirm = FragmentActionInvoker(fragment, 16)
                val onSkip = FragmentActionInvoker(fragment, 17)
                fragment.showDialog(requireContext, viewAreaTooltip, title, hintWithIcon, buttonText, onConfirm, onSkip)
            }
            14 -> {
                val binding = fragment.binding
                val scrollRowContainer = binding.scrollRow
                // Posts two ScrollTasks, kind 3 on the scroll row and kind 4 on the list.
                scrollRowContainer.post(ScrollTask(fragment, 3))
                val scrollViewHistory = binding.list
                scrollViewHistory.post(ScrollTask(fragment, 4))
            }
            15 -> {
                // Launches the sync coroutine and also posts a scroll on the scroll row.
                CoroutineBuilders.launch(fragment.viewModel.viewModelScope, null, null, StateSyncCoroutine(fragment, null), 3)
                val binding = fragment.binding
                binding.scrollRow.post(ScrollTask(fragment, 5))
            }
            16 -> {
                val binding = fragment.binding
                binding.cardView.setVisibility(View.GONE)
                binding.searchCard.setVisibility(View.GONE)
                binding.viewAreaTooltip.setVisibility(View.GONE)
                val constraintAddSeries = binding.constraintAddSeries
                binding.scroll.post(DeferredTaskRunnable(8, constraintAddSeries, fragment))
            }
            17 -> {
                val binding = fragment.binding
                val cardView = binding.cardView
                cardView.setVisibility(View.GONE)
                val checkBox = binding.searchCard
                checkBox.setVisibility(View.GONE)
                val viewAreaTooltip = binding.viewAreaTooltip
                viewAreaTooltip.setVisibility(View.GONE)
            }
            else -> {
                // Starts the same reset coroutine as kind 3 and, unlike kind 3, also posts a
                // scroll on the scroll view.
                CoroutineBuilders.launch(fragment.viewModel.viewModelScope, null, null, StateResetCoroutine(fragment, null), 3)
                val binding = fragment.binding
                binding.scroll.post(ScrollTask(fragment, 6))
            }
        }
    }
}
