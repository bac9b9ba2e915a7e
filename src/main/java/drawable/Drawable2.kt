package drawable

import app.path.Node

/** An indexed list of shape entries. */
interface Drawable2 {
    fun get(i: Int): Node
}
