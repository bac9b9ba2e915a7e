package androidx.recyclerview.widget

/** RecyclerView's PagerSnapHelper under the name the code uses; b attaches it to a list. */
class t_2 : PagerSnapHelper() {
    fun b(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
}
