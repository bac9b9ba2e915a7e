package workout

/** A smart suggestion's text and values, under the name the first-serie card uses (SuggestionResponse). */
typealias Suggestion = SuggestionResponse
