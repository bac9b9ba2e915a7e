/*
 * A Runnable posted to run one step of a guided walkthrough or scroll reset on the editor
 * fragment, chosen by `kind`. Kinds 0, 2 and 4 anchor a dialog through showDialog to a view: the
 * first series row's variant area, the note card, or the first row's counter. Each dialog gets two
 * FragmentActionInvoker callbacks. Kind 1 scrolls the horizontal strip to the note card and then
 * posts kind 2. The remaining kinds reset a scroll position.
 */
package app.workout.ui2

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.view.View
import android.view.ViewGroup
import app.workout.ui.SeriesAdapter
import app.workout3.SeriesExerciseModel
import app.editexercise.cardViewNote
import app.editexercise.horizontalScrollView

class ScrollTask(private val fragment: EditWorkoutExerciseFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> fragment.run {
                // The anchor stays null, and no dialog appears, when the adapter is not a
                // SeriesAdapter, it has no items, or the first row has no view.
                val variantHolder = (binding.list.adapter as? SeriesAdapter)?.let { adapter ->
                    if (adapter.itemCount != 0) {
                        binding.list.layoutManager?.findViewByPosition(0)?.findViewById<View>(R.id.root_variant)
                    } else {
                        null
                    }
                }
                if (variantHolder != null) {
                    showDialog(
                        requireContext(),
                        variantHolder,
                        getString(R.string.series_variant_title),
                        getString(R.string.series_variant_content),
                        getString(R.string.dont_remove_series_button),
                        FragmentActionInvoker(this, 13),
                        FragmentActionInvoker(this, 7)
                    )
                }
            }

            1 -> fragment.run {
                val cardViewNote = binding.cardViewNote
                val horizontalScrollView = binding.horizontalScrollView
                horizontalScrollView.smoothScrollTo(cardViewNote.left, 0)
                // The 150 ms wait gives the animated scroll time to move the card before kind 2
                // anchors the dialog to it.
                horizontalScrollView.postDelayed(ScrollTask(this, 2), 150L)
            }

            2 -> fragment.run {
                val cardViewNote = binding.cardViewNote
                val lp = cardViewNote.layoutParams as ViewGroup.MarginLayoutParams
                // Zeroing the side margins and the right padding changes the card's bounds before
                // it becomes the dialog's anchor.
                lp.leftMargin = 0
                lp.rightMargin = 0
                cardViewNote.setPadding(cardViewNote.paddingLeft, cardViewNote.paddingTop, 0, cardViewNote.paddingBottom)
                // Assigning layoutParams back is what asks the view to lay out again with the new
                // margins.
                cardViewNote.layoutParams = lp
                showDialog(
                    requireContext(),
                    cardViewNote,
                    getString(R.string.series_add_title),
                    getString(R.string.add_series_content),
                    getString(R.string.dont_remove_series_button),
                    FragmentActionInvoker(this, 14),
                    FragmentActionInvoker(this, 15)
                )
            }

            // Returns the horizontal strip to its start; kind 5 does the same.
            3 -> fragment.binding.horizontalScrollView.smoothScrollTo(0, 0)

            4 -> fragment.run {
                val targetView = (binding.list.adapter as? SeriesAdapter)?.let { adapter ->
                    if (adapter.itemCount != 0) {
                        binding.list.layoutManager?.findViewByPosition(0)?.let { firstItem ->
                            val item = adapter.currentList.getOrNull(0) as? SeriesExerciseModel
                            // typeSeries 0 targets the repeat counter, and 1 to 4 target the tag
                            // counter; null (the first item is missing or not a
                            // SeriesExerciseModel) or any other value gives -1, so there is no
                            // anchor and no dialog.
                            val repeatsElementId = when (item?.typeSeries) {
                                0 -> R.id.root_repeat_counter
                                1, 2, 3, 4 -> R.id.root_tag_counter
                                else -> -1
                            }
                            if (repeatsElementId != -1) firstItem.findViewById<View>(repeatsElementId) else null
                        }
                    } else {
                        null
                    }
                }
                if (targetView != null) {
                    showDialog(
                        requireContext(),
                        targetView,
                        getString(R.string.series_removal_title),
                        getString(R.string.remove_series_content),
                        getString(R.string.dont_remove_series_button),
                        FragmentActionInvoker(this, 0),
                        FragmentActionInvoker(this, 3)
                    )
                }
            }

            5 -> fragment.binding.horizontalScrollView.smoothScrollTo(0, 0)

            else -> fragment.binding.scroll.scrollTo(0, 0)
        }
    }
}
