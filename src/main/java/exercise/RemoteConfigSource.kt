/*
 * Implements ConfigSource with no body, only holding a database helper, the application and a
 * Remote Config instance.
 */
package exercise

import android.app.Application
import app.db.DatabaseHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigSource(
    val dbHelper: DatabaseHelper,
    val application: Application,
    val firebaseRemoteConfig: FirebaseRemoteConfig
) : ConfigSource
