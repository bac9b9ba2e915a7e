/*
 * Runs a product-details query for in-app products through the billing manager's client,
 * suspending until the billing library answers.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

/**
 * Each id becomes one INAPP product entry, in the order given, and the result carries the returned
 * BillingResult and details.
 */
suspend fun fetchProductDetails(productIds: ArrayList<String>, billingManager: BillingManager): ProductDetailsResult {
    val productList = productIds.map { productId ->
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
    }

    val queryProductDetailsParams =
        QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

    return billingManager.billingClient.queryProductDetails(queryProductDetailsParams)
}
