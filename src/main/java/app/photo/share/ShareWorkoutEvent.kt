package app.photo.share

import app.gallery.WidgetType

/** One-off events of the share screen. */
sealed class ShareWorkoutEvent

/** Show this stats widget. */
data class WidgetTypeEvent(val widgetType: WidgetType) : ShareWorkoutEvent()

/** The edits were reverted: clear the typed workout name. */
object ResetEvent : ShareWorkoutEvent()
