/*
 * Shows a sale screen for new users, warning by toast when offline but continuing. The main
 * product id comes from NewUserOfferTimer and the trial id is fixed; PurchaseHelper fetches both.
 * After onProductDetailsLoaded has matched both products, their first subscription pricing phases
 * fill the price labels and the terms. The buy button buys only the main product. The countdown
 * end comes from NewUserOfferTimer, and a completed purchase returns RESULT_OK.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.LandingPage.SaleLandingPage;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import billing.BillingListener;
import billing.PurchaseHelper;
import billing.PurchaseListener;

import analytics.AnalyticsTracker;
import metaevents.MetaEventLogger;
import offers.NewUserOfferTimer;

import com.android.billingclient.api.ProductDetails;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.countdownview.CountdownView;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.ConnectivityChecker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

@Deprecated
public class NewUserLandingPageActivity extends NewUserBaseActivity implements BillingListener, PurchaseListener {

    /**
     * Fixed trial id; its details drive the trial price and terms, never the billing flow.
     */
    private String trialProductId;
    private ProductDetails trialProductDetails;
    private String remoteProductId;
    /**
     * Null until a matching product is delivered; until then the buy button does nothing.
     */
    private ProductDetails primaryProductDetails;

    /**
     * Shows the main product's price; defaultPriceText shows the trial price.
     */
    private TextView blackFridayPriceText;
    private TextView defaultPriceText;
    private TextView termsText;

    private PurchaseHelper billingManager;
    /**
     * Used right after super.onCreate, so it has to be set by that point.
     */
    @Inject
    AnalyticsTracker analytyticsTracker;

    @Inject
    MetaEventLogger eventTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_landing_page);
        // Only a warning; the screen still sets up and starts the billing connection without a
        // network.
        if(!ConnectivityChecker.isConnected(getApplicationContext()))
        {
            Toast.makeText(getApplicationContext(), getString(R.string.inf_conexao_internet),Toast.LENGTH_LONG).show();
        }
        analytyticsTracker.logEvent("new_user_landing_page_screen");
        eventTracker.logScreenView("new_user_landing_page_screen");

        // Must be known before startConnection since delivered ids are compared against it.
        remoteProductId = NewUserOfferTimer.getProductId();


        trialProductId = "com.galdevik.gwp.ano.v6.try.final";
        // Views exist before billing starts, so updatePrices can always write into them.
        setupViews();
        setupCountdown();
        List<String> produtoIds = new ArrayList<>();
        produtoIds.add(remoteProductId);
        produtoIds.add(trialProductId);
        billingManager = new PurchaseHelper.Builder(this)
                .setProducts(produtoIds, NewUserLandingPageActivity.this)
                .setPurchaseListener(NewUserLandingPageActivity.this)
                .build();

        billingManager.startConnection();
    }

    private void updateTermsText()
    {
        // Terms embed the trial's first offer, first phase price; reached only after both details
        // are found, and empty offer or phase lists would throw.
        String terms = getString(R.string.termos_compra_black_friday,
                trialProductDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice())
                + "\n" + getString(R.string.cancele_quando_quiser);
        termsText.setText(terms);
    }
    private void updatePrices() {
        String trialeValue = trialProductDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
        defaultPriceText.setText(trialeValue);
        // Unlike a one-time read, the main product's price comes from its first subscription
        // offer's first pricing phase, so the main product must be a subscription with at least
        // one offer and phase.
        String normalValue = primaryProductDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
        blackFridayPriceText.setText(normalValue);

        updateTermsText();

    }

    private void setupCountdown() {

        Calendar currentTime = Calendar.getInstance();

        long currentTimeMillis = currentTime.getTimeInMillis();
        // Compared with the current epoch millis, so this value serves as the offer's end
        // timestamp.
        long countdownTimeMillis = NewUserOfferTimer.getRemainingMillis(getApplicationContext());



        // When the end is not after now, the countdown view is left unstarted.
        if(countdownTimeMillis > currentTimeMillis)
        {
            // E.g. an end 120,000 ms after now starts the countdown at 120,000 ms.
            long resendMailTimeMilli = countdownTimeMillis - currentTimeMillis;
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
                analytyticsTracker.logEvent("cta_purchase_new_user_page_screen");
                eventTracker.logPurchaseIntent("cta_purchase_new_user_page_screen");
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
        // Taps before the main product's details load are silently ignored.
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
        for (ProductDetails produtoDetail: produtodetailslist) {
            // Logs every returned product id, which shows whether the expected ids came back.
            Log.d("TAG_PROMO_TESET", "atualizarPreco: getProductId " + produtoDetail.getProductId());
            // Matches persist across calls since fields are never reset; the main id is tested
            // first and other ids are skipped.
            if(produtoDetail.getProductId().equals(remoteProductId))
            {
                primaryProductDetails = produtoDetail;
            } else if(produtoDetail.getProductId().equals(trialProductId))
            {
                trialProductDetails = produtoDetail;
            }
        }

        // Labels update only when both products are known; otherwise, as with an empty list, only
        // the error toast appears.
        if(trialProductDetails != null && primaryProductDetails != null)
        {
            updatePrices();
        } else {
            Toast.makeText(getApplicationContext(), "Error getting subscription details", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBillingError(String message) {

        // Shows the helper's message and logs one setup-failure event to both trackers.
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
        // RESULT_OK lets the launching activity know the purchase succeeded before this screen
        // closes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
