package app.remoteconfig

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Groups the remote config instance with the application and holds no logic of its own.
 */
class RemoteConfigHolder(
    val firebaseRemoteConfig: FirebaseRemoteConfig,
    val application: Application,
    // Every variant sets up the holder the same way.
    variant: Int
) {
}
