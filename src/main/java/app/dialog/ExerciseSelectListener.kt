package app.dialog

import android.view.View
import app.ui.adapters.MultiViewAdapter
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

/**
 * Marks an exercise of the finish list done or not: a tap on the row (kind 0) flips it, a tap on
 * the checkbox (kind 1) takes the box's state. The row is redrawn and the list's owner (the
 * adapter's primary) is told, so its totals and button follow.
 */
class ExerciseSelectListener(
    private val adapter: MultiViewAdapter,
    private val holder: ExerciseSelectViewHolder,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        val item = adapter.items[position] as WorkoutExerciseModel
        item.isFinished = if (kind == 0) !item.isFinished else holder.checkBox.isChecked
        adapter.notifyItemChanged(position)
        (adapter.primary as? CompCtaButtonDefault.CtaClickListener)?.onCtaClick()
    }
}
