// Stand-in for Compose UI's semantics-visibility check under the renamed name MiscUtils uses.
package app.ui

object SemanticsVisibility {
    @JvmStatic
    fun isVisible(node: app.semantics.SemanticsNode): Boolean = !node.isTransparent
}
