/*
 * Pairs an integer filter id with a name; equality compares both fields.
 */
package app.workout3

data class GraphicFiltersModel(val id: Int,
                               val name: String)
