// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

import android.util.SparseArray;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

/** Measurement preferences: d is the file, G the background flag. */
public class h0_2 extends ComponentBase {
    public static class BoolPref {
        private final AtomicBoolean value = new AtomicBoolean();

        public void a(boolean v) {
            value.set(v);
        }

        public boolean b() {
            return value.get();
        }
    }

    public static class LongPref {
        private volatile long value;
        public long a() {
            return value;
        }
        public void b(long v) {
            value = v;
        }
    }
    public SharedPreferences d;
    /** Initialised; whether the app had been opened before; its health monitor (all set by BackgroundTask kind 18). */
    public boolean c;
    public boolean F;
    public app.scheduling.HealthMonitor i;
    /** The current session id. */
    public final LongPref E = new LongPref();
    /** Trigger-URI timestamps by id. */
    public final SparseArray<Long> triggers = new SparseArray<>();
    public final BoolPref G = new BoolPref();
    /** Whether trigger URIs were registered. */
    public final BoolPref C = new BoolPref();
    /** The consent bundle sent to the service. */
    public final BundlePref M = new BundlePref();

    public static class BundlePref {
        private final android.os.Bundle value = new android.os.Bundle();

        public android.os.Bundle t() {
            return value;
        }
    }
    /** First-open time; app instance id; active rollouts (read by BackgroundTask kind 18). */
    public final g0_2 t = new g0_2(this, "first_open_time");
    public final app.prefs.StringPreference u = new app.prefs.StringPreference(lazy(), "app_instance_id");
    public final app.prefs.StringPreference J = new app.prefs.StringPreference(lazy(), "feature_rollouts");
    public final app.prefs.StringPreference A = new app.prefs.StringPreference(lazy(), "allow_personalized_ads");
    public final app.prefs.StringPreference K = new app.prefs.StringPreference(lazy(), "deferred_attribution_cache");

    public h0_2(B0_2 owner) {
        super(owner);
    }

    public SparseArray<Long> Y0() {
        return triggers;
    }

    /** The stored consent (its source in "consent_source"). */
    public F0_2 Z0() {
        return new F0_2(X0().getInt("consent_source", 100));
    }

    /** Whether the session has timed out at now. */
    public boolean b1(long now) {
        return E.a() == 0L;
    }

    /** The preferences the listeners register on. */
    public SharedPreferences W0() {
        return X0();
    }

    /** Sets deferred analytics collection. */
    public void a1(boolean deferred) {
        X0().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    private SharedPreferences lazy() {
        return ((s0_2) b_3).a.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
    }

    public SharedPreferences X0() {
        if (d == null) d = ((s0_2) b_3).a.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        return d;
    }
}
