/*
 * Shows a three-page tutorial whose text is resolved in the language saved in LanguagePreferences
 * rather than the device default. attachBaseContext builds a context with that locale before the
 * activity starts. onCreate then configures the intro's behaviour and adds the slides in display
 * order.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MainIntro;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import com.galdeVik.pedro.gymWorkoutPlan.R;

import java.util.Locale;

import intro.BaseIntroActivity;
import introslide.Slide;
import locale.LocaleHelper;
import localecompat.LocaleCompat;
import prefs.LanguagePreferences;

public class MainIntroActivity extends BaseIntroActivity {

    /**
     * Wraps the base context so every resource lookup in this activity uses the saved language.
     * For example, a stored value of "pt" gives a Locale with language "pt". On API 24 and later,
     * the locale is also set as the process-wide default LocaleList and as the configuration's
     * locale list. Older versions only support a single locale, so they set just that.
     */
    @Override
    protected void attachBaseContext(Context base) {

        Resources res = base.getResources();
        Configuration config = res.getConfiguration();
        String lang = new LanguagePreferences(base).getLanguage();
        Locale locale = new Locale(lang);
        Context context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            LocaleHelper.applyLocaleDefaults();
            LocaleList localeList = LocaleCompat.forLocales(new Locale[]{locale});
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context = base.createConfigurationContext(config);
        } else {
            config.setLocale(locale);
            context = base.createConfigurationContext(config);
        }

        // The wrapped context must go to super here; resources read later through the activity
        // would otherwise ignore the saved language.
        super.attachBaseContext(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // This option is set before super.onCreate, while the other options are set after it.
        setFullscreen(false);
        super.onCreate(savedInstanceState);
        setTransitionStyle(1);
        setScrollMode(2);
        setSkipEnabled(true);
        setDotsVisible(true);
        setButtonsVisible(false);
        setNavigationStyle(2);

        // Each slide uses the same colour for its background and its button, and hides its own
        // skip control.
        addSlide(new Slide.Builder()
                .setTitle(R.string.tutorial_titulo1)
                .setDescription(R.string.tutorial_descricao1)
                .setImage(R.drawable.im_tutorial1)
                .setBackgroundColor(R.color.iconActive)
                .setButtonColor(R.color.iconActive)
                .setSkipVisible(false)
                .build());

        addSlide(new Slide.Builder()
                .setTitle(R.string.tutorial_titulo2)
                .setDescription(R.string.tutorial_descricao2)
                .setImage(R.drawable.im_tutorial2)
                .setBackgroundColor(R.color.condicao_muscular_action_bar)
                .setButtonColor(R.color.condicao_muscular_action_bar)
                .setSkipVisible(false)
                .build());

        addSlide(new Slide.Builder()
                .setTitle(R.string.tutorial_titulo3)
                .setDescription(R.string.tutorial_descricao3)
                .setImage(R.drawable.im_tutorial3)
                .setBackgroundColor(R.color.meu_peso_action_bar)
                .setButtonColor(R.color.meu_peso_action_bar)
                .setSkipVisible(false)
                .build());
    }
}
