/*
 * Shows a sale screen that logs its view, reads the main product id from Firebase Remote Config
 * and pairs it with a fixed trial product id before asking PurchaseHelper for both products'
 * details. When onProductDetailsLoaded has found both, the price and terms labels are filled in.
 * From then on the buy button launches the billing flow for the main product only. A countdown
 * starts only when the computed end time is still ahead. A completed purchase closes the screen
 * with RESULT_OK, while billing and purchase failures are logged to both trackers.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.LandingPage.SaleLandingPage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import billing.BillingListener;
import billing.PurchaseHelper;
import billing.PurchaseListener;

import analytics.AnalyticsTracker;
import metaevents.MetaEventLogger;
import offers.BlackFridayOfferTimer;

import com.android.billingclient.api.ProductDetails;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.countdownview.CountdownView;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.AgeUtils;
import config.RemoteConfigKeys;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

@Deprecated
public class BlackFridayLandingPageActivity extends BlackFridayBaseActivity implements BillingListener, PurchaseListener {

    /**
     * Fixed trial product id; its details feed defaultPriceText and the terms text, but it is
     * never passed to the billing flow.
     */
    private String trialProductId;
    private ProductDetails trialProductDetails;
    /**
     * Id of the product that is actually bought, compared against each returned product id.
     */
    private String remoteProductId;
    /**
     * Null until onProductDetailsLoaded finds a match; while null the buy button does nothing.
     */
    private ProductDetails primaryProductDetails;

    /**
     * Gets the main product's price, while defaultPriceText gets the trial price.
     */
    private TextView blackFridayPriceText;
    private TextView defaultPriceText;
    private TextView termsText;

    private PurchaseHelper billingManager;
    /**
     * Used right after super.onCreate, so it must already be set by the time onCreate continues.
     */
    @Inject
    AnalyticsTracker analytyticsTracker;

    @Inject
    MetaEventLogger eventTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_friday_landing_page);

        eventTracker.logScreenView("black_friday_screen");
        analytyticsTracker.logEvent("black_friday_screen");

        // Set before the billing connection starts, because onProductDetailsLoaded matches
        // incoming ids against this value.
        remoteProductId = FirebaseRemoteConfig.getInstance().getString(RemoteConfigKeys.PRODUCT_ID);


        trialProductId = "com.galdevik.gwp.ano.v6.try.final";
        // Views are looked up before billing starts so the labels exist whenever product details
        // are delivered.
        setupViews();
        setupCountdown();
        List<String> produtoIds = new ArrayList<>();
        produtoIds.add(remoteProductId);
        produtoIds.add(trialProductId);
        billingManager = new PurchaseHelper.Builder(this)
                .setProducts(produtoIds, BlackFridayLandingPageActivity.this)
                .setPurchaseListener(BlackFridayLandingPageActivity.this)
                .build();

        billingManager.startConnection();
    }

    private void updateTermsText()
    {
        // Uses the price of the first pricing phase of the trial's first subscription offer;
        // reached only from updatePrices after both details exist, and an empty offer or phase
        // list would throw here.
        String terms = getString(R.string.termos_compra_black_friday,
                trialProductDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice())
                + "\n" + getString(R.string.cancele_quando_quiser);
        termsText.setText(terms);
    }
    private void updatePrices() {
        String trialeValue = trialProductDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
        defaultPriceText.setText(trialeValue);
        // The main product is read as a one-time purchase, so a null
        // getOneTimePurchaseOfferDetails result would throw here.
        String normalValue = primaryProductDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
        blackFridayPriceText.setText(normalValue);

        updateTermsText();

    }

    private void setupCountdown() {

        Calendar currentTime = Calendar.getInstance();

        // The countdown ends two time units before the offer timer's end
        Calendar countdownTimme = Calendar.getInstance();
        countdownTimme.setTimeInMillis(BlackFridayOfferTimer.getRemainingMillis() - (AgeUtils.timeUnitMillis * 2L));

        // The computed value is compared with the current epoch time, so it acts as an end
        // timestamp; when it is not later than now, no countdown is started.
        if(countdownTimme.getTimeInMillis() > currentTime.getTimeInMillis())
        {
            // Duration shown is end minus now, e.g. an end 90,000 ms after now starts the view at
            // 90,000 ms.
            long resendMailTimeMilli = countdownTimme.getTimeInMillis() - currentTime.getTimeInMillis();
            CountdownView countdownView = findViewById(R.id.countdownView);
            countdownView.start((resendMailTimeMilli));
        }
    }

    private void setupViews() {

        findViewById(R.id.imageView_fechar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.view_comprar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytyticsTracker.logEvent("cta_purchase_black_friday_screen");
                eventTracker.logPurchaseIntent("cta_purchase_black_friday_screen");
                startPurchase();
            }
        });

        blackFridayPriceText = findViewById(R.id.textView_prince_blackFriday);
        defaultPriceText = findViewById(R.id.textView_prince_default);
        termsText = findViewById(R.id.textViewTermos);
    }

    private void startPurchase() {

        purchaseSubscription();
    }


    private void purchaseSubscription() {
        // Clicks before the main product's details have loaded are ignored without feedback.
        if(primaryProductDetails != null)
        {
            launchBillingFlow(primaryProductDetails);
        }
    }

    private void launchBillingFlow(ProductDetails productDetails) {

        billingManager.launchPurchaseFlow(productDetails);
    }

    @Override
    public void onBillingConnected() {

    }

    @Override
    public void onProductDetailsLoaded(List<ProductDetails> produtodetailslist) {
        // Fields are never cleared, so matches from an earlier delivery persist; the main id is
        // checked first, and ids matching neither product are skipped.
        for (ProductDetails produtoDetail: produtodetailslist) {
            if(produtoDetail.getProductId().equals(remoteProductId))
            {
                primaryProductDetails = produtoDetail;
            } else if(produtoDetail.getProductId().equals(trialProductId))
            {
                trialProductDetails = produtoDetail;
            }
        }

        // Prices appear only once both products are known; otherwise, including for an empty list,
        // a toast reports the error and the labels stay unchanged.
        if(trialProductDetails != null && primaryProductDetails != null)
        {
            updatePrices();
        } else {
            Toast.makeText(getApplicationContext(), "Error getting subscription details", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBillingError(String message) {

        // Shows the helper's message, then records the setup failure under one event name in both
        // trackers.
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        analytyticsTracker.logEvent("billing_setup_failed");
        eventTracker.logFailure("billing_setup_failed");
    }

    @Override
    public void onPurchaseFailed(int errorCode) {
        analytyticsTracker.logEvent("purchase_failed");
        eventTracker.logFailure("purchase_failed");
    }

    @Override
    public void onPurchaseCompleted(String purchaseToken) {
        // RESULT_OK tells the launching activity that the purchase went through before this screen
        // closes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
