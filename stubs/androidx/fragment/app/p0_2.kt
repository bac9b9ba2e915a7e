// Stand-in for a renamed fragment-result listener whose callback gets only the result bundle.
package androidx.fragment.app

import android.os.Bundle

interface p0_2 {
    fun d(bundle: Bundle)
}
