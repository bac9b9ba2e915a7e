// Stand-ins for the measurement SDK's event-interceptor proxy (zzf: hand on one event) and the dynamite service holding the
// measurement instance (a), as the merged app.analytics.MultiRoleHolder names them: another SDK version than the served one.
package com.google.android.gms.measurement.internal

import android.os.Bundle

interface EventInterceptor {
    fun zzf(origin: String?, name: String?, params: Bundle?, timestamp: Long)
}

class DynamiteServiceHolder {
    @JvmField var a: s0_2? = null
}
