// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt; hands on to androidx.core's PaintCompat.
package paint

import android.graphics.Paint
import androidx.core.graphics.PaintCompat

object GlyphSupport {
    @JvmStatic
    fun hasGlyph(paint: Paint, text: String): Boolean = PaintCompat.hasGlyph(paint, text)
}
