// Decompiled name of OneSignal's log level enum (OneSignal.LOG_LEVEL) that the code calls.
package com.onesignal

typealias l1_2 = OneSignal.LOG_LEVEL
