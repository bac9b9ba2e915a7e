package androidx.work

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Calendar

/** Helpers the code calls under this name: the ad-placement switch and a bundle builder. */
object G_2 {

    /**
     * Whether the ad placement named by [key] may be shown: never for a premium user (activation
     * date still ahead, lifetime or PRO flag), else as the remote config flag of that key says.
     */
    @JvmStatic
    fun s(context: Context?, key: String): Boolean {
        if (context == null) return false
        val settings = context.getSharedPreferences(context.packageName, 0)
        val premium = Calendar.getInstance().timeInMillis < settings.getLong("data_codigo_ativacao", -1L) ||
            settings.getBoolean("isLifetimePro", false) || settings.getBoolean("isPRO", false)
        return !premium && FirebaseRemoteConfig.getInstance().getBoolean(key)
    }

    @JvmStatic
    fun d(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
