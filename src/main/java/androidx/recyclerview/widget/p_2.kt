package androidx.recyclerview.widget

/** RecyclerView's LinearSnapHelper under the name the code uses; b attaches it to a list. */
class p_2 : LinearSnapHelper() {
    fun b(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
}
