package privacy

import android.view.View
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils

/** Tells views holding personal data (passwords, e-mail, phone...) apart, so they are never logged. */
object ViewFilter {
    @JvmStatic
    fun isSensitive(view: View): Boolean = SensitiveUserDataUtils.isSensitiveUserData(view)
}
