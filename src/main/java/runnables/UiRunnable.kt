package runnables

import app.billing.listener.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

/**
 * Work posted to the UI thread by the billing callbacks (kind 23, the only one posted): hands the
 * queried product details to the billing manager's callback when the query succeeded.
 */
class UiRunnable(
    private val target: Any,
    private val result: Any?,
    private val value: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        val billingManager = target as BillingManager
        if ((result as BillingResult).responseCode == BillingClient.BillingResponseCode.OK) {
            // Kept for launchForPurchase, which buys a plan by its id.
            billingManager.productDetailsList = value as List<*>
            @Suppress("UNCHECKED_CAST")
            billingManager.productsCallback?.onProductDetailsLoaded(value as List<ProductDetails>)
        }
    }
}
