package app.ui.adapters

/** The kind of a body-timeline row; ADD_NEW_REGISTER is the row that adds a record. */
enum class TimelineItemType {
    ADD_NEW_REGISTER,
    REGISTER
}
