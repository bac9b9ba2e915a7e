package app.catalog

/** A catalogue category row (a muscle focus): the same item the category factory makes (app.filter.CategoryItem). */
typealias CategoryItem = app.filter.CategoryItem
