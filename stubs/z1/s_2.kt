// Stand-in for androidx core's renamed accessibility view command: c(view) performs it.
package z1

import android.view.View

interface s_2 {
    fun c(view: View): Boolean
}
