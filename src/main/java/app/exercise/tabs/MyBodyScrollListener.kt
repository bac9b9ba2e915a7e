/*
 * One scroll listener class serves several screens, with branch deciding what host is and how it
 * is cast. A mismatched host therefore throws ClassCastException. onScrollStateChanged acts only
 * for branches 2 and 3, and only when the list becomes idle. onScrolled handles branches 0, 1, 4
 * and 5, plus every branch number above 5 through its fallback. Branches 4 and 5 run the same
 * paging rule for two different hosts, each clearing its own flag after loading.
 */
package app.exercise.tabs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discovery.DiscoveryFragment
import app.exercise.ui.ExerciseSearchFragment
import app.screens.WorkoutsFragment
import app.workout3.ItemKey
import com.bumptech.glide.e_2
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.external.easyviewindicator.RecyclerViewIndicator
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import u2.r_2

class MyBodyScrollListener(
    val host: Any,
    val branch: Int
) : RecyclerView.OnScrollListener() {

    private fun ignoreScroll(recyclerView: RecyclerView, dx: Int, dy: Int) = Unit

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (branch) {
            2 -> {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val indicator = host as RecyclerViewIndicator
                    // The indicator is updated only when scrolling stops and there is at least one
                    // item.
                    if (indicator.itemCount > 0) indicator.updateIndicator()
                }
            }
            3 -> {
                val fragment = host as DiscoveryFragment
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        fragment.layoutManager.Q0()
                    }
                    // Dragging and settling states are ignored.
                    RecyclerView.SCROLL_STATE_DRAGGING -> Unit
                }
            }
            else -> Unit
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (branch) {
            0 -> {
                val fragment = host as MyBodyFragment
                // first and last hold the T0 and V0 results, or null when the fragment has no
                // layout manager.
                val first = fragment.layoutManager?.T0()
                val last = fragment.layoutManager?.V0()
                fragment.timelineAdapter?.let { adapter ->
                    val items = adapter.items
                    // With a single item, zoom is turned off and no position is passed.
                    if (items.size == 1) {
                        fragment.layoutManager?.zoomEnabled = false
                    } else {
                        val lastIndex = items.size - 1
                        // Reaching the final index while scrolling right turns zoom on, suppresses
                        // and then releases layout, and passes size - 2 to l0. Example: with six
                        // items and last = 5, l0 receives 4. Otherwise, first = 0 passes 1.
                        if (last != null && last == lastIndex && dx > 0) {
                            fragment.layoutManager?.zoomEnabled = true
                            recyclerView.suppressLayout(true)
                            recyclerView.suppressLayout(false)
                            recyclerView.l0(items.size - 2)
                        } else if (first != null && first == 0) {
                            fragment.layoutManager?.zoomEnabled = true
                            recyclerView.l0(1)
                        } else {
                            fragment.layoutManager?.zoomEnabled = true
                        }
                    }
                }
            }
            1 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = layoutManager.Q0()
                val fragment = host as WorkoutsFragment
                // NO_POSITION (-1) returns before indexing plansList. Any other index must be
                // valid for plansList.
                if (firstVisible == RecyclerView.NO_POSITION) return
                // Periods are stripped from the string that M returns for the plan's timestamp.
                fragment.dateView.text = e_2.M(fragment.plansList[firstVisible].timestamp)
                    .replace(".", "")
            }
            2 -> Unit
            3 -> Unit
            4 -> {
                val enumValue = ExerciseFilterActivity.DEFAULT_FLAG
                val activity = host as ExerciseFilterActivity
                // Paging runs only under the ALL filter and only while scrolling down. Any other
                // filter calls loadPage(currentPage) on every scroll callback, including callbacks
                // where dy is 0.
                if (activity.getViewModel().getFilterKey() == ItemKey.ALL) {
                    if (dy > 0) {
                        val adapter = recyclerView.layoutManager
                        adapter?.let {
                            val totalItemCount = it.G()
                            if (it is LinearLayoutManager) {
                                val lastVisibleItemPosition = it.U0()
                                // A last position of -1 with items present falls back to a bottom
                                // check, so loadMore fires only once the list cannot scroll
                                // further down.
                                if (lastVisibleItemPosition == -1 && totalItemCount > 0) {
                                    val canScrollDown = recyclerView.canScrollVertically(1)
                                    if (!canScrollDown) {
                                        activity.getViewModel().loadMore()
                                        activity.searchFocused = false
                                    }
                                } else if (totalItemCount > 5 && lastVisibleItemPosition >= totalItemCount - 5) {
                                    activity.getViewModel().loadMore()
                                    activity.searchFocused = false
                                }
                            } else {
                                val canScrollDown = recyclerView.canScrollVertically(1)
                                if (!canScrollDown) {
                                    activity.getViewModel().loadMore()
                                    activity.searchFocused = false
                                }
                            }
                        }
                    }
                } else {
                    activity.getViewModel().loadPage(activity.getViewModel().currentPage)
                }
            }
            5 -> {
                // This branch follows the same rules as branch 4 but loads through the search
                // fragment's view model and clears searchOnEmpty.
                val fragment = host as ExerciseSearchFragment
                if (fragment.getViewModel().getFilterKey() == ItemKey.ALL) {
                    if (dy > 0) {
                        val adapter = recyclerView.layoutManager
                        adapter?.let {
                            val totalItemCount = it.G()
                            if (it is LinearLayoutManager) {
                                val lastVisibleItemPosition = it.U0()
                                if (lastVisibleItemPosition == -1 && totalItemCount > 0) {
                                    val canScrollDown = recyclerView.canScrollVertically(1)
                                    if (!canScrollDown) {
                                        fragment.getViewModel().loadMore()
                                        fragment.searchOnEmpty = false
                                    }
                                } else if (totalItemCount > 5 && lastVisibleItemPosition >= totalItemCount - 5) {
                                    fragment.getViewModel().loadMore()
                                    fragment.searchOnEmpty = false
                                }
                            } else {
                                val canScrollDown = recyclerView.canScrollVertically(1)
                                if (!canScrollDown) {
                                    fragment.getViewModel().loadMore()
                                    fragment.searchOnEmpty = false
                                }
                            }
                        }
                    }
                } else {
                    fragment.getViewModel().loadPage(fragment.getViewModel().currentPage)
                }
            }
            else -> {
                // The fallback branch recomputes the t and u flags and the l, k, o and n values
                // from the current offsets and ranges.
                val xOffset = recyclerView.computeHorizontalScrollOffset()
                val yOffset = recyclerView.computeVerticalScrollOffset()
                val indicator = host as r_2
                val verticalRange = indicator.s.computeVerticalScrollRange()
                val vHeight = indicator.r
                val thumbMin = indicator.a
                // t is true only when the vertical range exceeds r and r is at least a. u follows
                // the same rule with q and the horizontal range.
                indicator.t = verticalRange - vHeight > 0 && vHeight >= thumbMin
                val horizontalRange = indicator.s.computeHorizontalScrollRange()
                val vWidth = indicator.q
                indicator.u = horizontalRange - vWidth > 0 && vWidth >= thumbMin
                if (!indicator.t && !indicator.u) {
                    // When neither axis qualifies, l(0) is called only if v is not already 0.
                    if (indicator.v != 0) indicator.l(0)
                } else {
                    if (indicator.t) {
                        // Example: with r = 500, a range of 2000 and an offset of 300, l = (250 +
                        // 300) * 500 / 2000 = 137. k = 500 * 500 / 2000 = 125 by integer division,
                        // and it is capped at r.
                        indicator.l = ((vHeight / 2f + yOffset) * vHeight / verticalRange).toInt()
                        indicator.k = vHeight * vHeight / verticalRange
                        indicator.k = Math.min(vHeight, indicator.k)
                    }
                    if (indicator.u) {
                        indicator.o = ((vWidth / 2f + xOffset) * vWidth / horizontalRange).toInt()
                        indicator.n = vWidth * vWidth / horizontalRange
                        indicator.n = Math.min(vWidth, indicator.n)
                    }
                    // l(1) is called only when v is 0 or 1, so other values of v are left alone.
                    if (indicator.v == 0 || indicator.v == 1) indicator.l(1)
                }
            }
        }
    }
}
