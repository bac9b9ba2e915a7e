/*
 * Pairs a list of category filter items with a title.
 */
package training.model

import app.filter.CategoryItem

data class TypeFilterState(
    val listFilters: List<CategoryItem>,
    val title: String
)
