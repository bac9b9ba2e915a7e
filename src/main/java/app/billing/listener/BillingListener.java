/*
 * Declares the callbacks through which BillingManager reports billing errors, purchase states and
 * each billing response code. onBillingFailure and onItemNotOwned default to doing nothing, so
 * implementers may leave them out.
 */
package app.billing.listener;

public interface BillingListener {
    void onError(String message);

    void onPurchaseCompleted(String productId);

    void onPurchasePending();

    void onPurchaseUnknownState();

    void onPurchaseUnspecified();

    void onFeatureNotSupported();

    void onServiceDisconnected();

    void onItemAlreadyOwned();

    void onBillingUnavailable();

    void onServiceTimeout();

    void onServiceUnavailable();

    void onSubscriptionChecked();

    void onItemUnavailable();

    void onDeveloperError();

    default void onBillingFailure() {
    }

    default void onItemNotOwned() {
    }

    void onNetworkError();

    void onUserCancelled();
}
