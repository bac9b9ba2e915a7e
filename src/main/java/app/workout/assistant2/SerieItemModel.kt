package app.workout.assistant2

/** One value of a series being added in the workout: its series type and its number as text (reps, or a range such as "15-20"). */
data class SerieItemModel(val id_type_serie: Int, val serie_number: String)
