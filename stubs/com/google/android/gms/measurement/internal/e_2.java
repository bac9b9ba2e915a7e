// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** A conditional user property: a is its app id, c the property whose C() is its value. */
public class e_2 {
    public static class Property {
        public Object value;

        public Object C() {
            return value;
        }
    }

    public String a;
    public final Property c = new Property();
}
