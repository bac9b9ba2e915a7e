package app.icons

/** A cached vector icon (Compose's ImageVector). */
typealias ImageVectorIcon = androidx.compose.ui.graphics.vector.ImageVector
