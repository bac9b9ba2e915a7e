// Stand-in for Firebase Remote Config (not served): answers the defaults the app sets and the values
// a test sets with setValueForTest; fetch/activate complete at once (there is no server here).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.local.LocalStore;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> pending = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    FirebaseRemoteConfigSettings settings;
    CustomSignals customSignals;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public static FirebaseRemoteConfig getInstance(FirebaseApp app) {
        return getInstance();
    }

    /** For tests: the value is active at once, as if fetched and activated. */
    public static void setValueForTest(String key, Object value) {
        FirebaseRemoteConfig config = getInstance();
        synchronized (config) {
            config.active.put(key, String.valueOf(value));
        }
    }

    /** For tests: drops every value a test set. */
    public static void clearValuesForTest() {
        FirebaseRemoteConfig config = getInstance();
        synchronized (config) {
            config.active.clear();
            config.pending.clear();
        }
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Reads a defaults xml resource (defaultsMap/entry/key,value). */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, Object> values = new HashMap<>();
        try {
            Context context = LocalStore.context();
            XmlResourceParser parser = context.getResources().getXml(resourceId);
            String tag = null, key = null, value = null;
            for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                if (ev == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (ev == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) values.put(key, value);
                    if ("entry".equals(parser.getName())) key = value = null;
                    tag = null;
                } else if (ev == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = parser.getText();
                    else if (tag.equals("value")) value = parser.getText();
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return setDefaultsAsync(values);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Moves fetched values in; true when there were any. */
    public synchronized Task<Boolean> activate() {
        boolean changed = !pending.isEmpty();
        active.putAll(pending);
        pending.clear();
        return Tasks.forResult(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    private synchronized String raw(String key) {
        String v = active.get(key);
        return v != null ? v : defaults.get(key);
    }

    public String getString(String key) {
        String v = raw(key);
        return v == null ? "" : v;
    }

    public boolean getBoolean(String key) {
        String v = raw(key);
        if (v == null) return false;
        String s = v.trim().toLowerCase();
        return s.equals("true") || s.equals("1") || s.equals("yes") || s.equals("y") || s.equals("on");
    }

    public long getLong(String key) {
        String v = raw(key);
        try {
            return v == null ? 0L : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        String v = raw(key);
        try {
            return v == null ? 0.0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    // Obfuscated names the older screens call: r = getString, k = getBoolean, p = getLong.
    public String r(String key) { return getString(key); }

    public boolean k(String key) { return getBoolean(key); }

    public long p(String key) { return getLong(key); }

    // Bodies of the SDK's own callables and continuations, as the merged dispatchers call them.
    /** Stores the config settings (setConfigSettingsAsync's callable). */
    public static Object a(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings configSettings) {
        synchronized (config) {
            config.settings = configSettings;
        }
        return null;
    }

    /** Stores the custom signals (setCustomSignals' callable). */
    public static Object c(FirebaseRemoteConfig config, CustomSignals signals) {
        synchronized (config) {
            config.customSignals = signals;
        }
        return null;
    }

    /** fetchAndActivate's continuation: activates once the fetch task succeeded. */
    public static Object e(Task<?> fetchTask, Task<?> task) {
        if (!task.isSuccessful()) return Tasks.forResult(false);
        return getInstance().activate();
    }

    /** activate's continuation over the fetched and active containers: activates the fetched values. */
    public static Object i(FirebaseRemoteConfig config, Task<?> fetched, Task<?> activated, Task<?> task) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) return Tasks.forResult(false);
        return config.activate();
    }
}
