package app.evrotix.adapter

import android.graphics.drawable.Drawable

/**
 * One phase row of PhaseAdapter, as app.phase.ExerciseItemBinding shows it: title with its
 * one-based index, a plural of totalSets, an optional icon, and the card's tint and stroke
 * (which the adapter sets as backgroundColor and borderColor).
 */
class ExerciseItem(
    @JvmField val id: String,
    @JvmField val isCompleted: Boolean,
    @JvmField val title: String,
    @JvmField val index: Int,
    @JvmField val totalSets: Int,
    @JvmField val image: Drawable?,
) {
    @JvmField
    var backgroundTint = 0
    @JvmField
    var strokeColor = 0

    var backgroundColor: Int
        get() = backgroundTint
        set(value) { backgroundTint = value }

    var borderColor: Int
        get() = strokeColor
        set(value) { strokeColor = value }
}
