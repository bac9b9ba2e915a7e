// Stand-in for a renamed library helper that builds a Handler on a looper.
package b4

import android.os.Handler
import android.os.Looper

object t_2 {
    @JvmStatic
    fun j(looper: Looper): Handler = Handler(looper)
}
