package app.workout.ui4

/** The series row holder under the name ActionClickListener2 gives it (SeriesViewHolder passes itself). */
typealias ChipSection = SeriesViewHolder
