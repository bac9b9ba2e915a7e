/*
 * Base activity that applies a saved or device language before resources load, and lazily builds
 * one component manager per activity. attachBaseContext swaps in a context carrying the chosen
 * locale, onCreate takes a holder from the manager and gives it the view-model creation extras,
 * and onDestroy clears those extras again.
 */
package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.lifecycle.ViewModelProvider;

import java.util.Locale;

import dranenia.ActivityInjector;
import app.core.s_2;
import l.h_2;

public abstract class LocalizedActivity extends h_2 implements sd.b_2 {
    public volatile qd.b_2 cachedComponentManager;

    public final Object lock = new Object();

    public LocalizedActivity() {
        // Registered in the constructor so it is in place before the activity gets its context.
        addOnContextAvailableListener(new ActivityInjector(this, 11));
    }

    public abstract void initLayout();

    public final qd.b_2 getComponentManager(){
        // Double-checked locking on lock, with the field volatile, makes concurrent first calls
        // share a single manager.
        if (cachedComponentManager == null) {
            synchronized (this.lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new qd.b_2(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object a(){
        return getComponentManager().a();
    }

    /** The generated component, under the name the onboarding and default activities read it by. */
    public final Object getComponentHolder(){
        return a();
    }

    public s_2 dataHolder;

    // Applies the saved "lang" preference, or the device language when none is saved.
    @Override
    public void attachBaseContext(Context base) {
        String languageTag;
        Configuration configuration = base.getResources().getConfiguration();
        try {
            languageTag = base.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", "-1");
        } catch (NullPointerException e) {
            languageTag = "-1";
        }
        if (languageTag.equals("-1")) {
            languageTag = base.getResources().getConfiguration().locale.toString();
        }
        // Keeps the first two characters, so "pt_BR" becomes "pt"; a tag shorter than two
        // characters throws StringIndexOutOfBoundsException.
        String language = languageTag.substring(0, 2);
        Locale locale = new Locale(language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            // On API 24 and above this also sets the process-wide default locale list.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            base = base.createConfigurationContext(configuration);
        } else {
            configuration.setLocale(locale);
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return android.support.v4.media.session.a_2.m(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the application does not implement sd.b_2, leaving dataHolder null, which
        // onDestroy checks.
        if (getApplication() instanceof sd.b_2) {
            dataHolder = getComponentManager().d();
            if (dataHolder.l()) {
                dataHolder.b = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataHolder != null) {
            dataHolder.b = null;
        }
    }
}
