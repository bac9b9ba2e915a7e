package preferences;

import android.content.Context;

/**
 * The app language the user chose (preferences "GERAL", key "lang", as BaseActivity reads it); "-1"
 * or no value means the device language.
 */
public class LanguagePreference {
    private final Context context;

    public LanguagePreference(Context context) {
        this.context = context;
    }

    /** The two-letter language code to build the screen's Locale from. */
    public String getLanguage() {
        String lang = context.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", "-1");
        if (lang == null || lang.equals("-1")) {
            lang = context.getResources().getConfiguration().locale.toString();
        }
        return lang.length() > 2 ? lang.substring(0, 2) : lang;
    }
}
