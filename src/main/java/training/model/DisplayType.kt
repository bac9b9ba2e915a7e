package training.model

/**
 * How a "workout now" row is shown: a single workout card, or a text option.
 */
enum class DisplayType {
    SINGLE,
    TEXT
}
