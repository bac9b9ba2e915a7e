package Ef

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** A view group's children as a sequence (kind 7, the one the bottom-bar scroll listener builds). */
class m(val group: ViewGroup, val kind: Int) : Sequence<View> {
    override fun iterator(): Iterator<View> = group.children.iterator()
}
