package app.catalog

/** A catalogue category row (a muscle focus): tapping it opens that category's plans by [categoryId]. */
class CategoryItem(@JvmField val categoryId: Int)
