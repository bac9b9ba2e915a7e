// Decompiled name of OneSignal's entry class (OneSignal) that the code calls: each member hands
// on to the served OneSignal 4.8.12 SDK.
package com.onesignal

import android.content.Context

object m1_2 {
    /** True once OneSignal finished its initialisation. */
    @JvmStatic
    val m_2: Boolean
        get() = OneSignal.isInitDone()

    @JvmStatic
    fun y(context: Context) {
        OneSignal.initWithContext(context)
    }

    @JvmStatic
    fun M(appId: String) {
        OneSignal.setAppId(appId)
    }

    @JvmStatic
    fun b(level: l1_2, message: String, throwable: Throwable?) {
        OneSignal.Log(level, message, throwable)
    }
}
