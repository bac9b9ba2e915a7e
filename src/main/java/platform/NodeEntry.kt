package platform

import androidx.compose.ui.semantics.SemanticsNode

/** One node of a Compose view's current semantics tree, as the capture map holds it. */
class NodeEntry(val node: SemanticsNode)
