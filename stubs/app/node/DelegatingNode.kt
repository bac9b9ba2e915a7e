// Stand-in for renamed Compose modifier-node internals reached only by the merged library kinds of app/task/FocusActionFunction.kt.
package app.node

import util.chain.FocusNode

/** A node that delegates to a chain of nodes, starting at [child]. */
open class DelegatingNode : FocusNode() {
    @JvmField var child: FocusNode? = null
}
