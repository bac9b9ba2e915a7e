package watchers

/** Keeps the series preview card in step with a series row (app.textwatch.FormattingTextWatcher). */
typealias SerieTextWatcher = app.textwatch.FormattingTextWatcher
