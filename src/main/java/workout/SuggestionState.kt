package workout

/**
 * Both fields default to null, so a fresh state holds no difficulty or phrase.
 */
data class SuggestionState(
    var difficultyLevel: DifficultyLevel? = null,
    var phrase: String? = null) {
    /** The suggestion's text, under the name the series holders read. */
    val message: String? get() = phrase
}
