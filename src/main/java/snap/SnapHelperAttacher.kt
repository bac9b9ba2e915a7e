package snap

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the item nearest the centre of a horizontal list into place when scrolling stops. The
 * number the callers pass is the construction flag of the shared helper and changes nothing.
 */
class SnapHelperAttacher @JvmOverloads constructor(@Suppress("UNUSED_PARAMETER") flags: Int = 0) : LinearSnapHelper() {

    /** The list this helper is attached to, or null before attach. */
    @JvmField
    var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun attach(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)

    fun attachTo(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
}
