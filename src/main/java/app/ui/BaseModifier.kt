package app.ui

import androidx.compose.ui.Modifier

/** The empty modifier (Compose's Modifier companion) under the name the code uses. */
object BaseModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier
}
