// Stand-in for Compose UI's semantics tree internals (SemanticsNode with its unmerged configuration and layout coordinator, the property keys) under the renamed names MiscUtils uses.
package app.semantics

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import app.ui.layout.LayoutBounds

/** A node's semantics properties by key. */
class SemanticsConfig(@JvmField val props: Map<SemanticsPropertyKey<*>, Any?>)

/** A semantics node: its configuration, children, whether it is transparent, and its layout coordinator. */
class SemanticsNode(
    @JvmField val config: SemanticsConfig,
    private val children: List<SemanticsNode>,
    @JvmField val isTransparent: Boolean,
    private val coordinator: LayoutBounds.Coordinator?
) {
    fun getChildren(includeReplacedSemantics: Boolean, includeFakeNodes: Boolean, includeDeactivatedNodes: Boolean): List<SemanticsNode> =
        children

    fun findCoordinator(): LayoutBounds.Coordinator? = coordinator
}

object SemanticsKeys {
    /** Marks a node whose subtree a traversal skips. */
    @JvmField val skipTraversal = SemanticsPropertyKey<Unit>("SkipTraversal")
    @JvmField val scrollAxisRange = SemanticsProperties.VerticalScrollAxisRange
}

object SemanticsActionKeys {
    @JvmField val scrollBy = SemanticsActions.ScrollBy
}
