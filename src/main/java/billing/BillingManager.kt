/*
 * Connects to the store's billing client, checks and acknowledges in-app purchases, and loads
 * product details into a view model. Purchase updates from the client's listener go to
 * handlePurchases. It keeps purchased items whose signature over originalJson checks out against
 * an RSA key, acknowledges any not yet acknowledged, and passes the checked list to listener.
 * queryProductDetails fetches INAPP details on the IO dispatcher and writes success or error into
 * productHolder's productState. withConnection reports whether the shared, lazily built client is
 * ready, and connects it first if needed.
 */
package billing

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.galdeVik.pedro.gymWorkoutPlan.ApplicationClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.lifetime.LifetimeViewModel
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayList

class BillingManager(context: ApplicationClass) {
    /**
     * Gets onPurchaseSuccess with the checked purchases; the flag is true after a non-empty OK
     * update and false after cancellation or an empty list.
     */
    var listener: BillingListener? = null
    /**
     * Receives product-detail results; while null, query results are only logged.
     */
    var productHolder: LifetimeViewModel? = null

    /**
     * Built on first access, so the purchase-update listener is registered then; result codes
     * other than OK and USER_CANCELED report nothing to listener.
     */
    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context).setListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A null purchase list becomes empty, which handlePurchases reports with false.
                handlePurchases(purchases.orEmpty().toList())
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                listener?.onPurchaseSuccess(emptyList(), false)
            }
        }.enablePendingPurchases().build()
    }

    /**
     * Drops non-PURCHASED states, so pending ones are excluded, then skips any purchase whose data
     * or signature fails. Example: three purchases, one pending and one with a bad signature,
     * reach listener as a list of one, flagged true.
     */
    fun handlePurchases(purchases: List<Purchase>) {
        Log.d("TAG_lifetime", "handlePurchases: purchaseList " + purchases)
        if (purchases.isNotEmpty()) {
            val purchaseList = purchases.filter { purchase ->
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            val verifiedPurchases = ArrayList<Purchase>()
            purchaseList.forEach { purchase ->
                Log.d("TAG_lifetime", "acknowledgePurchase: ")
                val base64Key = "BASE64_PUBLIC_KEY_PLACEHOLDER"
                purchase.apply {
                    if (TextUtils.isEmpty(originalJson) || TextUtils.isEmpty(base64Key) || TextUtils.isEmpty(
                            signature
                        )
                    ) {
                        Log.w(
                            "IABUtil/Security", "Purchase verification failed: missing data."
                        )
                        // return@forEach moves on to the next purchase; it does not leave
                        // handlePurchases.
                        return@forEach
                    } else {
                        val key: PublicKey
                        try {
                            // Decodes the key with Base64 flag 0 (DEFAULT) as X.509 public key
                            // bytes. An invalid key spec throws IOException, which leaves
                            // handlePurchases entirely, unlike signature problems, which only skip
                            // one purchase.
                            val decodedKey = Base64.decode(base64Key, 0)
                            val keyFactory = KeyFactory.getInstance("RSA")
                            key = keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
                        } catch (e: NoSuchAlgorithmException) {
                            // A missing RSA algorithm is rethrown unchecked and also leaves
                            // handlePurchases.
                            throw RuntimeException(e)
                        } catch (e: InvalidKeySpecException) {
                            val msg = "Invalid key specification: $e"
                            Log.w("IABUtil/Security", msg)
                            throw IOException(msg)
                        }

                        val sigBytes: ByteArray
                        try {
                            // Malformed Base64 in the signature throws IllegalArgumentException;
                            // only this purchase is skipped.
                            sigBytes = Base64.decode(signature, 0)
                        } catch (e: IllegalArgumentException) {
                            Log.d("IABUtil/Security", "Base64 decoding failed.")
                            return@forEach
                        }

                        try {
                            // Verifies SHA1withRSA over originalJson's UTF-8 bytes against the
                            // decoded signature.
                            val signatureAlgorithm = Signature.getInstance("SHA1withRSA")
                            signatureAlgorithm.initVerify(key)
                            signatureAlgorithm.update(originalJson.toByteArray())
                            if (!signatureAlgorithm.verify(sigBytes)) {
                                Log.d(
                                    "IABUtil/Security",
                                    "Signature verification failed..."
                                )
                                return@forEach
                            }
                        } catch (e: NoSuchAlgorithmException) {
                            throw RuntimeException(e)
                        } catch (e: InvalidKeyException) {
                            Log.d("IABUtil/Security", "Invalid key specification.")
                            return@forEach
                        } catch (e: SignatureException) {
                            Log.d("IABUtil/Security", "Signature exception.")
                            return@forEach
                        }
                    }

                    // Only purchases that passed every check get here; they are added whether or
                    // not they were acknowledged before.
                    verifiedPurchases.add(purchase)

                    if (!isAcknowledged) {
                        Log.d("TAG_lifetime", "acknowledgePurchase: ")
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken)
                                .build()
                        // The result callback is empty, so a failed acknowledgement is not
                        // reported, and listener is called without waiting for it.
                        billingClient.acknowledgePurchase(
                            acknowledgePurchaseParams
                        ) { }
                    }
                }
            }
            // Called with true even if every purchase was filtered out and the list is empty.
            listener?.onPurchaseSuccess(verifiedPurchases, true)
        } else {
            listener?.onPurchaseSuccess(emptyList(), false)
        }
    }

    /** Asks the store for the owned in-app purchases (PurchasesQuery.kt). */
    fun queryPurchases() = queryPurchases(this)

    /** The store client, for screens that launch a purchase flow themselves. */
    fun billingClient() = billingClient

    /**
     * Builds one INAPP product entry per id and runs the suspending query on Dispatchers.IO. The
     * view model is then updated back on the caller's context.
     */
    suspend fun queryProductDetails(products: List<String>) {
        Log.d("TAG_lifetime", "queryProductDetails: products $products")
        val result = withContext(Dispatchers.IO) {
            val productList = products.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            }
            val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            billingClient.queryProductDetails(params)
        }

        Log.d("TAG_lifetime", "queryProductDetails: billingResult ${result.billingResult.responseCode}")
        Log.d("TAG_lifetime", "queryProductDetails: productDetailsList ${result.productDetailsList}")
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            productHolder?.let { viewModel ->
                val productDetailsList = result.productDetailsList
                Log.d("TAG_lifetime", "onBillingProductSuccess:products $productDetailsList ")
                // Skips writing state when the returned list equals the stored one, avoiding a
                // redundant emission.
                if (productDetailsList != viewModel.getProductState().productList) {
                    // Keep only the first entry for each product id
                    viewModel.productState.value = viewModel.getProductState().copy(
                        isSuccess = true,
                        isError = false,
                        productList = productDetailsList?.distinctBy { it.productId },
                    )
                }
            }
        } else {
            productHolder?.let { viewModel ->
                val billingResult = result.billingResult
                Log.d("TAG_lifetime", "onBillingProductError result $billingResult")
                // On failure the previous productList is kept; only the flags change.
                viewModel.productState.value = viewModel.getProductState().copy(isSuccess = false, isError = true)
            }
        }

    }

    /**
     * When the client is ready, the callback runs at once on the calling thread. Otherwise it runs
     * when setup finishes, with true only for an OK result.
     */
    fun withConnection(onConnectionResult: (Boolean) -> Unit) {
        if (billingClient.isReady) onConnectionResult(true)
        else billingClient.startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    onConnectionResult(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                }

                // A disconnect is ignored here; the next withConnection call sees isReady false
                // and starts a new connection.
                override fun onBillingServiceDisconnected() = Unit
            }
        )
    }
}
