// Stand-ins for androidx core's renamed window-insets types that the merged MultiTypeHandler names.
package y1

import android.view.View

class I0_2

interface u_2 {
    fun y(view: View, insets: I0_2): I0_2
}
