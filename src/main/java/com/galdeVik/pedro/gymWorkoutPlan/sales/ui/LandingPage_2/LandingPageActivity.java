/*
 * Runs a landing screen that promotes a subscription and routes the user to a plans screen. On
 * creation, users who are already subscribed are sent to another activity and this one closes.
 * Everyone else gets a purchase banner styled from Firebase Remote Config and a vertical stack of
 * inflated sections. The sections include two horizontal lists, one of features and one of plans.
 * The purchase button and the plan list both lead to openPlansScreen, which starts the plans
 * screen with request code 1. onActivityResult watches for that code, so a successful purchase
 * closes this screen with RESULT_OK.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage_2;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;
import androidx.recyclerview.widget.r_2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansCompleteActivity;

import java.util.ArrayList;

import billing.SubscriptionChecker;
import res.AnimIds;
import res.ImageIds;
import res.LayoutIds;
import res.StringIds;
import res.ViewIds;
import analytics.AnalyticsTracker;
import config.RemoteConfigKeys;

public class LandingPageActivity extends BaseLandingActivity implements PlanListAdapter.PlanSelectListener {
    public static final int DEFAULT_PLAN = 0;

    /**
     * onCreate, both purchase-related handlers and onPlansSelected call trackEvent on this, each
     * with its own event name.
     */
    AnalyticsTracker analytics;

    /**
     * Shared by setupSections, buildFeatureItems and applyBanner, so all of them read values from
     * the same Remote Config instance.
     */
    private FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    /**
     * Called by the plan list adapter, which receives this activity as its listener in
     * setupPlanList; the position is not used, and every plan leads to the same plans screen.
     */
    @Override
    public void onPlansSelected(int planPosition) {
        analytics.trackEvent("cta_view_plans_landing_page_screen");
        openPlansScreen();
    }

    @Override
    public void showAlert(int planPosition) {

        String title = "";

        String textAlert = "";
        // Only position 0 gets the first-plan strings; any other value, negative ones included,
        // falls to the other-plan strings, so the empty initial values are always replaced.
        if (planPosition == 0) {
            title = getString(StringIds.firstPlanAlertTitle);
            textAlert = getString(StringIds.firstPlanAlertMessage);
        } else {
            title = getString(StringIds.otherPlanAlertTitle);
            textAlert = getString(StringIds.otherPlanAlertMessage);
        }

        AlertDialog alertDialog = new AlertDialog.Builder(LandingPageActivity.this).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(textAlert);
        // The only button just dismisses the dialog; nothing else happens when it is tapped.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(StringIds.alertButtonOk),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(AnimIds.closeEnter, AnimIds.closeExit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one openPlansScreen uses for both plans screens. Only RESULT_OK
        // passes success on to this screen's caller and closes it; a cancel leaves the landing
        // page open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature has to be requested before setContentView below, because window
        // features cannot change once the content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(LayoutIds.landingPageActivity);
        overridePendingTransition(AnimIds.openEnter, AnimIds.openExit);

        SubscriptionChecker checker = new SubscriptionChecker(this);

        // Subscribed users skip the landing UI entirely. The target activity is looked up by name
        // at runtime; if the class cannot be loaded, the error is only logged, and finish still
        // runs, so the user never sees this screen.
        if (checker.isSubscribed()) {
            try {
                Class<?> premiumVersionActivity = Class.forName("com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ActiveSubscription.ActivePremiumVersionUpdatedActivity");
                startActivity(new Intent(this, premiumVersionActivity));
            } catch (ClassNotFoundException e) {
                Log.d("debug", "ClassNotFoundException: " + e.getLocalizedMessage());
            }
            finish();
        } else {
            // The banner is styled before the click listener is attached to the same
            // purchaseButton view; both steps need the content view set above.
            applyBanner();
            setupSections();
            findViewById(ViewIds.purchaseButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    analytics.trackEvent("cta_purchase_landing_page_screen");
                    openPlansScreen();
                }
            });
            findViewById(ViewIds.backButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            findViewById(ViewIds.closeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            analytics.trackEvent("landing_page_screen");
        }
    }

    private void setupSections() {
        // Each View.inflate call here has a null root, so the layout params in a section's XML
        // root are not applied; addView gives the view the container's default params instead.
        // Sections appear in the order they are added.
        LinearLayout sectionsContainer = findViewById(ViewIds.sectionsContainer);

        View heroSection = View.inflate(this, LayoutIds.heroSection, null);
        sectionsContainer.addView(heroSection);

        View featuresSection = View.inflate(this, LayoutIds.featuresSection, null);
        sectionsContainer.addView(featuresSection);
        setupFeatureList(featuresSection);

        View planSectionIntro = View.inflate(this, LayoutIds.planIntroSection, null);
        sectionsContainer.addView(planSectionIntro);

        View planSection = View.inflate(this, LayoutIds.planSection, null);
        sectionsContainer.addView(planSection);
        setupPlanList(planSection);

        View planSectionFooter = View.inflate(this, LayoutIds.planFooterSection, null);
        sectionsContainer.addView(planSectionFooter);

        // Remote config decides which of the two variant views is shown
        if (!(remoteConfig.getLong(RemoteConfigKeys.LANDING_VARIANT) == 0)) {
            if (remoteConfig.getLong(RemoteConfigKeys.LANDING_VARIANT) == 1) {
                findViewById(ViewIds.variantOneView).setVisibility(View.VISIBLE);
                findViewById(ViewIds.variantZeroView).setVisibility(View.GONE);
            }
        } else {
            findViewById(ViewIds.variantOneView).setVisibility(View.GONE);
            findViewById(ViewIds.variantZeroView).setVisibility(View.VISIBLE);
        }
    }

    private void setupFeatureList(View sectionView) {
        RecyclerView featureList = sectionView.findViewById(ViewIds.featureList);
        // The adapter gets the four items built from Remote Config once, when the list is set up;
        // nothing here changes them later.
        FeatureListAdapter adapter = new FeatureListAdapter(this, buildFeatureItems());

        // The list is told its size does not depend on the adapter's contents, so content changes
        // don't make it measure itself again.
        featureList.setHasFixedSize(true);
        featureList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        featureList.setNestedScrollingEnabled(true);
        featureList.setAdapter(adapter);
        new n_2().b(featureList);
    }

    private void setupPlanList(View sectionView) {
        RecyclerView featureList = sectionView.findViewById(ViewIds.planList);
        // The activity is passed both as the context and as the PlanSelectListener, so plan taps
        // come back to onPlansSelected and showAlert.
        PlanListAdapter adapter = new PlanListAdapter(this, this, Boolean.FALSE);

        featureList.setHasFixedSize(true);
        featureList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        featureList.setNestedScrollingEnabled(true);
        featureList.setAdapter(adapter);
        new r_2().b(featureList);
    }

    private ArrayList<FeatureListAdapter.FeatureItem> buildFeatureItems() {
        // Items go in a fixed order, first to fourth. Each pairs a remote title and text with a
        // bundled image, and empty remote strings pass through as they are.
        ArrayList<FeatureListAdapter.FeatureItem> features = new ArrayList<>();

        features.add(new FeatureListAdapter.FeatureItem(
                remoteConfig.getString(RemoteConfigKeys.FIRST_FEATURE_TITLE),
                remoteConfig.getString(RemoteConfigKeys.FIRST_FEATURE_TEXT),
                ImageIds.firstFeatureImage));

        features.add(new FeatureListAdapter.FeatureItem(
                remoteConfig.getString(RemoteConfigKeys.SECOND_FEATURE_TITLE),
                remoteConfig.getString(RemoteConfigKeys.SECOND_FEATURE_TEXT),
                ImageIds.secondFeatureImage));

        features.add(new FeatureListAdapter.FeatureItem(
                remoteConfig.getString(RemoteConfigKeys.THIRD_FEATURE_TITLE),
                remoteConfig.getString(RemoteConfigKeys.THIRD_FEATURE_TEXT),
                ImageIds.thirdFeatureImage));

        features.add(new FeatureListAdapter.FeatureItem(
                remoteConfig.getString(RemoteConfigKeys.FOURTH_FEATURE_TITLE),
                remoteConfig.getString(RemoteConfigKeys.FOURTH_FEATURE_TEXT),
                ImageIds.fourthFeatureImage));

        return features;
    }

    private void applyBanner() {
        CardView banner = findViewById(ViewIds.purchaseButton);
        TextView title = findViewById(ViewIds.purchaseButtonTitle);
        TextView badge = findViewById(ViewIds.purchaseButtonBadge);

        // Each color string goes through Color.parseColor, which accepts forms such as #RRGGBB or
        // #AARRGGBB. It throws IllegalArgumentException for anything else, and nothing here
        // catches it.
        String bannerColor = remoteConfig.getString(RemoteConfigKeys.PURCHASE_BUTTON_COLOR);
        String titleText = remoteConfig.getString(RemoteConfigKeys.PURCHASE_BUTTON_TEXT);
        String titleColor = remoteConfig.getString(RemoteConfigKeys.PURCHASE_BUTTON_TEXT_COLOR);
        boolean badgeEnabled = remoteConfig.getBoolean(RemoteConfigKeys.PURCHASE_BUTTON_BADGE_ENABLED);
        String badgeText = remoteConfig.getString(RemoteConfigKeys.PURCHASE_BUTTON_BADGE_TEXT);
        String badgeColor = remoteConfig.getString(RemoteConfigKeys.PURCHASE_BUTTON_BADGE_COLOR);

        banner.setCardBackgroundColor(Color.parseColor(bannerColor));
        title.setText(titleText);
        title.setTextColor(Color.parseColor(titleColor));

        // The badge is only shown and styled when it is enabled; when it is disabled, its
        // visibility, text and color stay as the layout defines them.
        if (badgeEnabled) {
            badge.setVisibility(View.VISIBLE);
            badge.setText(badgeText);
            badge.setTextColor(Color.parseColor(badgeColor));
        }
    }

    private void openPlansScreen() {
        // The flag is read by a literal key from a fresh getInstance call instead of the shared
        // field. Both branches use request code 1 so that onActivityResult handles their result
        // the same way.
        boolean showPurchasePlansCompleteScreen = FirebaseRemoteConfig.getInstance()
                .getBoolean("show_purchase_plans_complete_screen");

        if (showPurchasePlansCompleteScreen) {
            startActivityForResult(
                    SubsPlansCompleteActivity.Companion.createIntent(this, false),
                    1);
        } else {
            startActivityForResult(
                    SubsPlansActivity.Companion.createIntent(this, false),
                    1);
        }
    }
}
