/*
 * Fills in one popup menu entry from an untyped builder. The actionType picks the title resource
 * and text color, and clicking the entry runs the action given at construction.
 */
package app.screens

import android.content.Context
import androidx.core.content.ContextCompat
import menu.ItemBuilder
import com.galdeVik.pedro.gymWorkoutPlan.R

class ItemConfigurer(
    private val context: Context,
    private val action: () -> Unit,
    private val actionType: Int
) : Function1<Any, Unit> {
    override fun invoke(itemBuilder: Any) {
        // The builder must be an ItemBuilder. Any other type throws ClassCastException.
        val builder = itemBuilder as ItemBuilder
        when (actionType) {
            0 -> {
                builder.titleRes = 2132019807
                builder.color = ContextCompat.getColor(context, R.color.set_completed_text)
                // The action is wrapped in a lambda, so it runs only when the entry is clicked,
                // not while the menu is being built.
                builder.onClick = { action() }
            }
            1 -> {
                builder.titleRes = 2132019798
                builder.color = ContextCompat.getColor(context, R.color.set_completed_text)
                builder.onClick = { action() }
            }
            else -> {
                // Any actionType other than 0 or 1 gets this title and the in-progress color.
                builder.titleRes = 2132019942
                builder.color = ContextCompat.getColor(context, R.color.set_in_progress_text)
                builder.onClick = { action() }
            }
        }
    }
}
