// Decompiled Google Analytics (measurement) internal under its obfuscated name: analytics itself is
// served; this copy of its internals is only named by the merged dispatchers and never built by the app.
package com.google.android.gms.measurement.internal;

/** A part of the upload controller. */
public class j0_2 extends UploadComponent {
    /** The measurement owner. */
    public final s0_2 a;

    public j0_2(O1 controller) {
        super(controller);
        a = controller.owner;
    }
}
