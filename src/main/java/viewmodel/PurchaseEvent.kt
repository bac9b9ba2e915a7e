package viewmodel

/**
 * A purchase on an offer screen went through; each offer screen posts and reads its own name.
 */
enum class PurchaseEvent {
    PURCHASED,
    COMPLETED,
    SUCCESS
}
