package app.paint

/** A node carrying a color value. */
class ColorNode(@JvmField val color: Long)
