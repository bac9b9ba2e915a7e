// Decompiled name of OneSignal's preferences helper (OneSignalPrefs) that the code calls: hands on
// to the served SDK's stored preferences.
package com.onesignal

object t1_2 {
    /** The OneSignal preferences file. */
    @JvmField
    val a: String = OneSignalPrefs.PREFS_ONESIGNAL

    @JvmStatic
    fun b(prefs: String, key: String, default: Boolean): Boolean = OneSignalPrefs.getBool(prefs, key, default)
}
