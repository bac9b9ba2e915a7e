// Stand-in for Compose's renamed Color companion under the name the calendar's day cells use: e, no colour (transparent).
package l0

import androidx.compose.ui.graphics.Color

object u_2 {
    val e = Color.Transparent
}
