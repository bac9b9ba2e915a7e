/*
 * Sets up the main screen: it injects the activity's dependencies once, applies a saved app
 * language to the base context, and picks the bottom navigation view and menu from the remote
 * config key show_workout_floating_bar. attachBaseContext runs first, while the activity is being
 * created. onContentChanged binds the bar after each content change and registers the activity as
 * its item-selected listener. getBottomNavigationView returns that bar, and looks it up only if
 * the field is still unset.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

import app.analytics2.FirebaseEventLogger;
import app.base.BaseLoginActivity;
import app.di.AppComponent;
import app.di.AppComponent2;
import compat.ApiCompat;
import app.events2.AppEventTracker;
import e6.i_2;

import java.util.Locale;

public abstract class BaseMainActivity extends BaseLoginActivity implements i_2 {

    public BottomNavigationView bottomNavigation;
    /**
     * Guards initLayout so that the injection runs only once per instance.
     */
    public boolean injected;

    @Override
    public final void initLayout() {
        if (!injected) {
            injected = true;
            // The cast means this method only works when the runtime instance is a MainActivity;
            // any other subclass gets a ClassCastException here.
            MainActivity activity = (MainActivity) this;
            AppComponent2 singletonComponent = ((AppComponent) getComponent()).appModule;
            activity.analytics = (FirebaseEventLogger) singletonComponent.analyticsTracker.get();
            activity.eventTracker = (AppEventTracker) singletonComponent.preferenceRepository.get();
            activity.remoteConfig = (FirebaseRemoteConfig) singletonComponent.remoteConfig.get();
            activity.database = singletonComponent.createDatabaseHelper();
        }
    }

    public final BottomNavigationView getBottomNavigationView() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        String floatingBarMode = remoteConfig.getString("show_workout_floating_bar");

        // V1, V2_2 and V3 share view 2131361797 with menu 2131689473, V2_1 uses the same view with
        // menu 2131689474, and any other value falls to view 2131361796 with menu 2131689472.
        if (floatingBarMode.equals("V1") || floatingBarMode.equals("V2_2") || floatingBarMode.equals("V3")) {
            // Once the field is set it is returned as is, so a later change in the config value
            // does not switch the view.
            if (this.bottomNavigation == null) {
                this.bottomNavigation = findViewById(2131361797);
                this.bottomNavigation.inflateMenu(2131689473);
            }
        } else if (floatingBarMode.equals("V2_1")) {
            if (this.bottomNavigation == null) {
                this.bottomNavigation = findViewById(2131361797);
                this.bottomNavigation.inflateMenu(2131689474);
            }
        } else {
            if (this.bottomNavigation == null) {
                this.bottomNavigation = findViewById(2131361796);
                this.bottomNavigation.inflateMenu(2131689472);
            }
        }
        return this.bottomNavigation;
    }

    @Override
    public void attachBaseContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();

        String language;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("GERAL", Context.MODE_PRIVATE);
            // The value -1 marks that no language was saved, and a NullPointerException while
            // reading preferences is treated the same way.
            language = sharedPreferences.getString("lang", "-1");
        } catch (NullPointerException e) {
            language = "-1";
        }

        if (language.equals("-1")) {
            language = context.getResources().getConfiguration().locale.toString();
        }

        // Only the first two characters are kept, so a configuration locale of pt_BR becomes
        // Locale("pt") and the region is dropped.
        String languageCode = language.substring(0, 2);
        Locale locale = new Locale(languageCode);

        Context wrappedContext;

        // On API 24 and above the process default locale list and the configuration's list are
        // also replaced with this single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);

            ApiCompat.prepareLocaleList();

            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);

            wrappedContext = context.createConfigurationContext(configuration);
        } else {
            configuration.setLocale(locale);
            wrappedContext = context.createConfigurationContext(configuration);
        }

        super.attachBaseContext(wrappedContext);
    }

    @Override
    public final void onContentChanged() {
        super.onContentChanged();

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        String floatingBarMode = remoteConfig.getString("show_workout_floating_bar");

        if (floatingBarMode.equals("V1") || floatingBarMode.equals("V2_2") || floatingBarMode.equals("V3")) {
            // Unlike getBottomNavigationView, this always looks the view up again and overwrites
            // the cached field, so the bar follows the layout that was just set.
            this.bottomNavigation = findViewById(2131361797);
            this.bottomNavigation.inflateMenu(2131689473);
        } else if (floatingBarMode.equals("V2_1")) {
            this.bottomNavigation = findViewById(2131361797);
            this.bottomNavigation.inflateMenu(2131689474);
        } else {
            this.bottomNavigation = findViewById(2131361796);
            this.bottomNavigation.inflateMenu(2131689472);
        }

        if (this.bottomNavigation != null) {
            this.bottomNavigation.setOnItemSelectedListener(this);
        }
    }

}
