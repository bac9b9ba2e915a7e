package app.analytics

import android.view.View

/**
 * A view binding held as its root ([owner]) and up to three looked-up views; [kind] tells which
 * layout it binds (9 news photo item, 23 custom plan loading screen, 24 selectable card, 25 pair
 * row). Each caller reads [first], [second] and [third] in the order it passed them.
 */
class DataHolder(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) {
    /** Kind 26: a loaded emoji font, its typeface ([owner]) and metadata table ([first]). */
    constructor(typeface: android.graphics.Typeface, metadata: Any?) : this(26, typeface, metadata, null, null)

    /** The bound layout's root view. */
    val root: View
        get() = owner as View
}
