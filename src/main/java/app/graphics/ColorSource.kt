package app.graphics

/** Gives a color value. */
interface ColorSource {
    fun color(): Long
}
