// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package recycler

import android.view.View

typealias LayoutManager = androidx.recyclerview.widget.RecyclerView.LayoutManager

typealias ItemLayoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams

interface ViewOffsets {
    fun findViewById(index: Int): View

    fun getBottomInset(view: View): Int

    fun getTopInset(view: View): Int

    fun getVisibleCount(): Int

    fun getVisibleHeight(): Int
}
