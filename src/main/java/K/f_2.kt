package K

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Shapes under the names the code uses: [a] is the circle. */
object f_2 {
    @JvmField
    val a: Shape = CircleShape
}
