package app.evrotix.adapter

import android.view.View
import app.ui.adapters.MultiViewAdapter

/** Ticks or unticks the EvroTix exercise row at position (kind 0) and redraws it. */
class CustomExerciseListener(
    private val adapter: MultiViewAdapter,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = adapter.items[position] as WorkoutExerciseItem
        item.checked = !item.checked
        adapter.notifyItemChanged(position)
    }
}
