// Stand-ins for renamed datatransport CCT backend internals: a request ([b_2]: url, body, api key), a response
// ([c_2]: code, redirect, wait before the next request) and the backend settings ([d_2]: encoder, read timeout).
package S4

import com.google.firebase.encoders.DataEncoder
import java.net.URL

class b_2(@JvmField val a: URL, @JvmField val b: Any, @JvmField val c: String?)

class c_2(@JvmField val a: Int, @JvmField val b: URL?, @JvmField val c: Long)

class d_2(@JvmField val a: DataEncoder, @JvmField val g: Int)
