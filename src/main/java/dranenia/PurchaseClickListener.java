/*
 * Handles the landing page purchase CTA. Every branch logs "cta_purchase_landing_page_screen" to
 * the Firebase logger and the analytics logger. Index 0 then refreshes the view model, and any
 * other index opens the plans screen. onCtaClick forwards to onPurchaseClick, so both interfaces
 * share one path.
 */
package dranenia;

import navigation.NavigationCallback;

import app.analytics2.FirebaseEventLogger;

import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault;

public final class PurchaseClickListener implements NavigationCallback, CompCtaButtonDefault.CtaClickListener {

    public final int index;
    public final LandingPageActivity activity;
    public PurchaseClickListener(LandingPageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    // The landing page sets this on its CTA button.
    @Override
    public void onCtaClick() {
        onPurchaseClick();
    }

    @Override
    public void onPurchaseClick() {
        // The index is fixed at construction and chooses only the action after logging, since both
        // branches log the same event.
        switch (this.index){
            case 0:
                ((FirebaseEventLogger) activity.purchaseLogger).registerSimpleEvent("cta_purchase_landing_page_screen");
                activity.analyticsLogger.logCtaEvent("cta_purchase_landing_page_screen");
                activity.viewModel.refresh();
                break;
            default:
                ((FirebaseEventLogger) activity.purchaseLogger).registerSimpleEvent("cta_purchase_landing_page_screen");
                activity.analyticsLogger.logCtaEvent("cta_purchase_landing_page_screen");
                activity.openPlans();

                break;
        }
    }
}
