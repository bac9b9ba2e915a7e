/*
 * Asks the billing client for in-app purchases. The answer arrives asynchronously at a TypedHolder
 * built from the manager and 5.
 */
package billing

import app.holder3.TypedHolder

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams

fun queryPurchases(billingManager: BillingManager) {
    val queryPurchasesParams = QueryPurchasesParams.newBuilder()
        .setProductType(BillingClient.ProductType.INAPP)
        .build()

    billingManager.billingClient
        .queryPurchasesAsync(queryPurchasesParams, TypedHolder(billingManager, 5))
}
