/*
 * Applies the checkbox choices from a muscle selection dialog to the exercise's muscle_list, a
 * string with one character per muscle. Position i of that string lines up with checkBoxes[i] and
 * fragment.muscleNames[i]. One pass over the boxes writes the new marks and builds a " - " joined
 * label of the checked names. The matching primary or secondary card then gets a stroke colour,
 * count badge and label, and the new string is written back to the exercise. muscle_list and
 * muscleNames must each be at least as long as checkBoxes, or the index access throws.
 */
package app.editexercise

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import app.workout3.MuscleKey

class MuscleSelectionDialogListener(
    private val muscleKey: MuscleKey,
    private val checkBoxes: ArrayList<CheckBox>,
    private val exercise: UserExercise,
    private val fragment: CreateExerciseFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {

        // Checked muscles are marked '3' when primary and '1' when secondary
        val key = if (muscleKey == MuscleKey.PRIMARY_MUSCLE_KEY) '3' else '1'
        // The checked boxes are collected first; their count becomes the badge text and decides
        // whether the card is styled as empty.
        val newList = arrayListOf<CheckBox>()
        for (checkbox in checkBoxes) {
            if (checkbox.isChecked) newList.add(checkbox)
        }
        var index = 0
        var checkedCount = 0
        var text = ""
        // Edits go to a copy, while reads in the loop use the unchanged exercise.muscle_list, so
        // each decision sees the original marks.
        val newMuscleList = StringBuilder(exercise.muscle_list)
        // Example, primary dialog with muscle_list "0130" and boxes 0 and 1 checked: positions 0
        // and 1 become '3', position 2 ('3', unchecked) becomes '0', and position 3 stays '0',
        // giving "3300". Checking a box overwrites the other kind's mark.
        for (checkbox in checkBoxes) {
            if (checkbox.isChecked) {
                newMuscleList.setCharAt(
                    index, key
                )
                // The first checked name is added bare and each later one gets a " - " prefix;
                // with checked names A, B and C the label reads "A - B - C".
                text = text + (
                    if (checkedCount != 0 && checkedCount != newList.size) " - " + fragment.muscleNames[index]
                    else fragment.muscleNames[index]
                )
                checkedCount++
            } else {
                // An unchecked muscle is cleared unless it carries the other kind's mark
                val oldKey = if (muscleKey == MuscleKey.PRIMARY_MUSCLE_KEY) '1' else '3'
                // Any other character, including this kind's own mark, is reset to '0'.
                if (exercise.muscle_list[index] != oldKey) {
                    newMuscleList.setCharAt(
                        index, '0'
                    )
                }
            }
            index++
        }
        val binding = fragment.binding!!.extra as app.ui.layout.LayoutHolder
        // The two branches mirror each other, differing only in which views they style and which
        // default string they show.
        if (muscleKey == MuscleKey.PRIMARY_MUSCLE_KEY) {
            // With nothing checked the card and label turn gray_4 and the count is hidden;
            // otherwise they turn gray_3 and the count is shown. In both cases the count text is
            // set.
            if (newList.isEmpty()) {
                binding.primaryCount.visibility = View.GONE
                binding.primaryCard.setStrokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray_4))
                binding.primaryLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray_4))
            } else {
                binding.primaryCard.setStrokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray_3))
                binding.primaryLabel.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.gray_3
                    )
                )
                binding.primaryCount.visibility = android.view.View.VISIBLE
            }
            binding.primaryCount.text = newList.size.toString()
            // The card names the muscles picked, or says none is chosen yet.
            binding.primaryLabel.text = text.ifEmpty { fragment.getString(R.string.create_exercise_fragment_2) }
        } else {
            if (newList.isEmpty()) {
                binding.secondaryCount.visibility = View.GONE
                binding.secondaryCard.setStrokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray_4))
                binding.secondaryLabel.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.gray_4
                    )
                )
            } else {
                binding.secondaryCard.setStrokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray_3))
                binding.secondaryLabel.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.gray_3
                    )
                )
                binding.secondaryCount.visibility = android.view.View.VISIBLE
            }
            binding.secondaryCount.text = newList.size.toString()
            // An empty label falls back to the secondary placeholder string.
            binding.secondaryLabel.text = text.ifEmpty { fragment.getString(R.string.create_exercise_fragment_3) }
        }
        // Only the in-memory exercise is changed here, and only after the UI has been updated.
        exercise.muscle_list = newMuscleList.toString()
        // A null dialog interface leaves nothing to dismiss.
        di?.dismiss()
    }
}
