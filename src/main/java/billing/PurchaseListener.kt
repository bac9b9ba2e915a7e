package billing

/**
 * Receives the outcome of a purchase flow started by PurchaseHelper. A completed purchase is
 * reported with its product id under onPurchaseCompleted; the screens name that result
 * differently, and each default hands on to the next name.
 */
interface PurchaseListener {
    fun onPurchaseCompleted(productId: String) = onPurchaseSuccess(productId)

    fun onPurchaseSuccess(productId: String) = onPurchaseSucceeded(productId)

    fun onPurchaseSucceeded(productId: String) = onPurchaseSuccessful(productId)

    fun onPurchaseSuccessful(productId: String?) {
    }

    fun onPurchasePending() {
    }

    fun onPurchaseCanceled(responseCode: Int) = onPurchaseFailed(responseCode)

    fun onPurchaseFailed(responseCode: Int) {
    }

    fun onPurchaseWarning(responseCode: Int) {
    }
}
