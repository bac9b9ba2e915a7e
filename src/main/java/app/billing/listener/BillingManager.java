/*
 * Connects to Google Play Billing, loads subscription product details, starts purchase flows and
 * handles their results, passing each outcome to a BillingListener. connect() builds a new
 * BillingClient with this object as its purchases listener. queryProductDetails() asks for every
 * stored id as a subscription. launchForPurchase() and initiatePurchaseFlow() both lead to
 * launchPurchaseFlow(), whose result arrives in onPurchasesUpdated() and then handlePurchase().
 * These steps share the purchasing flag, retryCount and the app's SharedPreferences. The sku and
 * purchaseToken saved after a purchase make the next flow replace that subscription.
 */
package app.billing.listener;

import subscription.SubscriptionManager;
import app.billing2.AppHelpers;
import app.collections.ArrayChecks;
import app.dispatch4.ActionDispatcher;
import app.holders.ValueHolder;
import app.lambdas.UploadTask2;
import app.pricing.OfferHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.e_2;
import com.google.common.collect.l_2;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ActiveSubscription.ActivePremiumVersionUpdatedActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class BillingManager implements PurchasesUpdatedListener {
    public Activity activity;
    public BillingClient billingClient;
    /**
     * Set by connect() before it starts a connection, so later calls return without building
     * another client; release() resets it.
     */
    public boolean connecting;
    /**
     * Main-thread handler whose queued callbacks release() removes. The retries in
     * retryWithDelay() post through a separate main-looper handler.
     */
    public Handler handler;
    public BillingListener listener;
    /**
     * Ids queried as subscriptions. The constructor keeps its own copy, so later changes to the
     * caller's list are not seen.
     */
    public ArrayList productIds;
    public ProductDetailsCallback productsCallback;
    public ActivePremiumVersionUpdatedActivity premiumActivity;
    /**
     * Set when launchPurchaseFlow() starts and cleared only when a launch is rejected.
     * handlePurchase() calls the listener only while it is true; purchases reported outside a flow
     * are still processed, but silently.
     */
    public boolean purchasing;
    /**
     * Retries counted by retryWithDelay(), from 0 to 3. It goes back to 0 after an accepted launch
     * and when the limit is reached.
     */
    public int retryCount;

    public BillingManager() {
    }

    /**
     * Sets the activity, products callback and id list, which queryProductDetails() all needs
     * before it queries.
     */
    public BillingManager(Activity activity, ActivePremiumVersionUpdatedActivity premiumActivity, ProductDetailsCallback productsCallback, BillingListener listener, List productIds) {
        this.activity = activity;
        this.premiumActivity = premiumActivity;
        this.productsCallback = productsCallback;
        this.listener = listener;
        this.productIds = new ArrayList(productIds);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Sets only the activity, so queryProductDetails() returns at once until productsCallback and
     * productIds are assigned.
     */
    public BillingManager(Activity activity) {
        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper());
    }

    // The names under which the main screen sets up a manager before startConnection(); they are
    // the fields above under other names.
    public int getReconnectAttempts() { return this.retryCount; }
    public void setReconnectAttempts(int attempts) { this.retryCount = attempts; }
    public boolean isConnecting() { return this.connecting; }
    public void setConnecting(boolean connecting) { this.connecting = connecting; }
    public boolean connected;
    public boolean isConnected() { return this.connected; }
    public void setConnected(boolean connected) { this.connected = connected; }
    public Activity getContext() { return this.activity; }
    public void setContext(Activity activity) { this.activity = activity; }
    public BillingListener getPurchasesListener() { return this.listener; }
    public void setPurchasesListener(BillingListener listener) { this.listener = listener; }
    /**
     * Loaded details that launchForPurchase() searches; while this is null that method starts
     * nothing.
     */
    public List productDetailsList;
    public Purchase pendingPurchase;
    /**
     * Delegates to connect(), so the same guards apply: a missing activity or a connection already
     * under way means nothing happens.
     */
    public void startConnection() { connect(); }

    /**
     * Builds one "subs" product entry per stored id, in list order, and hands the async response
     * to a callback built with this manager. Returns early if the activity, products callback or
     * id list is null, as after release(). connect() must already have built billingClient,
     * because it is used here without a check.
     */
    public static void queryProductDetails(BillingManager billingManager) {
        if (billingManager.activity == null || billingManager.productsCallback == null || billingManager.productIds == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = billingManager.productIds.iterator();
        while (it.hasNext()) {
            arrayList.add(QueryProductDetailsParams.Product.newBuilder().setProductId((String) it.next()).setProductType("subs").build());
        }
        e_2 productList = e_2.n(arrayList);
        QueryProductDetailsParams build = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        billingManager.billingClient.queryProductDetailsAsync(build, new com.google.firebase.database.android.e_2(billingManager, 21));
    }

    /**
     * Ends the connection only if the client is ready, drops everything queued on handler and
     * nulls the activity, screen and callbacks; billingClient itself stays set. Afterwards
     * connect() returns at once until setContext() or launchForPurchase() sets an activity again.
     * queryProductDetails() also needs productsCallback restored.
     */
    public final void release() {
        BillingClient billingClient = this.billingClient;
        if (billingClient != null && billingClient.isReady()) {
            this.billingClient.endConnection();
        }
        this.handler.removeCallbacksAndMessages(null);
        this.activity = null;
        this.premiumActivity = null;
        this.productsCallback = null;
        this.listener = null;
        this.connecting = false;
    }

    /**
     * Handles one purchase from onPurchasesUpdated() by its state. For 1 (purchased) it may
     * activate premium, then saves and acknowledges the purchase. For 2 (pending), 0 (unspecified)
     * or any other state it only notifies the listener. Every listener call needs both purchasing
     * set and a listener present.
     */
    public final void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == 1) {
            if (this.purchasing) {
                BillingListener billingListener = this.listener;
                if (billingListener != null) {
                    // Only the purchase's first product id is reported; a null id is sent as an
                    // empty string.
                    String str = (String) purchase.getProducts().get(0);
                    if (str == null) {
                        str = "";
                    }
                    billingListener.onPurchaseCompleted(str);
                }
            }
            Context context = this.activity;
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
            // With no activation date stored, the default of -1 is used. The current time in
            // milliseconds is always at least -1, so the activation counts as expired.
            long activationDate = context.getSharedPreferences(context.getPackageName(), 0).getLong("data_codigo_ativacao", -1L);
            boolean activationExpired = Calendar.getInstance().getTimeInMillis() >= activationDate;
            boolean lifetimePro = sharedPreferences.getBoolean("isLifetimePro", false);
            boolean pro = sharedPreferences.getBoolean("isPRO", false);
            // Premium is activated only when no other source grants it: no unexpired activation
            // date, no lifetime flag, no PRO flag. Example: no date stored, isLifetimePro false
            // and isPRO false, so activatePremium() runs.
            if (activationExpired && !lifetimePro && !pro) {
                List products = purchase.getProducts();
                Activity activity = this.activity;
                if (activity != null) {
                    new SubscriptionManager(activity).activatePremium();
                }
            }
            // An already acknowledged purchase skips both the save and the acknowledgement, so the
            // stored sku and token stay as they were.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams build = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                List products2 = purchase.getProducts();
                String purchaseToken = purchase.getPurchaseToken();
                Iterator it = products2.iterator();
                // Each product writes the same two keys. With several products, the last non-null
                // id is kept with the token; a null token stores nothing.
                while (it.hasNext()) {
                    String productId = (String) it.next();
                    if (productId != null && purchaseToken != null) {
                        // Remember the purchase so a later plan change can replace it
                        SharedPreferences.Editor edit = this.activity.getSharedPreferences(this.activity.getPackageName(), 0).edit();
                        edit.putString("sku", productId);
                        edit.putString("purchaseToken", purchaseToken);
                        edit.apply();
                    }
                }
                this.billingClient.acknowledgePurchase(build, new com.google.android.material.datepicker.c_2(26));
            }
            // Runs for every purchased state, acknowledged or not.
            AppHelpers.saveLongPreference(-1L, this.activity, "INVALID_SIGNATURE_DETECTED");
            return;
        }
        if (purchase.getPurchaseState() == 2) {
            if (this.purchasing) {
                BillingListener billingListener2 = this.listener;
                if (billingListener2 != null) {
                    billingListener2.onPurchasePending();
                    return;
                }
                return;
            }
            return;
        }
        if (purchase.getPurchaseState() == 0) {
            if (this.purchasing) {
                BillingListener billingListener3 = this.listener;
                if (billingListener3 != null) {
                    billingListener3.onPurchaseUnspecified();
                    return;
                }
                return;
            }
            return;
        }
        if (this.purchasing) {
            BillingListener billingListener4 = this.listener;
            if (billingListener4 != null) {
                billingListener4.onPurchaseUnknownState();
            }
        }
    }

    /**
     * Posts runnable again after 2000 ms, at most three times in a row. Trace from retryCount 0:
     * three failures post the runnable and raise the count to 1, 2 and 3. The fourth failure finds
     * 3, resets the count to 0 and sends message to onError instead of posting.
     */
    public final void retryWithDelay(int responseCode, Runnable runnable, String message) {
        int count = this.retryCount;
        if (count >= 3) {
            this.retryCount = 0;
            BillingListener billingListener = this.listener;
            if (billingListener != null) {
                billingListener.onError(message);
                return;
            }
            return;
        }
        this.retryCount = count + 1;
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 2000L);
    }

    /**
     * Returns without doing anything when there is no activity or a connection is already under
     * way. Any earlier client's connection is ended before it is replaced. The new client sends
     * purchase updates to onPurchasesUpdated(), accepts pending purchases, and reports the
     * connection outcome to the ActionDispatcher built with this manager.
     */
    public final void connect() {
        if (this.activity == null || this.connecting) {
            return;
        }
        this.connecting = true;
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.endConnection();
        }
        this.billingClient = BillingClient.newBuilder(this.activity).setListener(this).enablePendingPurchases().build();
        this.billingClient.startConnection(new ActionDispatcher(this, 26));
    }

    /**
     * Buys planId from the details last loaded: the product with that id, or else the first whose
     * first offer bills over that period (an ISO-8601 period such as P1Y).
     */
    public final void launchForPurchase(Activity activity, String planId) {
        this.activity = activity;
        if (this.productDetailsList == null) {
            return;
        }
        for (Object item : this.productDetailsList) {
            ProductDetails details = (ProductDetails) item;
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            // The first product in list order that matches wins. So a product earlier in the list
            // that matches by period beats a later one whose id equals planId. Example: planId
            // "P1M" picks the first product whose first offer's first pricing phase has billing
            // period P1M. A product without offers can match only by its id.
            if (details.getProductId().equals(planId) || (offers != null && !offers.isEmpty()
                    && planId.equals(offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod()))) {
                launchPurchaseFlow(details, 0);
                return;
            }
        }
    }

    /** The product a screen hands over before starting its purchase. */
    public ProductDetails productDetail;

    /** Starts the purchase of the product's first offer; with no product nothing starts. */
    public final void initiatePurchaseFlow(ProductDetails productDetails) {
        if (productDetails != null) {
            launchPurchaseFlow(productDetails, 0);
        }
    }

    /**
     * Starts the billing flow for the offer at index num of productDetails. The product must be a
     * subscription with at least num + 1 offers. If both a stored sku and a stored token exist,
     * the stored token is passed as the old purchase to be replaced. If the launch is rejected,
     * purchasing is cleared and a retry task goes to retryWithDelay().
     */
    public final void launchPurchaseFlow(ProductDetails productDetails, Integer num) {
        if (this.activity == null || this.billingClient == null) {
            return;
        }
        this.purchasing = true;
        Context context = this.activity;
        String string = context.getSharedPreferences(context.getPackageName(), 0).getString("sku", "");
        String storedToken = context.getSharedPreferences(context.getPackageName(), 0).getString("purchaseToken", "");
        // A stored purchase means this flow replaces an existing subscription
        ValueHolder oldPurchase;
        if (!string.equals("") && !storedToken.equals("")) {
            oldPurchase = new ValueHolder();
            oldPurchase.value = storedToken;
        } else {
            oldPurchase = null;
        }
        // The offer token ties the flow to that one offer; an index past the end of the offer list
        // throws.
        String offerToken = ((ProductDetails.SubscriptionOfferDetails) productDetails.getSubscriptionOfferDetails().get(num.intValue())).getOfferToken();
        BillingFlowParams.ProductDetailsParams build = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build();
        com.google.common.collect.b_2 unused = e_2.b;
        Object[] elements = {build};
        ArrayChecks.checkNotNullElements(1, elements);
        l_2 productDetailsParamsList = e_2.m(1, elements);
        BillingFlowParams build2 = oldPurchase == null ? BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build() : BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken((String) oldPurchase.value).build()).build();
        // The period is saved before the launch, so it is stored even when the launch then fails.
        String billingPeriod = ((ProductDetails.PricingPhase) OfferHelpers.pricingPhaseAt((ProductDetails.SubscriptionOfferDetails) productDetails.getSubscriptionOfferDetails().get(num.intValue()), 0)).getBillingPeriod();
        AppHelpers.saveStringPreference(this.activity, "LAST_SELECTED_PLAN_PERIOD", billingPeriod);
        BillingResult launchBillingFlow = this.billingClient.launchBillingFlow(this.activity, build2);
        // 0 means the launch was accepted; the purchase result comes later through
        // onPurchasesUpdated().
        if (launchBillingFlow.getResponseCode() == 0) {
            this.retryCount = 0;
            return;
        }
        this.purchasing = false;
        if (this.activity != null) {
            // A retry is scheduled only while an activity is set. The error text is the checkout
            // error string followed by the client's debug message.
            retryWithDelay(launchBillingFlow.getResponseCode(), new UploadTask2(this, productDetails, num, 19), this.activity.getString(R.string.error_checkout_request) + launchBillingFlow.getDebugMessage());
        }
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        if (billingResult.getResponseCode() != 0 || list == null) {
            switch (billingResult.getResponseCode()) {
                case -3:
                    BillingListener billingListener = this.listener;
                    if (billingListener != null) {
                        billingListener.onServiceTimeout();
                        return;
                    }
                    return;
                case -2:
                    BillingListener billingListener2 = this.listener;
                    if (billingListener2 != null) {
                        billingListener2.onFeatureNotSupported();
                        return;
                    }
                    return;
                case -1:
                    BillingListener billingListener3 = this.listener;
                    if (billingListener3 != null) {
                        billingListener3.onServiceDisconnected();
                        return;
                    }
                    return;
                case 0:
                default:
                    BillingListener billingListener4 = this.listener;
                    // The error text needs the activity to load its string, so with no activity
                    // nothing is reported.
                    if (billingListener4 == null || this.activity == null) {
                        return;
                    }
                    String str = this.activity.getString(R.string.purchase_error) + billingResult.getDebugMessage();
                    billingResult.getResponseCode();
                    billingListener4.onError(str);
                    return;
                case 1:
                    BillingListener billingListener5 = this.listener;
                    if (billingListener5 != null) {
                        billingListener5.onUserCancelled();
                        return;
                    }
                    return;
                case 2:
                    BillingListener billingListener6 = this.listener;
                    if (billingListener6 != null) {
                        billingListener6.onServiceUnavailable();
                        return;
                    }
                    return;
                case 3:
                    BillingListener billingListener7 = this.listener;
                    if (billingListener7 != null) {
                        billingListener7.onBillingUnavailable();
                        return;
                    }
                    return;
                case 4:
                    BillingListener billingListener8 = this.listener;
                    if (billingListener8 != null) {
                        billingListener8.onDeveloperError();
                        return;
                    }
                    return;
                case 5:
                    BillingListener billingListener9 = this.listener;
                    if (billingListener9 != null) {
                        billingListener9.onBillingFailure();
                        return;
                    }
                    return;
                case 7:
                    BillingListener billingListener10 = this.listener;
                    if (billingListener10 != null) {
                        billingListener10.onItemAlreadyOwned();
                        return;
                    }
                    return;
                case 8:
                    BillingListener billingListener11 = this.listener;
                    if (billingListener11 != null) {
                        billingListener11.onItemUnavailable();
                        return;
                    }
                    return;
                case 12:
                    BillingListener billingListener12 = this.listener;
                    if (billingListener12 != null) {
                        billingListener12.onNetworkError();
                        return;
                    }
                    return;
            }
        }
        // An empty list leads to no handlePurchase() call and no callback.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            handlePurchase((Purchase) it.next());
        }
        list.isEmpty();
    }
}
