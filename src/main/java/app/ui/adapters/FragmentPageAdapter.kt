/*
 * Gives the pager a fixed, prebuilt list of fragments: the count is the list size and each
 * position returns the stored fragment, whatever the mode.
 */
package app.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.lifecycle.BaseFragmentPageAdapter

class FragmentPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val fragments: List<Fragment>,
    val mode: Int
) : BaseFragmentPageAdapter(
    fragmentManager,
    lifecycle
) {

    override fun getItemCount(): Int =
        if (mode == 0) {
            fragments.size
        } else {
            fragments.size
        }

    /**
     * Returns the existing instance rather than creating one, so position must stay below
     * fragments.size or the list lookup throws.
     */
    override fun createFragment(position: Int): Fragment =
        if (mode == 0) {
            fragments[position]

        } else {
            fragments[position]
        }
}
