package app.format

import android.graphics.Path
import androidx.core.graphics.PathParser

/** Turns SVG path data (as in a "path(...)" motion easing) into a Path (androidx PathParser). */
object GoalTagFormatter {
    @JvmStatic
    fun parsePath(pathData: String): Path = PathParser.createPathFromPathData(pathData)
}
