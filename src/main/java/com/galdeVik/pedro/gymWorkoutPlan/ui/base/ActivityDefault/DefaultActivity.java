/*
 * Hosts one fragment in R.id.flContent, chosen by the "openFragment" intent extra, and forces the
 * UI language. Before resources load, attachBaseContext rebuilds the context with the language
 * saved under "lang" in the "GERAL" preferences, or with the device locale if none is saved.
 * onCreate sets the status bar color, the entry transition and the layout, then registers a
 * back-press callback. On first creation only, it prepares either a BraraVikFragment for a
 * finished workout or a HistoricAddWorkoutFragment for flContent.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.base.ActivityDefault;

import android.app.Activity;
import dranenia.ActivityInjector;

import app.backpress.BackPressCallback;
import defaultscreen.ComponentOwner;

import app.base.LocalizedActivity;

import app.billing2.AppHelpers;

import locales.LocaleListFactory;

import platform.PlatformChecks;

import app.braravik.BraraVikFragment;

import app.ui.HistoricAddWorkoutFragment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MenuItem;

import androidx.compose.runtime.l_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay;

import java.util.Locale;

public class DefaultActivity extends LocalizedActivity {
    public BraraVikDay braraVikDay;
    /**
     * Set on the first initLayout call so that later calls do nothing.
     */
    public boolean injected;

    public DefaultActivity() {
        this.injected = false;
        addOnContextAvailableListener(new ActivityInjector( this,  19));
    }

    @Override
    public final void initLayout() {
        if (!this.injected) {
            this.injected = true;
            ((ComponentOwner) getComponentHolder()).getClass();
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // "-1" means no saved language. It is both the preference default and the value kept when
        // reading throws NullPointerException.
        String language = "-1";
        try {
            language = context.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", "-1");
        } catch (NullPointerException e) {
        }
        // With no saved language the device locale string is used, such as "pt_BR".
        if (language.equals("-1")) {
            language = context.getResources().getConfiguration().locale.toString();
        }
        // Only the first two characters are kept, so "pt_BR" becomes "pt" and a saved "en" stays
        // "en". The value therefore needs at least two characters.
        language = language.substring(0, 2);
        Locale locale = new Locale(language);
        // From API 24 (N) the locale is set as a list and applied through a new configuration
        // context. The older branch changes the shared Resources configuration in place instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            PlatformChecks.ensureLocaleListSupport();
            LocaleList locales = LocaleListFactory.toLocaleList(new Locale[]{locale});
            LocaleList.setDefault(locales);
            configuration.setLocales(locales);
            // The new context, not the original one, is attached below, so the activity's
            // resources use the chosen locale.
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        super.attachBaseContext(context);
    }

    @Override
    public final void finish() {
        super.finish();
        // The exit transition is called right after super.finish so that it applies to the finish
        // just requested.
        overridePendingTransition(2130772011, 2130772003);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        AppHelpers.applyStatusBarColor(this, R.color.white);
        overridePendingTransition(2130771999, 2130772012);

        setContentView(R.layout.ac_default);
        // Back presses go through BackPressCallback, tied to this activity's lifecycle.
        // onOptionsItemSelected also routes one menu item into this same dispatcher.
        getOnBackPressedDispatcher().addCallback(this,  new BackPressCallback(this,0));

        // This block runs only on first creation. After a recreation the FragmentManager restores
        // its fragments, so they are not built a second time.
        if (bundle == null) {
            int intExtra = getIntent().getIntExtra("openFragment", -1);
            // The result starts as canceled, and nothing in this class changes it.
            setResult(Activity.RESULT_CANCELED);
            // A value of 18 without a "treinoFinalizado" extra leaves braraVikDay null, so
            // no fragment is added.
            if (intExtra == 18 && getIntent().getSerializableExtra("treinoFinalizado") != null) {
                this.braraVikDay = (BraraVikDay) getIntent().getSerializableExtra("treinoFinalizado");
            }
            // Any value other than 18 and 20, including the -1 default, shows no fragment.
            if (intExtra != 18) {
                if (intExtra == 20) {
                    FragmentManager fragmentManager =  getSupportFragmentManager();
                    a_2 beginTransaction = l_2.g(fragmentManager,  fragmentManager);
                    beginTransaction.e( R.id.flContent,  new HistoricAddWorkoutFragment(), null, 1);
                    beginTransaction.j();
                }
            } else if (this.braraVikDay != null) {
                // The finished workout reaches BraraVikFragment in its arguments, under the same
                // "treinoFinalizado" key it arrived with.
                Bundle braraVikDay = new Bundle();
                braraVikDay.putSerializable("treinoFinalizado",  this.braraVikDay);
                Fragment braraVikFragment = new BraraVikFragment();
                braraVikFragment.setArguments(braraVikDay);
                FragmentManager fragmentManagerx = getSupportFragmentManager();
                a_2 beginTransactionx = l_2.g(fragmentManagerx,  fragmentManagerx);
                beginTransactionx.e( R.id.flContent,  braraVikFragment, null, 1);
                beginTransactionx.j();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // A matching item is handled as a back press, so the registered BackPressCallback decides
        // what happens.
        if (menuItem.getItemId() == 16908332) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
