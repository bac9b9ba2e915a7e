/*
 * Handles clicks for several list rows and edit screens, with kind choosing the branch and target,
 * position and data holding what that branch casts and uses. Kinds 0 to 2 forward the click to an
 * adapter's callbacks, moving its selection for kinds 1 and 2. Kind 3 dismisses a suggestion card
 * on a series row, and kind 4 and every other kind parse input fields into a WorkoutExerciseSerie
 * handed with position to the adapter's editCallback.
 */
package app.ui.adapters

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.binding2.ExerciseDetailBinding
import app.binding2.ExerciseEditBinding
import app.bmi.ImageModel
import app.gallery.ColorAdapter
import app.gallery.ColorViewHolder
import app.gallery.PhotoAdapter
import app.task.OpenPopupMenuReference
import app.workout.ui4.SerieAdapter
import app.workout.ui4.SerieAdapter2
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel

class ClickHandler : View.OnClickListener {
    val kind: Int
    val position: Int
    val target: Any?
    val data: Any?

    constructor(position: Int, adapter: SelectionAdapter, image: ImageModel) {
        this.kind = 0
        this.target = adapter
        this.position = position
        this.data = image
    }

    constructor(adapter: PhotoAdapter, position: Int, photo: PhotoItemModel) {
        this.kind = 1
        this.target = adapter
        this.position = position
        this.data = photo
    }

    /**
     * Kind, target and data must agree with the types the chosen onClick branch casts to, or the
     * click throws ClassCastException.
     */
    constructor(target: Any?, position: Int, kind: Int, data: Any?) {
        this.kind = kind
        this.target = target
        this.data = data
        this.position = position
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as SelectionAdapter
                val image = data as ImageModel
                val callback = adapter.callback as ArrayList<*>
                // With four entries in callback only position 3 is last; an empty list gives -1,
                // so no position is last.
                val isLast = position == callback.size - 1
                (adapter.items as OpenPopupMenuReference).invoke(image, position, isLast)
            }

            1 -> {
                val adapter = target as PhotoAdapter
                val photos = adapter.photos
                val clicked = photos.getOrNull(position)
                // A click on the already selected item does nothing; an out-of-range position
                // reads as a null id, which counts as a change unless selectedItemId is null too.
                if (clicked?.id != adapter.selectedItemId) {
                    // Position 0 calls onItemClicked without moving the selection or redrawing
                    // rows.
                    if (position > 0) {
                        adapter.selectedItemId = photos.getOrNull(position)?.id
                        // Every row is rebound with the payload, so the old and new selection both
                        // redraw.
                        adapter.notifyItemRangeChanged(0, photos.size, "payload_change_selected_item")
                    }
                    // Falls back to the photo given at construction when position lies outside the
                    // current list.
                    val clickedItemModel = photos.getOrNull(position) ?: data as PhotoItemModel
                    adapter.onItemClicked.invoke(clickedItemModel)
                }
            }

            2 -> {
                val adapter = target as ColorAdapter
                val previous = adapter.selectedIndex
                val holder = data as ColorViewHolder
                adapter.selectedIndex = holder.p()
                // Both the previous and new indices are refreshed, so one row loses its highlight
                // and the other gains it.
                adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(adapter.selectedIndex)
                val color = adapter.colors[position]
                adapter.onClick.invoke(color)
            }

            3 -> {
                val binding = target as ExerciseDetailBinding
                val adapter = data as SerieAdapter

                // Started before the visibility change, so the hiding of suggestionFour is
                // animated over 300 ms.
                TransitionManager.beginDelayedTransition(binding.rootLayout, AutoTransition().apply { duration = 300L })
                binding.suggestionFour.visibility = View.GONE
                adapter.series[position].isStatusToAsk1RmFirstExercise = false
                adapter.series[position].dismissedSuggestionCard = true
                adapter.notifyItemChanged(position, "PAYLOAD_ONLY_UPDATE_1RM")
                adapter.isFirstSerieDone = true
            }

            4 -> {
                val binding = target as ExerciseEditBinding
                val adapter = data as SerieAdapter2

                var inputWeight = binding.nameInput.text?.toString()
                // A comma decimal separator becomes a dot so toFloat accepts it, so "62,5" parses
                // as 62.5.
                if (inputWeight != null && inputWeight.contains(",")) {
                    inputWeight = inputWeight.replace(",", ".")
                }

                binding.nameInput.apply {
                    isFocusableInTouchMode = false
                }
                binding.noteInput.clearFocus()
                binding.nameInput.clearFocus()

                val imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.noteInput.getWindowToken(), 0)

                // Empty or blank repetitions, or a lone separator, become 0f; a comma is read as '.'.
                val repetition =
                    if (binding.noteInput.text?.isEmpty() == true || binding.noteInput.text?.isBlank() == true || binding.noteInput.text.toString().replace(",", ".") == ".") {
                        0f
                    } else {
                        // Text that still isn't a float, such as "1.2.3", makes toFloat throw
                        // NumberFormatException, which nothing here catches.
                        binding.noteInput.text.toString().replace(",", ".").toFloat()
                    }

                val weight = when {
                    // A lone comma has already become "." and so also gives 0f.
                    inputWeight.isNullOrBlank() || inputWeight == "." -> 0f
                    else -> {
                        inputWeight.toFloat()
                    }
                }
                // Repetitions come first: noteInput "8" and nameInput "62,5" give
                // WorkoutExerciseSerie(8f, 62.5f).
                val serie = WorkoutExerciseSerie(repetition, weight)
                adapter.editCallback.invoke(serie, position)
            }

            else -> {
                // Reached for kind 5 and above and for negative kinds; only a weight is read, and
                // the one-argument WorkoutExerciseSerie is built.
                val binding = target as ExerciseDetailBinding
                val adapter = data as SerieAdapter2

                var inputWeight = binding.inputField.text?.toString()
                if (inputWeight != null && inputWeight.contains(",")) {
                    inputWeight = inputWeight.replace(",", ".")
                }

                binding.inputField.apply {
                    isFocusableInTouchMode = false
                }
                binding.inputField.clearFocus()

                val imm = binding.rootLayout.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.inputField.getWindowToken(), 0)

                val weight = when {
                    inputWeight.isNullOrBlank() || inputWeight == "." -> 0f
                    else -> {
                        inputWeight.toFloat()
                    }
                }
                val serie = WorkoutExerciseSerie(weight)
                adapter.editCallback.invoke(serie, position)
            }
        }
    }
}
