package app.ixvovik.options

/** A colour choice of the workout share screen: the colour and whether it is the chosen one. */
class ColorOption(val color: Int, var selected: Boolean = false) {
    /** The colour, as the colour row's click hands it on (MultiClickListener kind 17). */
    val colorId: Int get() = color
}
