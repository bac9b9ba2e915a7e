package promotion

/** The promotion screen's view state; the screen is driven by one-off events, so it holds nothing yet. */
class PromotionUiState
