/*
 * Settings screen that sends each tap to another activity or dialog. onCreate inflates the view
 * binding and logs "settings_screen" to both injected trackers. It then sets up the toolbar and
 * shows the premium section only for premium users. The language and units dialogs also log their
 * own event name to both trackers. The premium entry uses a remote config flag to choose which
 * sales screen opens.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Settings;

import databinding.SettingsBinding;

import analytics.AnalyticsTracker;
import metaevents.MetaEventLogger;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import javax.inject.Inject;

import dialogs.UnitsDialogFragment;
import dialogs.LanguageDialogFragment;
import timer.ConfigTimerDialogFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.PremiumChecker;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansCompleteActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.base.ActivityDefault.DefaultActivity;

public class SettingsActivity extends BaseSettingsActivity {

    /**
     * Assigned in onCreate, so both setup helpers must run after inflation or they would read
     * null.
     */
    private SettingsBinding binding;

    /**
     * Each logged event goes to this tracker and to appAnalytics under the same name.
     */
    @Inject
    AnalyticsTracker analytics;

    @Inject
    MetaEventLogger appAnalytics;

    /**
     * setSupportActionBar must come first so the getSupportActionBar calls below act on this
     * toolbar.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        setTitle(getResources().getString(R.string.action_settings));

        getSupportActionBar().y(true);

        getSupportActionBar().t(true);
    }

    private void setupPremiumViews() {
        // Runs only from onCreate, so a premium change while the screen is open shows only after
        // the activity is recreated. GONE frees the space that INVISIBLE would keep.
        if (PremiumChecker.isPremium()) {
            binding.premiumSection.setVisibility(View.VISIBLE);
            binding.premiumDivider.setVisibility(View.VISIBLE);
        } else {
            binding.premiumSection.setVisibility(View.GONE);
            binding.premiumDivider.setVisibility(View.GONE);
        }

    }

    private void showLanguageDialog() {

        // The dialog is attached to this activity's fragment manager, and the event is logged
        // right after it is shown.
        LanguageDialogFragment.Companion.show(getSupportFragmentManager());

        analytics.logEvent("language_screen");
        appAnalytics.logEvent("language_screen");
    }

    private void showUnitsDialog() {
        UnitsDialogFragment.Companion.show(getSupportFragmentManager());
        analytics.logEvent("change_unity_screen");
        appAnalytics.logEvent("change_unity_screen");
    }

    public void onClickAnimationSettings(View view) {
        startActivity(new Intent(getApplicationContext(), AnimationSettingsActivity.class));
    }

    public void onClickConfigTempoReal(View view) {
        new ConfigTimerDialogFragment().s0(getSupportFragmentManager(), "DialogConfigurarCronometro");
    }

    public void onClickIdioma(View view) {
        showLanguageDialog();
    }

    public void onClickTelaLogin(View view) {
        // DefaultActivity shows the login screen for fragment 8
        Intent i = new Intent(getApplicationContext(), DefaultActivity.class);
        i.putExtra("openFragment", 8);
        startActivity(i);
    }

    public void onClickUnidades(View view) {
        showUnitsDialog();
    }

    public void onClickVersaoPremium(View view) {
        // With the flag true the complete plans screen opens; otherwise, including when no value
        // is fetched and no default is set (getBoolean then gives false), the landing page opens.
        if (FirebaseRemoteConfig.getInstance().getBoolean("show_purchase_plans_complete_screen")) {
            startActivity(SubsPlansCompleteActivity.Companion.createIntent(this, false));
        } else {
            startActivity(new Intent(getApplicationContext(), LandingPageActivity.class));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating and setting the content view must happen before setupToolbar and
        // setupPremiumViews, which read the binding.
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Logged on every onCreate, so a recreation such as a rotation logs the screen again.
        analytics.logEvent("settings_screen");
        appAnalytics.logEvent("settings_screen");
        setupToolbar();
        setupPremiumViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow reports android.R.id.home and acts as back. Other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
