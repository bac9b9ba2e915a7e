package y1

import android.view.View
import androidx.core.view.ViewCompat

/** View helpers the code calls under this name (ViewCompat's elevation). */
object K_2 {
    @JvmStatic
    fun s(view: View, elevation: Float) = ViewCompat.setElevation(view, elevation)

    @JvmStatic
    fun i(view: View): Float = ViewCompat.getElevation(view)
}
