/*
 * A deferred call: run relaunches BillingManager's purchase flow with the stored product and
 * integer when kind is 19, and does nothing otherwise.
 */
package app.lambdas;

import app.billing.listener.BillingManager;
import com.android.billingclient.api.ProductDetails;

/** A retried step; kind 19 launches the purchase flow again (BillingManager.retryWithDelay). */
public final class UploadTask2 implements Runnable {
    private final Object target;
    private final Object first;
    private final Object second;
    private final int kind;

    public UploadTask2(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The casts hold only for kind 19: target must be a BillingManager, first a ProductDetails
        // and second an Integer.
        if (kind == 19) {
            ((BillingManager) target).launchPurchaseFlow((ProductDetails) first, (Integer) second);
        }
    }
}
