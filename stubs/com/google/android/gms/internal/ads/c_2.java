// Decompiled-name helper class the code calls in AdMob's internal package (R8 API outline):
// e(manager) looks up the notification channel app.main.PlatformCompat creates for availability
// notices.
package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class c_2 {
    public static NotificationChannel e(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }
}
