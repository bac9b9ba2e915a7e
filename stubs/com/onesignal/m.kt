// Stand-in for renamed OneSignal internals (the SDK services handed to its outcome and task kinds) reached only by the merged library kinds of app/holder/MultiHolder.kt, app/net/BaseHolder.kt, app/analytics/ActivitiesFragment.kt, app/editor/SwitchDelegate.kt and core/BodyInfoRepository.kt; logging hands on to the served SDK.
package com.onesignal

/** A OneSignal service (logger, API client or preferences) as those kinds hold it. */
open class m {
    companion object {
        /** Writes a debug line to OneSignal's log. */
        @JvmStatic
        fun e(message: String) = OneSignal.onesignalLog(OneSignal.LOG_LEVEL.DEBUG, message)
    }
}
