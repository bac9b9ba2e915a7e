package editor

/** Share screen event: the stats widget to show (the screen's name for it). */
typealias WidgetSelectedEvent = app.photo.share.WidgetTypeEvent
