package app.workout3

/**
 * Every field is val, so a selection change needs copy() and a new instance.
 */
data class ItemHeaderExercisesModel(
    val id: Int,
    val title: String,
    val quantity: Int,
    val isSelect: Boolean
) {
    val headerId: Int get() = id

    /** The header's slot in the menu: its id. */
    val reorderIndex: Int get() = id

    /** The search screen passes the title first. */
    constructor(title: String, id: Int, quantity: Int, isSelect: Boolean) : this(id, title, quantity, isSelect)

    /** An untitled header for slot reorderIndex. */
    constructor(reorderIndex: Int) : this(reorderIndex, "", -1, false)
}
