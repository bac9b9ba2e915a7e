package platform

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode

/** A semantics node as it was at the last capture pass, with the ids of its children then. */
class SnapshotEntry(val node: SemanticsNode, currentNodes: capture.SemanticsWrapper.NodeMap) {
    val config: SemanticsConfiguration = node.config
    val childIds: Set<Int> = node.children.map { it.id }.filter { currentNodes.get(it) != null }.toSet()
}
