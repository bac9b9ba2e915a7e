package app.evrotix.adapter

/** What a plan day's card offers: start the workout, or open its exercise list. */
enum class CardAction {
    PLAY_WORKOUT,
    LIST_WORKOUT
}
