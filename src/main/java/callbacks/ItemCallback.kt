package callbacks

/** Told about one list item (a tapped row, or a selection flag). */
typealias ItemCallback = (Any?) -> Unit
