package googlefit

/** The Google Fit read context (app.callback.GoogleFitCallback). */
typealias GoogleFitCallback = app.callback.GoogleFitCallback
