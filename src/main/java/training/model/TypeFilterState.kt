package training.model

/**
 * Equality compares listFilters element by element in order, plus title.
 */
data class TypeFilterState(
    val listFilters: List<Int>,
    val title: String
)
