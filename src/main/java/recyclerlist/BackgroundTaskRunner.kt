package recyclerlist

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

/** Computes a list diff and hands its updates on, through RecyclerView's DiffUtil. */
object BackgroundTaskRunner {
    @JvmStatic
    fun calculate(callback: DiffUtil.Callback): Updates = Updates(DiffUtil.calculateDiff(callback))

    /** The computed diff; [dispatchTo] replays its inserts, removals, moves and changes. */
    class Updates(val result: DiffUtil.DiffResult) {
        fun dispatchTo(callback: ListUpdateCallback) = result.dispatchUpdatesTo(callback)
    }
}
