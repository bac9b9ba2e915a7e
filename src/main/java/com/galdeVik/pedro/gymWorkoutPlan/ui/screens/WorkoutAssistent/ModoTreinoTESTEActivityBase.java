/*
 * Base activity for the workout-mode screen. It applies the language from WorkoutSettings to its
 * context, keeps the screen on, inflates activity_modo_treino, and sets up a banner ad and an
 * interstitial ad, each only when AdsConfig enables its key. The workout comes from the
 * WORKOUT_DAY_EXTRA intent extra, or, when that is absent, lazily from WorkoutStateStore through
 * getWorkout. The static factories build intents for ModoTreinoTESTEActivity that carry one extra
 * or the other.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.config.AdsConfig;
import com.galdeVik.pedro.gymWorkoutPlan.data.model.workout.entity.Workout;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundServiceTeste.WorkoutSettings;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.state.WorkoutStateStore;

import java.util.Locale;

public class ModoTreinoTESTEActivityBase extends AppCompatActivity {
    //Workout Day passed as intent

    public static String WORKOUT_DAY_EXTRA = "workoutDay";
    /**
     * Each factory sets only one of these extras. An intent from createPendingWorkoutIntent leaves
     * currentWorkout null until getWorkout queries the store, and one from createWorkoutIntent
     * yields false for the pending flag.
     */
    public static String IS_PENDING_WORKOUT_EXTRA = "isPendingWorkout";
    private Workout currentWorkout = null;
    String tag = "RealTimeWorkoutService";
    private boolean isPendingWorkout;
    /**
     * Null until the load callback succeeds, and set back to null on failure. showInterstitialAd
     * checks it, so an early or failed load simply shows nothing.
     */
    private InterstitialAd interstitialAd;

    /**
     * When the report ad is disabled it returns before touching adView, leaving the view as the
     * layout defines it. Otherwise the listener hides the view if loading fails and shows it once
     * an ad arrives.
     */
    private void setupReportAd() {

        //get config for this ad.
        if (!AdsConfig.isAdEnabled(getAppContext(), "MODO_TREINO_RELATORIO_KEY")) {
            return;
        }
        final AdView mAdView = findViewById(R.id.adView);

        //Load ad
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    private Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * The workout is put under WORKOUT_DAY_EXTRA, which onCreate reads back with
     * getSerializableExtra and casts to Workout.
     */
    public static Intent createWorkoutIntent(Context context, Workout workout) {
        Intent i = new Intent(context, ModoTreinoTESTEActivity.class);
        i.putExtra(WORKOUT_DAY_EXTRA, workout);
        return i;
    }


    public static Intent createPendingWorkoutIntent(Context context) {
        Intent i = new Intent(context, ModoTreinoTESTEActivity.class);
        i.putExtra(IS_PENDING_WORKOUT_EXTRA, true);
        return i;
    }

    /**
     * Loading is asynchronous and the callback fills interstitialAd later, so starting it in
     * onCreate gives it the whole workout to finish before showInterstitialAd runs.
     */
    private void loadInterstitialAd() {


        if (!AdsConfig.isAdEnabled(getAppContext(), "RESUMO_TREINO_FINALIZADO_INTERSTITIAL_KEY")) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getAppContext(),
                getResources().getString(R.string.interstitial_ads_resumo_treino_finalizado_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The callback parameter shadows the field, so the outer instance is named
                        // explicitly to store the loaded ad.
                        ModoTreinoTESTEActivityBase.this.interstitialAd = interstitialAd;

                    }
                });

    }


    /**
     * The first call with currentWorkout null asks WorkoutStateStore and keeps its answer. If the
     * store returns null, the next call asks again.
     */
    public Workout getWorkout() {
        if (currentWorkout != null) {
            return currentWorkout;
        }
        //get the current workout
        currentWorkout = WorkoutStateStore.getInstance(getAppContext()).getCurrentWorkout();
        return currentWorkout;
    }

    /**
     * Runs before onCreate, so setContentView and every string lookup use the WorkoutSettings
     * language. The three version branches match the service's.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Resources res = newBase.getResources();
        Configuration config = res.getConfiguration();
        Locale newLocale;

        WorkoutSettings workoutSettings = new WorkoutSettings(newBase);

        newLocale = new Locale(workoutSettings.getLanguageCode());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(newLocale);

            LocaleList localeList = new LocaleList(newLocale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);

            newBase = newBase.createConfigurationContext(config);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(newLocale);
            newBase = newBase.createConfigurationContext(config);

        } else {
            config.locale = newLocale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }

        super.attachBaseContext(newBase);
    }

    public boolean isPendingWorkoutFlag() {
        return isPendingWorkout;
    }

    void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Log.i(tag, "onCreate: activity");

        // FLAG_KEEP_SCREEN_ON holds only while this window is visible, so the display stays on
        // during the screen without a wake lock.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_modo_treino);

        // LIGHT_STATUS_BAR exists from M on, so a white status bar with dark icons is set only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }

        setupReportAd();
        loadInterstitialAd();

        //get the extra from the intent
        currentWorkout = (Workout) getIntent().getSerializableExtra(WORKOUT_DAY_EXTRA);
        // Defaults to false when the extra is missing, as with intents from createWorkoutIntent.
        isPendingWorkout = getIntent().getBooleanExtra(IS_PENDING_WORKOUT_EXTRA, false);

    }


}
