// Stand-in for EasyImage's renamed configuration builder: b is the context whose default preferences hold its settings.
package A3

import android.content.Context

class b_2 {
    @JvmField var b: Context? = null
}
