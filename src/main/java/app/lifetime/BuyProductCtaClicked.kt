/*
 * Purchase event holding one billing ProductDetails; the subscription card callback takes no
 * action on it.
 */
package app.lifetime

import com.android.billingclient.api.ProductDetails

data class BuyProductCtaClicked(val productDetails: ProductDetails) :
    PurchaseEvent()
