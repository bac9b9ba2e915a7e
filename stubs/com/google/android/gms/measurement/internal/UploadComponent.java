// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** Base of the upload controller parts: o is the controller; U0 marks it initialised. */
public class UploadComponent extends ComponentBase {
    public final O1 o;
    public boolean initialized;

    public UploadComponent(O1 controller) {
        super(controller.owner);
        o = controller;
    }

    public void U0() {
        initialized = true;
    }
}
