// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** DMA consent settings: a their source, b their stored form ("source:flags"). */
public class q_2 {
    public final int a;
    public final String b;
    /** The DMA statuses. */
    public final java.util.EnumMap<E0_2, C0_2> e = new java.util.EnumMap<>(E0_2.class);

    public q_2(java.util.EnumMap<E0_2, C0_2> map, int a, Boolean personalization, String cps) {
        this(a, a + ":" + map);
        e.putAll(map);
    }

    public q_2(int a, Boolean adUserData, Boolean personalization, String cps) {
        this(a, a + ":");
    }

    /** The DMA settings in bundle from source. */
    public static q_2 a(int source, android.os.Bundle bundle) {
        return new q_2(source, source + ":" + (bundle == null ? "" : bundle.getString("ad_user_data", "")));
    }

    /** Whether bundle allows personalized ads (null when it does not say). */
    public static Boolean d(android.os.Bundle bundle) {
        String value = bundle == null ? null : bundle.getString("ad_personalization");
        return value == null ? null : !"denied".equals(value);
    }

    public q_2(int a, String b) {
        this.a = a;
        this.b = b;
    }

    /** Parses the stored form; none stored gives source 100 (the lowest precedence). */
    public static q_2 b(String stored) {
        if (stored == null || stored.isEmpty()) {
            return new q_2(100, "");
        }
        int colon = stored.indexOf(':');
        try {
            return new q_2(Integer.parseInt(colon < 0 ? stored : stored.substring(0, colon)), stored);
        } catch (NumberFormatException e) {
            return new q_2(100, stored);
        }
    }

    @Override
    public String toString() {
        return b;
    }
}
