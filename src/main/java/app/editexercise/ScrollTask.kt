/*
 * Runnable steps for the edit exercise dialog, chosen by action and posted onto view queues so
 * they run on a later pass of the main thread. Steps 0, 3 and 5 only scroll the vertical or
 * horizontal scroller back to the start. Step 1 scrolls the horizontal row to the note card and
 * posts step 2, which resets the card's margins and shows a popup on it. Step 4 and the else
 * branch anchor popups inside the first series row, and every popup's buttons hand control to
 * StepAction, which posts further ScrollTask steps.
 */
package app.editexercise

import android.view.View
import android.view.ViewGroup
import app.workout.ui.SeriesAdapter
import app.workout3.SeriesExerciseModel

class ScrollTask(val fragment: app.editexercise.EditWorkoutExerciseDialog, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.binding.scroll.scrollTo(0, 0)
            }
            1 -> {
                val anchorView = fragment.binding.cardViewNote
                val scrollRow = fragment.binding.horizontalScrollView
                scrollRow.smoothScrollTo(anchorView.left, 0)

                // The 150 ms delay gives the smooth scroll time to move before step 2 anchors a
                // popup to the card.
                scrollRow.postDelayed(ScrollTask(fragment, 2), 150)
            }
            2 -> {
                val anchorView = fragment.binding.cardViewNote
                val spacePx = 0
                // The cast assumes the card's parent uses margin layout params; any other kind
                // throws ClassCastException here.
                val lpp = anchorView.layoutParams as ViewGroup.MarginLayoutParams
                lpp.leftMargin = 0
                lpp.rightMargin = spacePx
                anchorView.setPadding(anchorView.paddingLeft, anchorView.paddingTop, 0, anchorView.paddingBottom)
                // Reassigning layoutParams makes the card request a new layout with the zeroed
                // margins and right padding.
                anchorView.layoutParams = lpp

                // The positive button runs StepAction 14, which posts steps 3 and 4; the negative
                // one runs StepAction 15, which posts step 5.
                val initStart = StepAction(fragment, 14)
                val fabListener = StepAction(fragment, 15)

                fragment.showActionPopup(
                    context = fragment.requireContext(),
                    anchorView = anchorView,
                    title = fragment.getString(2132020018),
                    message = fragment.getString(2132020026),
                    positiveText = fragment.getString(2132020015),
                    onPositive = initStart,
                    onNegative = fabListener
                )
            }
            3 -> {
                fragment.binding.horizontalScrollView.smoothScrollTo(0, 0)
            }
            4 -> {
                val rec = fragment.binding.list
                val adapter = rec.adapter as? SeriesAdapter
                // With no SeriesAdapter or an empty list, step 4 ends without showing anything.
                if (adapter != null && adapter.itemCount != 0) {
                    val lm = rec.layoutManager
                    // The anchor row is the first attached child of the layout manager, while the
                    // series type is read from item 0 of the adapter's list.
                    val first = lm?.getChildAt(0)
                    var rowDragView: View? = null
                    if (first != null) {
                        val list = adapter.currentList
                        val model = list.getOrNull(0) as SeriesExerciseModel?
                        val id = when (model?.typeSeries) {
                            0 -> 2131364805
                            1, 2, 3, 4 -> 2131364806
                            else -> -1
                        }
                        if (id != -1) rowDragView = first.findViewById(id)
                    }
                    val targetView = rowDragView
                    if (targetView != null) {
                        fragment.showActionPopup(
                            context = fragment.requireContext(),
                            anchorView = targetView,
                            title = fragment.getString(2132020019),
                            message = fragment.getString(2132020027),
                            positiveText = fragment.getString(2132020015),
                            onPositive = StepAction(fragment, 16),
                            onNegative = StepAction(fragment, 17)
                        )
                    }
                }
            }
            5 -> {
                fragment.binding.horizontalScrollView.smoothScrollTo(0, 0)
            }
            else -> {
                // Reached by any action above 5, such as step 6 posted from StepAction 16; its
                // popup's buttons go to StepAction 3 or 2.
                val rec = fragment.binding.list
                val adapter = rec.adapter as? SeriesAdapter
                val firstView = if (adapter != null && adapter.itemCount != 0) {
                    rec.layoutManager?.let { it.getChildAt(0) }
                } else null
                val targetView = firstView?.findViewById<View>(2131362374)
                // If the list is empty or the row lacks that view, no popup appears and the chain
                // stops here.
                if (firstView != null && targetView != null) {
                    fragment.showActionPopup(
                        context = fragment.requireContext(),
                        anchorView = targetView,
                        title = fragment.getString(2132020020),
                        message = fragment.getString(2132020028),
                        positiveText = fragment.getString(2132020015),
                        onPositive = StepAction(fragment, 3),
                        onNegative = StepAction(fragment, 2)
                    )
                }
            }
        }
    }

}
