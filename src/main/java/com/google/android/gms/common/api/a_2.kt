package com.google.android.gms.common.api

import android.app.Activity

/** The exercise info screen's opening transition on Android 14 and later (a call outlined under this name). */
object a_2 {
    @JvmStatic
    fun o(activity: Activity) =
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130771999, 2130772001)
}
