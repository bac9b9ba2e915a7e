package app.factory

import app.filter.CategoryItem
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * Builds filter options by id. Kind 4 is the discover filter sheet (FilterDialogFragment): a
 * category id n is titled categoria_titulo_(n + 1), as the discover screen titles its categories.
 */
class CategoryFactory(val kind: Int) {
    fun create(id: Int): CategoryItem = CategoryItem(id, titles[id])

    private companion object {
        val titles = intArrayOf(
            R.string.categoria_titulo_1, R.string.categoria_titulo_2, R.string.categoria_titulo_3,
            R.string.categoria_titulo_4, R.string.categoria_titulo_5, R.string.categoria_titulo_6,
            R.string.categoria_titulo_7, R.string.categoria_titulo_8, R.string.categoria_titulo_9,
            R.string.categoria_titulo_10, R.string.categoria_titulo_11, R.string.categoria_titulo_12,
            R.string.categoria_titulo_13, R.string.categoria_titulo_14, R.string.categoria_titulo_15,
            R.string.categoria_titulo_16, R.string.categoria_titulo_17, R.string.categoria_titulo_18,
            R.string.categoria_titulo_19, R.string.categoria_titulo_20, R.string.categoria_titulo_21,
            R.string.categoria_titulo_22, R.string.categoria_titulo_23, R.string.categoria_titulo_24,
            R.string.categoria_titulo_25
        )
    }
}
