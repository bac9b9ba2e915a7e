package promotion

import app.model.workout.PromotionStatus

/**
 * What the main screen's update card shows: the update status (first constant until a check has
 * run), the download progress out of max, and whether the card was asked to show.
 */
data class PromotionState(
    val status: PromotionStatus = PromotionStatus.entries.first(),
    val max: Int = 0,
    val progress: Int = 0,
    val isVisible: Boolean = false,
) {
    val state: PromotionStatus
        get() = status

    /** The user closed the update prompt (its close button sets isVisible), so it stays hidden. */
    val hidePrompt: Boolean
        get() = isVisible
}
