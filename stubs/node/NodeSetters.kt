// Stand-in for Compose ui's layout-node internals under the renamed package the merged utils import.
package node

/** The layout node's constructor and property setters (ComposeUiNode's companion, as D0.j_2 holds them). */
object NodeSetters {
    @JvmField
    val Constructor = D0.j_2.b

    @JvmField
    val SetMeasurePolicy = D0.j_2.e

    @JvmField
    val SetCompositionLocalMap = D0.j_2.d

    @JvmField
    val SetCompositeKeyHash = D0.j_2.f

    @JvmField
    val SetModifier = D0.j_2.c
}

/** A layout node as isOwnerRoot reads it: its owner, its parent and whether its layout is pending. */
class LayoutNode(@JvmField val owner: Any?, private val parent: LayoutNode?, @JvmField val layoutDelegate: Delegate) {
    fun parentNode(): LayoutNode? = parent

    class Delegate(@JvmField val pending: Boolean)
}
