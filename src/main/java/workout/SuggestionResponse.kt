/*
 * Holds a suggestion's phrase with optional reps, load and time values.
 */
package workout

data class SuggestionResponse(
    val phrase: String,
    val reps: Int? = null,
    val load: Float? = null,
    val time: Int? = null,
)
