package app.social

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.Profile
import org.json.JSONObject

/** The signed-in Facebook user's profile (id, names, link and picture). */
typealias ExerciseViewAction = Profile

/** The app id and context the Facebook SDK was initialised with. */
object AppContextProvider {
    @JvmStatic
    fun appId(): String = FacebookSdk.getApplicationId()

    @JvmStatic
    fun appContext(): Context = FacebookSdk.getApplicationContext()
}

/** Answers of the "me" request. */
interface PremiumClickListener {
    fun onFacebookError(exception: FacebookException)
    fun onMeRequestCompleted(json: JSONObject?)
}

/** Keeps the current profile: hands on to the SDK's current Profile. */
class ViewActionStore {
    fun save(action: ExerciseViewAction?, writeToCache: Boolean) {
        Profile.setCurrentProfile(action)
    }

    companion object {
        private val instance = ViewActionStore()

        @JvmStatic
        fun getInstance(): ViewActionStore = instance
    }
}

/** The process's session: the broadcast manager it announces changes on and its token cache. */
class SessionManager(
    @JvmField val broadcastManager: LocalBroadcastManager,
    @JvmField val cache: Any?,
) {
    companion object {
        @JvmStatic
        @Volatile
        var instance: SessionManager? = null
    }
}
