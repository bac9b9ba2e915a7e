package app.share

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The share screen's repository: the remote config and the application it reads from. */
class ShareRepository(
    val remoteConfig: FirebaseRemoteConfig,
    val application: Application,
)
