package app.format

import android.graphics.Path
import androidx.core.graphics.PathParser

/** Turns SVG path data (as in a "path(...)" motion easing) into a Path (androidx PathParser). */
object GoalTagFormatter {
    @JvmStatic
    fun parsePath(pathData: String): Path = PathParser.createPathFromPathData(pathData)

    /**
     * The substitution wrapped so that it captures projected arguments; the stand-in types have no
     * captured types, so it substitutes as given.
     */
    @JvmStatic
    fun wrapCapturedSubstitution(substitution: kotlin.reflect.jvm.internal.impl.types.S_2) = substitution
}
