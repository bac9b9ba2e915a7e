// Stand-ins for Compose ui's renamed observer-node internals that app.analytics.AppHelpers.observeReads reaches:
// the observer node (i0_2), its owner scope (j0_2, with the shared change callback b) and the owner lookup (n_2.g).
package D0

interface i0_2

class j0_2(@JvmField val node: i0_2) {
    companion object {
        @JvmField val b: (j0_2) -> Unit = {}
    }
}

object n_2 {
    /** A stand-in node is never attached to a layout, so it has no owner. */
    @JvmStatic
    fun g(node: Any): Any = throw IllegalStateException("This node is not attached to an owner: $node")
}
