// Stand-in for a renamed Play-services/Material/Facebook parcel internal that only the merged library kinds of parcel/creators/TypedParcelCreator.kt reach.
package app.selection

class SelectionState {
    var value: Int = 0
    var state: Any? = null
}
