package app.catalog.model

/** The header of a catalog workout day (exercises.CategoryHeader). */
typealias CategoryHeader = exercises.CategoryHeader
