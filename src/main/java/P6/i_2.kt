package P6

import androidx.compose.ui.Modifier

object i_2 {
    /** The empty modifier. */
    @JvmStatic
    fun C(): Modifier = Modifier
}
