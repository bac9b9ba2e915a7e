/*
 * Handles a tap on a series row. If the row's card is collapsed, the adapter collapses the
 * previously expanded row with a payload, marks this row expanded, expands it, puts it into edit
 * mode and offers the keyboard. If the card is already open, the job only focuses the name field.
 * It runs as a coroutine body and touches views, so it needs the main thread.
 */
package app.workout.ui4

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.billing2.AppHelpers
import app.binding2.ExerciseEditBinding
import androidx.transition.AutoTransition as AnimationConfigImpl

internal class ExpandSuggestionJob(
    private val adapter: SerieAdapter,
    private val position: Int,
    private val holder: ExerciseEditBinding,
    private val host: SerieViewHolder3,
    private val callback: AnimationConfigImpl,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The click listeners launch the job as a coroutine body (CoroutineBuilders.launch). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()


    fun execute() {
        val series = adapter.series
        val currentItem = series[position]

        val isSuggestionCardExpanded: Boolean = currentItem.isExpanded

        if (!isSuggestionCardExpanded) {
            val context = host.binding.root.context
            if (AppHelpers.getBooleanPreference(context, "SHOW_EXPANDED_IMAGE", false))
                adapter.scrollToPosition(position)

            // This search runs before the current row is marked, so it finds the previously
            // expanded row; only the first match is collapsed.
            val expandedItem = series.find { it.isExpanded }

            if (expandedItem != null) {
                series.getOrNull(series.indexOf(expandedItem))?.isExpanded = false
                adapter.notifySerieChanged(series.indexOf(expandedItem), "PAYLOAD_COLLAPSE")
            }
            series[position].isExpanded = true

            host.expand(series[position], callback, position, holder.nameInput)

            adapter.clickToEdit(position)

            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT is only a request, and the system may decline to show the keyboard.
            inputMethodManager.showSoftInput(holder.nameInput, InputMethodManager.SHOW_IMPLICIT)

        } else {
            holder.nameInput.requestFocus()
        }

    }
}
