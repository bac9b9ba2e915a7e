/*
 * Callbacks for the edit exercise dialog, each action one small step: clearing focus, hiding the
 * keyboard, toggling the tooltip cards, opening or clearing the note, or launching suspend calls
 * in the view model's scope. Several actions open a popup whose two buttons are further StepAction
 * instances, and others post ScrollTask runnables, so the two classes pass control back and forth
 * by number. For example, 9 shows a popup on the time metric card; its positive button, 11, posts
 * ScrollTask 1, which leads to the note card popup with buttons 14 and 15.
 */
package app.editexercise

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import actions.NoteDialogAction
import app.callbacks2.DeferredTaskRunnable
import kotlinx.coroutines.launch

// Tooltip and view actions of the dialog, chosen by [action].
class StepAction(val fragment: app.editexercise.EditWorkoutExerciseDialog, val action: Int) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                fragment.viewModel.clearFocusedField()
            }
            1 -> {
                fragment.hideKeyboardAndClearFocus()
            }
            2 -> {
                // Launching in viewModelScope ties the call to the view model's lifetime, so it is
                // cancelled when that scope is cleared.
                fragment.viewModel.viewModelScope.launch(block = DismissLoad(fragment))
            }
            3 -> {
                // The three tooltip views are made visible before the popup anchors to
                // viewAreaTooltip; steps 4, 5 and 7 hide the same three again.
                fragment.binding.cardView.visibility = View.VISIBLE
                fragment.binding.searchCard.visibility = View.VISIBLE
                fragment.binding.viewAreaTooltip.visibility = View.VISIBLE

                // The message comes from buildTitleWithIcon instead of a string resource, unlike
                // the titles.
                val description = fragment.buildTitleWithIcon()

                fragment.showActionPopup(
                    context = fragment.requireContext(),
                    anchorView = fragment.binding.viewAreaTooltip,
                    title = fragment.getString(2132020021),
                    message = description,
                    positiveText = fragment.getString(2132020015),
                    onPositive = StepAction(fragment, 4),
                    onNegative = StepAction(fragment, 5)
                )
            }
            4 -> {
                fragment.binding.cardView.visibility = View.GONE
                fragment.binding.searchCard.visibility = View.GONE
                fragment.binding.viewAreaTooltip.visibility = View.GONE
                val v = fragment.binding.constraintAddSeries
                // After hiding the cards, DeferredTaskRunnable mode 3 is posted with the
                // add-series layout, so it runs after this callback returns.
                fragment.binding.scroll.post(DeferredTaskRunnable(3, v, fragment))
            }
            5 -> {
                fragment.binding.cardView.visibility = View.GONE
                fragment.binding.searchCard.visibility = View.GONE
                fragment.binding.viewAreaTooltip.visibility = View.GONE
            }
            6 -> {
                // InitialLoad runs in the view model's scope, while the scroll to the top is
                // posted and runs after this call returns.
                fragment.viewModel.viewModelScope.launch { fragment.InitialLoad() }
                fragment.binding.scroll.post(ScrollTask(fragment, 0))
            }
            7 -> {
                fragment.binding.cardView.visibility = View.GONE
                fragment.binding.searchCard.visibility = View.GONE
                fragment.binding.viewAreaTooltip.visibility = View.GONE
            }
            8 -> {
                fragment.showEditNoteDialog(NoteDialogAction(23))
            }
            9 -> {
                val anchorView = fragment.binding.cardViewTimeMetric
                // Converts 8 dp to pixels: at density 2.75 this is 22 px, at 1.5 it is 12 px, and
                // toInt drops any fraction.
                val marginPx = (8 * fragment.resources.displayMetrics.density).toInt()
                val initStart = StepAction(fragment, 11)
                val fabListener = StepAction(fragment, 12)
                val cont = fragment.getString(2132020017)
                val desc = fragment.getString(2132020025)
                val dismiss = fragment.getString(2132020015)
                // The cast assumes margin layout params; reassigning them makes the card request a
                // layout with its new right margin before the popup anchors.
                val lp = anchorView.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = 0
                lp.rightMargin = marginPx
                anchorView.layoutParams = lp

                fragment.showActionPopup(
                    context = fragment.requireContext(),
                    anchorView = anchorView,
                    title = cont,
                    message = desc,
                    positiveText = dismiss,
                    onPositive = initStart,
                    onNegative = fabListener
                )
            }
            10 -> {
                fragment.viewModel.viewModelScope.launch(block = LaunchLoad(fragment))
            }
            11 -> {
                // Positive button of the time metric popup: ScrollTask 1 scrolls to the note card
                // and chains to its popup.
                fragment.binding.horizontalScrollView.post(ScrollTask(fragment, 1))
            }
            12 -> {
                fragment.viewModel.viewModelScope.launch { fragment.PollState() }
            }
            13 -> {
                val viewModel = fragment.viewModel
                // The note is cleared: the reverse of ExerciseEditCallback mode 4.
                fragment.exercise.tag_app_exercise
                // The stored note, the text field and the note card are cleared together.
                viewModel.updateNote("")
                fragment.binding.noteText.setText("")
                fragment.binding.card3.visibility = View.GONE
            }
            14 -> {
                // Both runnables are queued in this order: the row scrolls back first, then step 4
                // anchors a popup to the first series row.
                fragment.binding.horizontalScrollView.post(ScrollTask(fragment, 3))
                fragment.binding.list.post(ScrollTask(fragment, 4))
            }
            15 -> {
                fragment.viewModel.viewModelScope.launch { fragment.FetchState() }
                // FetchState runs in the view model's scope while the horizontal row is scrolled
                // back to the start.
                fragment.binding.horizontalScrollView.post(ScrollTask(fragment, 5))
            }
            16 -> {
                // ScrollTask 6 falls into its else branch and anchors the next popup inside the
                // first row.
                fragment.binding.list.post(ScrollTask(fragment, 6))
            }
            17 -> {
                fragment.viewModel.viewModelScope.launch { fragment.ResumeLoad() }
            }
            else -> {
                // Any action above 17 lands here and calls persistState with true.
                fragment.viewModel.persistState(true)
            }
        }
    }

}

/** Coroutine body of step 2: the series tooltip was dismissed, so it is not offered again. */
fun DismissLoad(fragment: EditWorkoutExerciseDialog): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { fragment.viewModel.dismissDeleteSeriesTutorial() }

/** Coroutine body of step 10: the exercise info tooltip was dismissed, so it is not offered again. */
fun LaunchLoad(fragment: EditWorkoutExerciseDialog): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { fragment.viewModel.dismissExerciseInfoTutorial() }
