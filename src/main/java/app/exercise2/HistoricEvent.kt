package app.exercise2

/** What the exercise info screen is asked to do with its history: record, edit, or go premium. */
abstract class HistoricEvent

/** Record the exercise as done now. */
object MediumNotificationEvent : HistoricEvent()

/** Open the editor of the record. */
object NeverNotificationEvent : HistoricEvent()

/** The records need the premium screen (and are reloaded after it). */
object RecordsRefreshAction : HistoricEvent()
