/*
 * Shows a sale screen for engaged users, warning by toast when there is no connection but carrying
 * on with setup anyway. The main product id comes from DefaultOfferTimer, while the trial id is
 * fixed; PurchaseHelper is asked for both. Once onProductDetailsLoaded has matched both, prices
 * and terms are shown. The buy button then buys only the main product. The countdown end also
 * comes from DefaultOfferTimer, and a finished purchase returns RESULT_OK.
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
import offers.DefaultOfferTimer;

import com.android.billingclient.api.ProductDetails;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.countdownview.CountdownView;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.ConnectivityChecker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

@Deprecated
public class EngagedUserLandingPageActivity extends EngagedUserBaseActivity implements BillingListener, PurchaseListener {

    /**
     * Fixed trial id used only for the displayed trial price and terms, never for the billing
     * flow.
     */
    private String trialProductId;
    private ProductDetails trialProductDetails;
    private String remoteProductId;
    /**
     * Stays null until a matching product arrives; while null the buy button does nothing.
     */
    private ProductDetails primaryProductDetails;

    /**
     * Holds the main product's price; defaultPriceText holds the trial price.
     */
    private TextView blackFridayPriceText;
    private TextView defaultPriceText;
    private TextView termsText;

    private PurchaseHelper billingManager;
    /**
     * Read right after super.onCreate, so it must already be set by then.
     */
    @Inject
    AnalyticsTracker analytyticsTracker;

    @Inject
    MetaEventLogger eventTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_engaged_user_landing_page);



        // The check only warns; setup and the billing connection still go ahead while offline.
        if(!ConnectivityChecker.isConnected(getApplicationContext()))
        {
            Toast.makeText(getApplicationContext(), getString(R.string.inf_conexao_internet),Toast.LENGTH_LONG).show();
        }

        analytyticsTracker.logEvent("engaged_user_landing_page_screen");
        eventTracker.logScreenView("engaged_user_landing_page_screen");

        // Must be set before startConnection because incoming product ids are compared against it.
        remoteProductId = DefaultOfferTimer.getProductId();


        trialProductId = "com.galdevik.gwp.ano.v6.try.final";
        // Labels are found before billing starts so updatePrices has views to write into.
        setupViews();
        setupCountdown();
        List<String> produtoIds = new ArrayList<>();
        produtoIds.add(remoteProductId);
        produtoIds.add(trialProductId);
        billingManager = new PurchaseHelper.Builder(this)
                .setProducts(produtoIds, EngagedUserLandingPageActivity.this)
                .setPurchaseListener(EngagedUserLandingPageActivity.this)
                .build();

        billingManager.startConnection();

    }

    private void updateTermsText()
    {
        // Formats the terms with the trial's first subscription offer, first pricing phase price;
        // called only after both details are known, and an empty offer or phase list would throw.
        String terms = getString(R.string.termos_compra_black_friday,
                trialProductDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice())
                + "\n" + getString(R.string.cancele_quando_quiser);
        termsText.setText(terms);
    }
    private void updatePrices() {
        String trialeValue = trialProductDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
        defaultPriceText.setText(trialeValue);
        // Main product is treated as a one-time purchase; a null one-time offer would throw here.
        String normalValue = primaryProductDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
        blackFridayPriceText.setText(normalValue);

        updateTermsText();

    }

    private void setupCountdown() {

        Calendar currentTime = Calendar.getInstance();

        long currentTimeMillis = currentTime.getTimeInMillis();
        // Compared with the current epoch millis below, so this value is used as the offer's end
        // timestamp.
        long countdownTimeMillis = DefaultOfferTimer.getRemainingMillis(getApplicationContext());



        // An end time at or before now leaves the countdown view unstarted.
        if(countdownTimeMillis > currentTimeMillis)
        {
            // E.g. an end 45,000 ms after now starts the countdown at 45,000 ms.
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
                analytyticsTracker.logEvent("cta_purchase_engaged_user_page_screen");
                eventTracker.logPurchaseIntent("cta_purchase_engaged_user_page_screen");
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
        // A tap before the main details load does nothing and shows nothing.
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
        // Previous matches are kept across calls; the main id wins if both ids were equal, and
        // unknown ids are ignored.
        for (ProductDetails produtoDetail: produtodetailslist) {
            if(produtoDetail.getProductId().equals(remoteProductId))
            {
                primaryProductDetails = produtoDetail;
            } else if(produtoDetail.getProductId().equals(trialProductId))
            {
                trialProductDetails = produtoDetail;
            }
        }

        // Both products are needed for the labels; a partial or empty result only shows the error
        // toast.
        if(trialProductDetails != null && primaryProductDetails != null)
        {
            updatePrices();
        } else {
            Toast.makeText(getApplicationContext(), "Error getting subscription details", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBillingError(String message) {

        // Shows the helper's message and logs the setup failure to both trackers under the same
        // name.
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
        // Reports success to the caller through RESULT_OK, then closes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
