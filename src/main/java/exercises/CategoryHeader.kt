package exercises

import java.io.Serializable

/**
 * Opens one day of a catalog workout plan: its title and the weekday it falls on (dayIndex 0 to 6;
 * any other value for none). The ExerciseItems after it belong to that day.
 */
class CategoryHeader(@JvmField val title: String, @JvmField val dayIndex: Int) : Serializable
