// Stand-in for a renamed library holder of a context (b) and its kind.
package A3

import android.content.Context

class d_2(@JvmField val b: Context, @JvmField val kind: Int)
