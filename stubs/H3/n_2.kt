// Stand-in for a renamed library view holder interface: b() is its root view.
package H3

import android.view.View

interface n_2 {
    fun b(): View
}
