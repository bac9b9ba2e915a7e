// Stand-in for a renamed datatransport CCT internal: a log response ([a]: ms to wait before the next request), read
// through the served LogResponse.
package T4

import com.google.android.datatransport.cct.internal.LogResponse
import java.io.Reader

class v(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun a(reader: Reader): v = v(LogResponse.fromJson(reader).nextRequestWaitMillis)
    }
}
