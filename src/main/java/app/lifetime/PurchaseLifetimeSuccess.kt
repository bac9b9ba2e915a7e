/*
 * Purchase event holding a ProductDetails; the subscription card callback matches it but takes no
 * action.
 */
package app.lifetime

import com.android.billingclient.api.ProductDetails

internal data class PurchaseLifetimeSuccess(val productDetails: ProductDetails) :
    PurchaseEvent()
