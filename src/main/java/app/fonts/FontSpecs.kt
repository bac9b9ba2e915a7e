package app.fonts

import android.graphics.Typeface

/** A font family asked for by name-less style (the platform picks the family). */
interface FontFamilySpec

/** A font weight, 1 to 1000; 400 is normal, 700 bold. */
data class FontStyleSpec(val value: Int) {
    companion object {
        @JvmField
        val NORMAL = FontStyleSpec(400)

        /** The first weight drawn bold. */
        @JvmField
        val REFERENCE = FontStyleSpec(600)
    }
}

/** Resolves a weight and style (0 normal, 1 italic) to a platform typeface. */
interface FontRequestHandler {
    fun resolveTypeface(family: FontFamilySpec, fontStyle: FontStyleSpec, style: Int): Typeface?
    fun createDefaultTypeface(fontStyle: FontStyleSpec, style: Int): Typeface?
}

object FontUtils {
    /** Whether the font style value is the given one. */
    @JvmStatic
    fun matches(style: Int, other: Int): Boolean = style == other
}
