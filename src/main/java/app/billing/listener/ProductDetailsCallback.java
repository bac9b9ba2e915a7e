package app.billing.listener;

import java.util.List;

public interface ProductDetailsCallback {
    void onProductDetailsLoaded(List productDetails);
}
