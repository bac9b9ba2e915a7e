package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * Receives billing results: BillingManager's verified purchases and errors, and PurchaseHelper's
 * connection, product and purchase-list results. Every method has an empty default, so a screen
 * overrides only what it shows. Where screens give the same result different names, the default
 * hands on to the other name.
 */
interface BillingListener {
    fun onPurchaseSuccess(purchasedList: List<Purchase>, acknowledged: Boolean) {
    }

    fun onBillingError(billingResult: BillingResult) {
    }

    fun onBillingConnected() {
    }

    fun onBillingDisconnected() {
    }

    fun onProductDetailsLoaded(productDetails: List<ProductDetails>?) = onProductsLoaded(productDetails)

    fun onProductsLoaded(products: List<*>?) {
    }

    fun onBillingSetupFailed(error: String) = onBillingError(error)

    fun onBillingError(error: String) {
    }

    fun onPurchasesLoaded(purchases: List<Purchase>) {
    }
}
