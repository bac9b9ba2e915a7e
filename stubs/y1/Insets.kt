// Stand-ins for androidx core's renamed window-insets types that the merged MultiTypeHandler names: I0_2 is the served
// WindowInsetsCompat, u_2 the insets listener (y: onApplyWindowInsets).
package y1

import android.view.View

typealias I0_2 = androidx.core.view.WindowInsetsCompat

interface u_2 {
    fun y(view: View, insets: I0_2): I0_2
}
