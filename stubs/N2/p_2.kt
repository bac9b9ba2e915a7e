// Stand-in for Lottie's internal network-cache provider (obfuscated N2.p_2): it holds the context whose cache dir the cache uses.
package N2

import android.content.Context

class p_2(@JvmField val a: Context)
