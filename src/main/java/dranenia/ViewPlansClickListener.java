/*
 * Click handler for the landing page. Index 0 logs the view-plans CTA to both loggers and opens
 * the plans screen, and every other index only calls onBackPressed.
 */
package dranenia;

import app.analytics2.FirebaseEventLogger;

import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;

public final class ViewPlansClickListener implements android.view.View.OnClickListener {

    public final int index;
    public final LandingPageActivity activity;
    public ViewPlansClickListener(LandingPageActivity activity, int index){
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.index){
            case 0:
                ((FirebaseEventLogger) activity.purchaseLogger).registerSimpleEvent("cta_view_plans_landing_page_screen");
                activity.analyticsLogger.logCtaEvent("cta_view_plans_landing_page_screen");
                activity.openPlans();

                break;
            case 1:
                // Indexes 1, 2, 3 and any other value behave the same, so they differ only in
                // which view the listener was set on.
                activity.onBackPressed();
                break;
            case 2:
                activity.onBackPressed();

                break;
            case 3:
                activity.onBackPressed();

                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
