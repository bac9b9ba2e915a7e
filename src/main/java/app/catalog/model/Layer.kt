package app.catalog.model

/** A catalog workout plan (app.catalog.Layer). */
typealias Layer = app.catalog.Layer
