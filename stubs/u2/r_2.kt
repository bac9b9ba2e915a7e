// Stand-in for RecyclerView's fast scroller state (renamed r_2), the fields its scroll listener sets.
package u2

import androidx.recyclerview.widget.RecyclerView

/**
 * s: the list; r/q: its height and width; a: the smallest thumb size; t/u: vertical and horizontal
 * thumbs shown; l/k and o/n: thumb centre and length on each axis; v: the state set by l(state).
 */
class r_2(@JvmField val s: RecyclerView) {
    @JvmField var r = 0
    @JvmField var q = 0
    @JvmField var a = 0
    @JvmField var t = false
    @JvmField var u = false
    @JvmField var v = 0
    @JvmField var l = 0
    @JvmField var k = 0
    @JvmField var o = 0
    @JvmField var n = 0

    /** Sets the scroller's state (0 hidden, 1 visible) and redraws the list. */
    fun l(state: Int) {
        v = state
        s.invalidate()
    }
}
