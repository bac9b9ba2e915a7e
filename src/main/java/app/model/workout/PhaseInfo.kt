/*
 * Holds a title and a description; both have defaults, so it can be built with no arguments.
 */
package app.model.workout

data class PhaseInfo(
    var title: String = "",
    var description: String = ""
)
