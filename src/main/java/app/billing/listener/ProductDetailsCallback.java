/*
 * Declares the one callback that receives a list of loaded product details.
 */
package app.billing.listener;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

public interface ProductDetailsCallback {
    void onProductDetailsLoaded(List<ProductDetails> productDetails);
}
