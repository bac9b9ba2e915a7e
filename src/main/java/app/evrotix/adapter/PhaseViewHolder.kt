package app.evrotix.adapter

import android.view.View
import app.phase.ExerciseItemBinding
import u2.l0_2

/** A phase row of PhaseAdapter: its data binding, and the adapter whose positions it reads. */
class PhaseViewHolder(val adapter: PhaseAdapter, view: View) : l0_2(view) {
    val binding = ExerciseItemBinding(view)
}
