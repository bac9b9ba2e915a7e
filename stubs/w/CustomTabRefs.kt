// Stand-ins for renamed androidx.browser internals: the custom tab intent ([l_2]: intent a, start options b), a
// session ([o_2]: component d, binder c) and the API helpers for languages ([j_2]) and activity options ([i_2], [k_2]).
package w

import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.LocaleList

class l_2(@JvmField val a: Intent, @JvmField val b: Bundle?)

class o_2(@JvmField val d: ComponentName, @JvmField val c: IBinder?)

object j_2 {
    /** The user's languages as language tags, e.g. "pt-BR,en-US" (API 24+). */
    @JvmStatic
    fun a(): String? = if (Build.VERSION.SDK_INT >= 24) LocaleList.getAdjustedDefault().toLanguageTags() else null
}

object i_2 {
    @JvmStatic
    fun a(): ActivityOptions = ActivityOptions.makeBasic()
}

object k_2 {
    /** Whether the started activity may learn the caller's identity (API 34+). */
    @JvmStatic
    fun a(options: ActivityOptions, enabled: Boolean) {
        if (Build.VERSION.SDK_INT >= 34) options.setShareIdentityEnabled(enabled)
    }
}
