package app.components

import com.galdeVik.pedro.gymWorkoutPlan.R

/** The custom views' XML attribute sets (R.styleable) under the name the views read them from. */
object GoogleFitLogHolder {
    /** SmartSuggestionView: 0 arrowOrientation, 1 arrowSize, 2 cornerInset, 3 strokeColor, 4 strokeWidth. */
    @JvmField
    val smartSuggestionView: IntArray = R.styleable.SmartSuggestionView
}
