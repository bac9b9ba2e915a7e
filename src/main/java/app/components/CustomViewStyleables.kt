package app.components

import com.galdeVik.pedro.gymWorkoutPlan.R

/** The custom views' XML attribute sets (R.styleable) under the name the views read them from. */
object CustomViewStyleables {
    /** SmartSuggestionView: 0 arrowOrientation, 1 arrowSize, 2 cornerInset, 3 strokeColor, 4 strokeWidth. */
    @JvmField
    val smartSuggestionView: IntArray = R.styleable.SmartSuggestionView

    /** CompCtaButtonOld: 0 clickable, 1 background, 2 bottom padding, 3 side padding, 4 button background, 5 inner padding, 6 text, 7 text colour, 8 all caps. */
    @JvmField
    val compCtaButtonOld: IntArray = R.styleable.CompCtaButtonOld

    /** CompCtaButton2: 0 to 8 as CompCtaButtonOld, 9 clears the root's top padding. */
    @JvmField
    val compCtaButton2: IntArray = R.styleable.CompCtaButton2
}
