/*
 * Builds either the workout day list's popup menu or a lazy grid of day cells, chosen by actionId
 * when the object is invoked with a builder or scope. Mode 0 sets the popup's width, gravity and
 * style, then adds one section through a nested instance in mode 1. That nested instance adds four
 * items, each tied to one WorkoutDayActions, and any other mode fills a grid. The five untyped
 * slots change meaning by mode: the activity and four actions for modes 0 and 1, or an item list,
 * calendar, callback, context and state for the grid.
 */
package app.workouts.actions

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.content.Context
import android.util.TypedValue
import androidx.compose.runtime.Y_2
import calendarview.DayCellContent
import calendarview.DayKeyProvider
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import composables.ComposableBlock
import grid.GridScope
import java.util.Calendar
import lambdas.ItemKeyFunction
import menuitems.MenuItemSetup
import kotlin.math.roundToInt
import popup.PopupMenuBuilder
import popup.SectionBuilder

class WorkoutMenuBuilder(
    @JvmField val context: Any,
    @JvmField val workoutPlans: Any,
    @JvmField val workoutDays: Function<*>,
    @JvmField val selectedIndex: Any,
    @JvmField val titleContent: Any,
    @JvmField val actionId: Int
) : Function1<Any?, Unit> {
    override fun invoke(newState: Any?) {
        when (actionId) {
            0 -> {
                // Popup menu: 160dp wide, bottom-end gravity, one section
                val builder = newState as PopupMenuBuilder
                val activity = context as WorkoutDayListActivity
                // 160 dp is converted to pixels for the current display density and rounded; at
                // density 2.0 this gives 320.
                builder.width =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160f, activity.resources.displayMetrics).roundToInt()
                builder.gravity = 8388693
                builder.style = 2132083097
                val firstAction = workoutPlans as WorkoutDayActions
                val secondAction = workoutDays as WorkoutDayActions
                val thirdAction = selectedIndex as WorkoutDayActions
                val fourthAction = titleContent as WorkoutDayActions
                // The nested instance carries the activity and the same four actions, in the same
                // order, into mode 1.
                builder.section(WorkoutMenuBuilder(activity, firstAction, secondAction, thirdAction, fourthAction, 1))
            }

            1 -> {
                val section = newState as SectionBuilder
                val activity = context as WorkoutDayListActivity
                val firstAction = workoutPlans as WorkoutDayActions
                // Setup kinds 6, 7, 8 and 9 are paired with the four actions in constructor order.
                section.item(MenuItemSetup(6, activity, firstAction))
                val secondAction = workoutDays as WorkoutDayActions
                section.item(MenuItemSetup(7, activity, secondAction))
                val thirdAction = selectedIndex as WorkoutDayActions
                section.item(MenuItemSetup(8, activity, thirdAction))
                val fourthAction = titleContent as WorkoutDayActions
                section.item(MenuItemSetup(9, activity, fourthAction))
            }

            else -> {
                val scope = newState as GridScope
                val items = context as List<*>
                val size = items.size
                val keyProvider = DayKeyProvider.instance
                // Keys come from ItemKeyFunction over the same list, so each cell's key follows
                // its item; the grid gets one cell per list element.
                val itemKey = ItemKeyFunction(5, keyProvider, items)
                val calendar = workoutPlans as Calendar
                val viewContext = selectedIndex as Context
                val state = titleContent as Y_2<*>
                val callback = workoutDays as Function1<*, *>
                val content = DayCellContent(items, calendar, callback, viewContext, state)
                val block = ComposableBlock(699646206, content, true)
                scope.items(size, null, null, itemKey, block)
            }
        }
    }
}
