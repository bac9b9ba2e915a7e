/*
 * Runs the subscription purchase flow over one Play Billing client, which is built with this
 * object as its purchase-update listener. startConnection and queryPurchases each open the
 * connection and run their work only after setup reports OK; a failed setup reaches both listener
 * kinds with Play's debug message. Products load as SkuDetails or ProductDetails depending on the
 * details listener's type, and results go to whichever listener interfaces the two objects given
 * to the Builder implement. Purchase updates arrive in onPurchasesUpdated, which acknowledges
 * completed purchases and reports each outcome to the purchase listener.
 */
package billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * The subscription purchase flow of the sales screens, over the Play Billing client: connect, load
 * the screen's products, launch a purchase and report its outcome. Built with [Builder]; the
 * listeners are the screen itself.
 */
class PurchaseHelper private constructor(
    private val activity: Activity,
    private val productIds: List<String>,
    private val detailsListener: Any?,
    private val listener: Any?,
) : PurchasesUpdatedListener {
    /**
     * One screen may be passed in either slot, so the billing listener comes from the listener
     * slot first and falls back to the details listener; if neither implements BillingListener,
     * billing callbacks are skipped.
     */
    private val billingListener: BillingListener? = listener as? BillingListener ?: detailsListener as? BillingListener
    /**
     * Purchase outcomes go only to the object given as the listener, not to the details listener.
     */
    private val purchaseListener: PurchaseListener? = listener as? PurchaseListener
    /**
     * The billing library requires enablePendingPurchases before build; it lets purchases arrive
     * in the PENDING state that onPurchasesUpdated handles.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()

    /** Connects, then loads the products given to the builder. */
    fun startConnection() = connect { loadProducts() }

    /** Connects, then reports the user's active subscriptions through onPurchasesLoaded. */
    fun queryPurchases() = connect {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        // Only subscriptions are queried, and the result's response code is not checked, so
        // whatever list the library returns is reported.
        billingClient.queryPurchasesAsync(params) { _, purchases -> billingListener?.onPurchasesLoaded(purchases) }
    }

    /** Starts the purchase of a subscription with the given offer (the first one by default). */
    @JvmOverloads
    fun launchPurchaseFlow(productDetails: ProductDetails, offerIndex: Int = 0) {
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // With no offers or an index out of range, getOrNull yields null and no offer token is
        // set; for example, offerIndex 2 with two offers leaves the params without a token.
        productDetails.subscriptionOfferDetails?.getOrNull(offerIndex)?.let { params.setOfferToken(it.offerToken) }
        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build(),
        )
    }

    /**
     * Pairs with the SkuDetails load in loadProducts.
     */
    fun launchPurchaseFlow(skuDetails: SkuDetails) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
    }

    /**
     * purchase and launchPurchase are other names for launchPurchaseFlow; without an index they
     * start the first offer.
     */
    fun purchase(productDetails: ProductDetails) = launchPurchaseFlow(productDetails)

    fun launchPurchase(productDetails: ProductDetails) = launchPurchaseFlow(productDetails)

    fun launchPurchase(productDetails: ProductDetails, offerIndex: Int) = launchPurchaseFlow(productDetails, offerIndex)

    fun endConnection() = billingClient.endConnection()

    /**
     * Each call starts the client again and runs onConnected only after an OK setup; a later
     * disconnect is only reported, not retried.
     */
    private fun connect(onConnected: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingListener?.onBillingConnected()
                    onConnected()
                } else {
                    // A failed setup skips onConnected, so neither products nor purchases are
                    // loaded.
                    billingListener?.onBillingSetupFailed(result.debugMessage)
                    (detailsListener as? ProductDetailsListener)?.onBillingSetupFailed(result.debugMessage)
                }
            }

            override fun onBillingServiceDisconnected() {
                billingListener?.onBillingDisconnected()
            }
        })
    }

    private fun loadProducts() {
        // With no product ids nothing is queried and no listener is called.
        if (productIds.isEmpty()) return
        // A SkuDetailsListener switches the whole load to the older SkuDetails query; its result
        // goes only to that listener, whatever the response code.
        if (detailsListener is SkuDetailsListener) {
            val params = SkuDetailsParams.newBuilder().setSkusList(productIds).setType(BillingClient.SkuType.SUBS).build()
            billingClient.querySkuDetailsAsync(params) { _, skuDetails -> detailsListener.onSkuDetailsLoaded(skuDetails) }
            return
        }
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // On OK the same details go to both listener kinds; otherwise the ProductDetailsListener
        // gets the numeric code and the BillingListener gets the debug message.
        billingClient.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                (detailsListener as? ProductDetailsListener)?.onProductDetailsLoaded(details)
                billingListener?.onProductDetailsLoaded(details)
            } else {
                (detailsListener as? ProductDetailsListener)?.onBillingError(result.responseCode)
                billingListener?.onBillingError(result.debugMessage)
            }
        }
    }

    /**
     * A completed purchase is acknowledged and reported with its product id; a pending one waits
     * for Play. A cancel and any other failure report their response code.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            // A null list on OK counts as empty, so no callback fires; purchase states other than
            // PURCHASED and PENDING are ignored.
            BillingClient.BillingResponseCode.OK -> purchases.orEmpty().forEach { purchase ->
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.PURCHASED -> {
                        if (!purchase.isAcknowledged) {
                            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                            // Only unacknowledged purchases are acknowledged, and the result of
                            // the acknowledgement is not checked.
                            billingClient.acknowledgePurchase(params) { }
                        }
                        // The report uses the purchase's first product id, or an empty string if
                        // it has none, and is sent without waiting for the acknowledgement.
                        purchaseListener?.onPurchaseCompleted(purchase.products.firstOrNull() ?: "")
                    }
                    Purchase.PurchaseState.PENDING -> purchaseListener?.onPurchasePending()
                }
            }
            // A cancel goes through onPurchaseCanceled, whose default hands on to
            // onPurchaseFailed, so a screen that overrides only onPurchaseFailed still sees it.
            BillingClient.BillingResponseCode.USER_CANCELED -> purchaseListener?.onPurchaseCanceled(result.responseCode)
            else -> purchaseListener?.onPurchaseFailed(result.responseCode)
        }
    }

    /**
     * Collects the products to load and the screen that listens. The product and listener setters
     * carry the names the screens use.
     */
    class Builder(private val activity: Activity) {
        /**
         * Defaults are no products, so loadProducts does nothing, and no listeners.
         */
        private var productIds: List<String> = emptyList()
        private var detailsListener: Any? = null
        private var listener: Any? = null

        /**
         * Each call replaces the ids and the details listener set before; the last call wins.
         */
        fun setProducts(ids: List<String>, detailsListener: Any?): Builder {
            productIds = ids
            this.detailsListener = detailsListener
            return this
        }

        fun setProductIds(ids: List<String>, detailsListener: Any?) = setProducts(ids, detailsListener)

        fun setSkus(ids: List<String>, detailsListener: Any?) = setProducts(ids, detailsListener)

        fun withProducts(ids: List<String>, detailsListener: Any?) = setProducts(ids, detailsListener)

        fun querySkuDetails(ids: List<String>, detailsListener: SkuDetailsListener) = setProducts(ids, detailsListener)

        fun setPurchaseListener(listener: Any?): Builder {
            this.listener = listener
            return this
        }

        fun withPurchaseListener(listener: Any?) = setPurchaseListener(listener)

        fun setCallback(listener: Any?) = setPurchaseListener(listener)

        fun setListener(listener: Any?) = setPurchaseListener(listener)

        /**
         * build works without any setter; the helper then connects but loads nothing and reports
         * to no one.
         */
        fun build(): PurchaseHelper = PurchaseHelper(activity, productIds, detailsListener, listener)
    }
}
