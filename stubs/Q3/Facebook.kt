// Stand-in for Facebook core internals under their renamed names (the login callback, the SDK context, the authentication token and its manager and cache), used by DelegateHandler and AppUtils.
package Q3

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import java.io.Serializable
import org.json.JSONObject

/** The result callback of a Facebook login. */
interface s_2 {
    fun onCancel()
    fun onError(e: FacebookException?)
    fun onSuccess(result: Any?)
}

/** A_2.a: the application context the Facebook SDK was set up with. */
object A_2 {
    @JvmStatic
    fun a(): Context = FacebookSdk.getApplicationContext()

    /** c: the SDK's executor. */
    @JvmStatic
    fun c(): java.util.concurrent.Executor = FacebookSdk.getExecutor()
}

/** An authentication token, kept as its JSON; a gives the JSON. */
class i_2(private val json: String) : Serializable {
    fun a(): JSONObject = JSONObject(json)
}

/** The token cache: a its preferences. */
class j_2(kind: Int) {
    @JvmField
    val a: SharedPreferences =
        A_2.a().getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", Context.MODE_PRIVATE)
}

/** The token manager: a sends its broadcasts, b is its cache, c the current token; e the shared one, guarded by d. */
class m(broadcastManager: LocalBroadcastManager, @JvmField val b: Any?) {
    @JvmField val a = Sender(broadcastManager)
    @JvmField var c: Any? = null

    class Sender(private val broadcastManager: LocalBroadcastManager) {
        fun c(intent: Intent) {
            broadcastManager.sendBroadcast(intent)
        }
    }

    companion object {
        @JvmField val d = Any()
        @JvmField var e: m? = null
    }
}
