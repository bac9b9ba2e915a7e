// Decompiled name of OneSignal's user state, the type a holder applies JSON to (no member is
// called on it).
package com.onesignal;

public abstract class o1_2 {
}
