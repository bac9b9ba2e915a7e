package ui

/** Compose's Modifier under the names the code imports. */
typealias Modifier = androidx.compose.ui.Modifier
typealias UiModifier = androidx.compose.ui.Modifier
