package ui

/** The empty modifier (Compose's Modifier companion). */
object EmptyModifier {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
