package app.radio

/**
 * checked is a var so a row can be toggled in place; it also counts in equals.
 */
data class RadioListModel (val name:String, val tag:String, var checked:Boolean)
