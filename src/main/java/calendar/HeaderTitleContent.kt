/*
 * Draws the calendar header title as a row holding the text "month year" and an arrow icon, both
 * tinted with one color read from a resource.
 */
package calendar

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.p_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

/** The calendar header's title: "month year" with an arrow that points up while the year picker is open. */
class HeaderTitleContent(
    @JvmField val monthName: String,
    @JvmField val year: Int,
    @JvmField val context: Context,
    @JvmField val yearPickerOpen: Boolean,
) : (p_2, Int) -> Unit {
    override fun invoke(composer: p_2, changed: Int) =
        composer.call {
            // The color is resolved through the given context on every invoke, so it follows that
            // context's current theme and configuration.
            val color = Color(ContextCompat.getColor(context, 2131100997))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("$monthName $year", color = color)
                // The arrow points up while yearPickerOpen is true and down otherwise; with no
                // content description, accessibility services treat it as decorative.
                Icon(if (yearPickerOpen) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null, tint = color)
            }
        }
}
