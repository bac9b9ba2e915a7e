package semantics

import androidx.compose.ui.semantics.SemanticsProperties

/** The semantics property whose value the capture pass reports: a node's text. */
object PropertyKeys {
    @JvmField
    val key = SemanticsProperties.Text
}
