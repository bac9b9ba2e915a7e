package app.radio

/**
 * checked is a var so a row can be toggled in place; it also counts in equals.
 */
data class RadioListModel (val name:String, val tag:String, var checked:Boolean) {
    // The same fields under the names the freestyle radio sheet reads (title, key/id, isSelected).
    val title: String get() = name
    val key: String get() = tag
    val id: String get() = tag
    var isSelected: Boolean get() = checked; set(value) { checked = value }
}
