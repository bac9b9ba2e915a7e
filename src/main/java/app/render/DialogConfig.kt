package app.render

/** The same one-time setup marker the plan screen uses (app.dialog.DialogConfig). */
typealias DialogConfig = app.dialog.DialogConfig
