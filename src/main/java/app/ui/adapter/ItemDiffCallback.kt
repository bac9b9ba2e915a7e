/*
 * Tells a list differ when two entries are the same item, when their contents match and what
 * changed, switching on the type given at construction: 0 means testimonials and any other value
 * means series exercises. Testimonials count as the same item only when equal as a whole, but as
 * the same content when their names match. Exercises match by id and are compared whole for
 * content. Only type 1 builds a payload naming which groups of fields changed.
 */
package app.ui.adapter

import app.model2.TestimonialModel
import app.workout3.SeriesExerciseModel
import recycler.BackgroundTaskRunner

class ItemDiffCallback(val type: Int) : BackgroundTaskRunner() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> {
                oldItem as TestimonialModel == newItem as TestimonialModel
            }

            else -> {
                (oldItem as SeriesExerciseModel).id == (newItem as SeriesExerciseModel).id
            }
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> {
                val old = oldItem as TestimonialModel
                val new = newItem as TestimonialModel
                old.name == new.name
            }

            else -> {
                val old = oldItem as SeriesExerciseModel
                val new = newItem as SeriesExerciseModel
                old == new
            }
        }
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        if (type == 1) {
            val old = oldItem as SeriesExerciseModel
            val new = newItem as SeriesExerciseModel

            // A set, so each tag appears at most once however many fields in its group differ.
            val changes = mutableSetOf<String>()

            // Check for value changes
            if (old.workoutExerciseSeries.value1 != new.workoutExerciseSeries.value1 ||
                old.workoutExerciseSeries.value2 != new.workoutExerciseSeries.value2
            ) {
                changes.add("VALUE_CHANGED")
            }

            // Check for focus state changes
            if (old.isEffectivelyFocused != new.isEffectivelyFocused ||
                old.focusedField != new.focusedField ||
                old.isGloballyUnfocused != new.isGloballyUnfocused
            ) {
                changes.add("FOCUS_STATE_CHANGED")
            }

            // Null when neither group changed; an exercise whose value1 and focusedField both
            // changed yields both tags.
            return if (changes.isEmpty()) null else changes
        }
        return super.getChangePayload(oldItem, newItem)
    }
}
