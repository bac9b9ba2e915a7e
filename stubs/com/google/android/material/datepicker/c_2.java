// Decompiled name of an R8-merged class in material's datepicker package that the code uses in
// several roles: created with a kind number (a billing acknowledge listener, a DI module holder),
// with two components (handed to kotlin-reflect deserialization), and k(...), Facebook's debug log.
package com.google.android.material.datepicker;

import android.util.Log;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.facebook.LoggingBehavior;
import com.facebook.internal.Logger;

public class c_2 implements AcknowledgePurchaseResponseListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public c_2(int kind) {
        this.kind = kind;
        this.a = null;
        this.b = null;
    }

    public c_2(Object first, Object second) {
        this.kind = -1;
        this.a = first;
        this.b = second;
    }

    /** Logs [format] with [args] under [tag] when Facebook logging for [behavior] is on. */
    public static void k(LoggingBehavior behavior, String tag, String format, Object... args) {
        Logger.Companion.log(behavior, tag, format, args);
    }

    /** The purchase acknowledgement's answer is only logged. */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        Log.d("BillingManager", "acknowledgePurchase: " + result.getResponseCode() + " " + result.getDebugMessage());
    }
}
