// Stand-in for a renamed library adapter whose item at a position can be selected (a posted select of app/core/PostedAction.kt).
package selection

interface SelectableAdapter {
    fun select(position: Int)
}
