/*
 * Binds a row of color swatches to card views. Index 0 is a fixed leading item, and every later
 * row shows the color resource stored in colors. For each row, the bind override sets stroke
 * width, stroke color, fill and check-mark visibility from the position and selectedIndex, then
 * attaches a ClickHandler carrying the position and holder. Night mode only changes the stroke of
 * the selected swatch.
 */
package app.gallery

import android.content.res.Configuration
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.actions.ScreenEventHandler
import app.ui.adapters.ClickHandler
import com.galdeVik.pedro.gymWorkoutPlan.R
import m1.h_2
import u2.L_2
import u2.l0_2

/**
 * colors holds color resource ids rather than packed color values, since entries are compared with
 * R.color ids and passed to h_2.getColor. Entry 0 is never read for display because position 0
 * always uses fixed resources.
 */
class ColorAdapter(
    val colors: List<Int>,
    var selectedIndex: Int,
    val onClick: ScreenEventHandler
) : L_2() {

    override fun D(holder: l0_2, position: Int) {
        holder as ColorViewHolder

        holder.card.apply {

            val isNightMode =
                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                        Configuration.UI_MODE_NIGHT_YES

            // Converts dp to pixels with the screen density and truncates the result. At density
            // 2.75, the 2dp stroke is 5.5 and becomes 5 px, while the leading item's 4dp becomes
            // 11 px.
            holder.card.strokeWidth =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    when (position) {
                        0 -> 4f
                        else -> 2f
                    },
                    context.resources.displayMetrics
                ).toInt()

            holder.card.strokeColor = h_2.getColor(
                context,
                when (position) {

                    0 ->
                        R.color.app_daylight_grey

                    else -> {

                        when {

                            // This case is checked before the general selected case, so a selected
                            // white swatch gets the light blue stroke in either theme.
                            colors[position] == R.color.color_white &&
                                    position == selectedIndex ->
                                R.color.app_midnight_light_blue

                            // A selected swatch that isn't white gets a white stroke in night mode
                            // and midnight blue otherwise. Unselected swatches reuse their own
                            // fill color, so their stroke blends in.
                            position == selectedIndex -> {

                                when (isNightMode) {
                                    true -> R.color.app_white
                                    else -> R.color.app_midnight_blue
                                }
                            }

                            else ->
                                colors[position]
                        }
                    }
                }
            )

            holder.card.setCardBackgroundColor(
                h_2.getColor(
                    context,
                    when (position) {

                        0 ->
                            R.color.app_midnight_light_blue

                        else ->
                            colors[position]
                    }
                )
            )
        }

        // The check mark is shown on the leading item only, whatever selectedIndex says.
        holder.checkMark.setVisibility(
            when (position) {
                0 -> View.VISIBLE
                else -> View.GONE
            }
        )

        holder.a
            .setOnClickListener(
                ClickHandler(this, position, 2, holder)
            )
    }

    override fun F(parent: ViewGroup, viewType: Int): l0_2 {
        return ColorViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_color, parent, false)
        )
    }

    override fun r(): Int {
        return colors.size
    }
}
