/*
 * On a long press on a series row, clears focus on screen and opens a popup menu anchored to the
 * row's main card. The feedback item's title is tinted, and choosing an item is handled by
 * MenuItemClickListener, which receives whether only one series exists, the context, the owner and
 * the row position.
 */
package app.workout.ui

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat

class OptionLongClickListener (val adapter:SeriesAdapter, val binding:SeriesViewHolder) : View.OnLongClickListener{
    override fun onLongClick(p0: View?): Boolean {

        val sets = adapter.currentList
        val context = binding.binding.root.context
            val p = binding.bindingAdapterPosition
        // This is true when the list holds exactly one series, and it is passed on to the menu
        // handler.
        val isLastSeries = sets.size == 1


            // Focus is cleared before the popup appears.
            binding.owner.clearFocusByScreen.invoke()

            val popup = PopupMenu(context,binding.binding.mainCard,Gravity.END)

            popup.menuInflater.inflate(R.menu.series_options_menu, popup.menu)
            val feedback: MenuItem = popup.menu.findItem(R.id.send_feedback)
            val s = SpannableString(feedback.title)
            // The colour span covers the whole title, from 0 to its length.
            s.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.md_theme_primary_mediumContrast)), 0, s.length, 0)
            feedback.setTitle(s)

            popup.setOnMenuItemClickListener(MenuItemClickListener(isLastSeries, context, binding.owner, p))
            popup.show()

        // Returning true consumes the long press, so it is not passed on as a normal click.
        return true
    }
}
