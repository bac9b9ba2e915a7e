package app.filter

/** One option of an exercise filter list: its value and the string shown for it. */
class CategoryItem(@JvmField val value: Int, @JvmField val titleRes: Int) {
    /** The catalogue category it opens (tapped on the explore screen). */
    val categoryId: Int get() = value
}

/** A muscle layer option (title and icon), as the catalogue defines it. */
typealias Layer = app.catalog.Layer
