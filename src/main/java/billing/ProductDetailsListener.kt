package billing

import com.android.billingclient.api.ProductDetails

/** Receives PurchaseHelper's product details, or why they could not be loaded. */
interface ProductDetailsListener {
    fun onProductDetailsLoaded(productDetails: MutableList<ProductDetails>?) {
    }

    fun onBillingError(responseCode: Int) {
    }

    fun onBillingSetupFailed(errorMessage: String) {
    }
}
