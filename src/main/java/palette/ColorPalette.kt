package palette

import android.content.Context
import androidx.core.content.ContextCompat
import app.ixvovik.options.ColorOption
import com.galdeVik.pedro.gymWorkoutPlan.R

/** The text colours the share screen offers for the workout name; the first (white) is chosen at start. */
class ColorPalette(private val context: Context) {
    fun getColors(): List<ColorOption> =
        listOf(R.color.white, R.color.black, R.color.colorfullsRed, R.color.colorfullorange, R.color.colorfullyellow, R.color.colorfullgreen, R.color.colorfullblue)
            .mapIndexed { i, color -> ColorOption(ContextCompat.getColor(context, color), i == 0) }
}
