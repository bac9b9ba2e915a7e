// Stand-in for Compose UI's scroll-capture candidate under the renamed name MiscUtils uses: a scrollable node, its depth, window bounds and coordinator.
package app.capture

class ScrollCandidate(
    @JvmField val node: app.semantics.SemanticsNode,
    @JvmField val depth: Int,
    @JvmField val viewportBoundsInWindow: androidx.compose.ui.unit.IntRect,
    @JvmField val coordinator: app.ui.layout.LayoutBounds.Coordinator
)
