package broadcast

/** The app's in-process broadcasts (androidx LocalBroadcastManager). */
typealias BroadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager
