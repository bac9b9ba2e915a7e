/*
 * Describes the workout popup menu in two levels through the same class. With configType 0 it sets
 * up the menu itself, and with any other value it fills a section with three entries. Each of the
 * three actions is passed down to one entry.
 */
package app.screens

import android.content.Context
import android.view.Gravity
import androidx.core.view.GravityCompat
import popup.PopupMenuBuilder
import popup.SectionBuilder as MenuSectionBuilder
import com.galdeVik.pedro.gymWorkoutPlan.R

class WorkoutMenuConfigurer(
    private val context: Context,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val onThirdAction: () -> Unit,
    private val configType: Int
) : Function1<Any, Unit> {
    override fun invoke(builder: Any) {
        when (configType) {
            0 -> {
                val popupMenuBuilder = builder as PopupMenuBuilder
                // Anchors the popup to the end and bottom.
                popupMenuBuilder.gravity = GravityCompat.END or Gravity.BOTTOM
                popupMenuBuilder.style = R.style.PopupTranslationsDelete
                // The nested instance is built with configType 1, which takes the else branch and
                // adds the entries to this section.
                popupMenuBuilder.section(WorkoutMenuConfigurer(context, onFirstAction, onSecondAction, onThirdAction, 1))
            }
            else -> {
                val sectionBuilder = builder as MenuSectionBuilder
                // Entries are added in order, so the first action gets the first entry, and types
                // 0, 1 and 2 choose each entry's title and color.
                sectionBuilder.item(ItemConfigurer(context, onFirstAction, 0))
                sectionBuilder.item(ItemConfigurer(context, onSecondAction, 1))
                sectionBuilder.item(ItemConfigurer(context, onThirdAction, 2))
            }
        }
    }
}
