package ui.tabs

import com.google.android.material.tabs.TabLayout

/** A selected tab of a TabLayout, as the tab callbacks receive it. */
typealias TabSelectedEvent = TabLayout.Tab

/** A TabLayout listener that only acts when a tab is selected. */
interface OnTabSelectedCallback : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
