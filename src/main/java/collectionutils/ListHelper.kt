package collectionutils

import listrules.ListRule

object ListHelper {
    /** Removes from [list], in place, every item that [rule] matches. */
    @JvmStatic
    fun <T> applyRule(list: MutableList<T>, rule: ListRule): Boolean = list.removeAll { rule.matches(it) }
}
