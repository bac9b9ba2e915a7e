package billing

import com.android.billingclient.api.SkuDetails

/** Receives PurchaseHelper's subscription details in the older SkuDetails form. */
fun interface SkuDetailsListener {
    fun onSkuDetailsLoaded(skuDetails: MutableList<SkuDetails>?)
}
