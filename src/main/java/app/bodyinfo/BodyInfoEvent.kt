package app.bodyinfo

/** One-shot events of the body-info screens. */
sealed class BodyInfoEvent {
    /** The body screen's tutorial is due (sent once, while it has not been shown yet). */
    object ShowTutorial : BodyInfoEvent()
}
