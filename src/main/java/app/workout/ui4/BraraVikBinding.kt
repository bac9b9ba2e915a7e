package app.workout.ui4

/** The first-serie row holder under the name ActionClickListener2 gives it (SerieViewHolder3). */
typealias BraraVikBinding = SerieViewHolder3
