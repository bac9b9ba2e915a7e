/*
 * Logs the queued store product ids, then passes them to billingManager.queryProductDetails.
 */
package app.lifetime

import android.util.Log

suspend fun LifetimeViewModel.fetchProducts() {
    Log.d(TAG, "fetchProducts: productsFromFirestore $firestoreProducts")
    billingManager.queryProductDetails(firestoreProducts)
}
