package tips

import com.galdeVik.pedro.gymWorkoutPlan.R

/** The share screen's tip line: one of the screen's tips, picked at random on each start. */
class ShareTipProvider {

    private val tips = intArrayOf(R.string.share_workout_tip_drag, R.string.share_workout_tip_text, R.string.share_workout_tip_widgets)

    fun getMessageRes(): Int = tips.random()

    /** The name the share text button reads it under. */
    fun randomTextRes(): Int = getMessageRes()
}
