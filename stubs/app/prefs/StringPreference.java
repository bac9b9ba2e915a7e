// Stand-in for Play-services measurement's string preference (one key of its preferences file); only BackgroundTask kind 18 reads it.
package app.prefs;

import android.content.SharedPreferences;

public class StringPreference {
    private final SharedPreferences prefs;
    private final String key;

    public StringPreference(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public String get() {
        return prefs.getString(key, null);
    }

    public void set(String value) {
        prefs.edit().putString(key, value).apply();
    }
}
