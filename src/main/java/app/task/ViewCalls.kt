package app.task

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

// The list and scroll calls of TaskRunnable under the names it makes them: a row's holder by
// adapter position (K), scrolling a list to a position (l0) and a scroll view to a height (v).

fun RecyclerView.K(position: Int): RecyclerView.ViewHolder? = findViewHolderForAdapterPosition(position)

fun RecyclerView.l0(position: Int) = smoothScrollToPosition(position)

fun NestedScrollView.v(y: Int) = smoothScrollTo(0, y)
