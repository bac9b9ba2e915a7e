// Compose UI's colour-resource helper under the renamed name AppUtils calls: a.a gives a colour resource as a packed Compose colour.
package H0

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

object a_2 {
    @JvmField
    val a = Helper()

    class Helper {
        fun a(context: Context, id: Int): Long = Color(ContextCompat.getColor(context, id)).value.toLong()
    }
}
