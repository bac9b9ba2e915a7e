package app.model.workout

/**
 * Result of the in-app update check shown by PromotionState; the first constant stands until a
 * check has run.
 */
enum class PromotionStatus {
    NotChecked,
    Found,
    NotAvailable
}
