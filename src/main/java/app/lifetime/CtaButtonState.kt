package app.lifetime

/** What a CompCtaButtonDefault shows: its text (the plan's price). */
sealed class CtaButtonState {
    data class Content(val text: String) : CtaButtonState()
}
