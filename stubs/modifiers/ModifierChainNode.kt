// Stand-in for renamed Compose layout-node internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt.
package modifiers

import androidx.compose.ui.layout.LayoutCoordinates

/** A node of a modifier chain: its kind bits, those of the nodes after it, the next node and its coordinator. */
open class ModifierChainNode {
    @JvmField var kindSet: Int = 0
    @JvmField var aggregateKindSet: Int = 0
    @JvmField var child: ModifierChainNode? = null
    @JvmField var coordinator: LayoutCoordinates? = null
}
