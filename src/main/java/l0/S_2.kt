package l0

/** A brush of one colour (Compose's SolidColor) under the name the code uses. */
typealias S_2 = androidx.compose.ui.graphics.SolidColor
