// Stand-in for renamed Compose focus internals reached only by the merged library kinds of app/task/FocusActionFunction.kt.
package app.focus

import util.chain.FocusNode

enum class FocusState { Active, ActiveParent, Captured, Inactive }

/** A focus target node. */
open class FilterItem : FocusNode() {
    @JvmField var state: FocusState = FocusState.Inactive
    fun getFocusState(): FocusState = state
    open fun refreshFocusState() {}
}

/** A node told of focus changes in its subtree. */
interface FocusTargetHolder {
    fun onFocusEvent(state: FocusState)
}

object FilterUtils {
    /** The strongest state among the targets under the holder's node. */
    @JvmStatic
    fun resolveFocusState(holder: FocusTargetHolder): FocusState {
        val states = (holder as FocusNode).children.filterIsInstance<FilterItem>().map { it.getFocusState() }
        return states.minByOrNull { it.ordinal } ?: FocusState.Inactive
    }

    @JvmStatic
    fun dispatchFocusStateChange(target: FilterItem) {
        if (target is FocusTargetHolder) target.onFocusEvent(target.getFocusState())
    }
}

/** The node sets a focus transaction collects, and the block it runs once they are processed. */
class FocusTransactionScope(@JvmField val block: () -> Unit) {
    @JvmField val propertyNodes = NodeSet()
    @JvmField val eventNodes = NodeSet()
    @JvmField val targetNodes = NodeSet()
    @JvmField val changedTargets = NodeSet()
}

/**
 * Insertion-ordered set laid out for scanning: [keys] holds the elements, [metadata] one byte per slot
 * (0x80 empty, below 0x80 used), eight to a word, with a spare last word; capacity is 2^n - 1.
 */
class NodeSet {
    var keys: Array<Any?> = arrayOfNulls(7)
        private set
    var metadata: LongArray = emptyMetadata(7)
        private set
    private var count = 0

    fun add(element: Any): Boolean {
        if (contains(element)) return false
        if (count == keys.size) {
            val old = keys
            keys = arrayOfNulls(old.size * 2 + 1)
            metadata = emptyMetadata(keys.size)
            count = 0
            old.forEach { put(it!!) }
        }
        put(element)
        return true
    }

    private fun put(element: Any) {
        keys[count] = element
        val word = count shr 3
        metadata[word] = metadata[word] and (0xFFL shl ((count and 7) shl 3)).inv()
        count++
    }

    fun contains(element: Any): Boolean = (0 until count).any { keys[it] == element }

    fun isEmpty(): Boolean = count == 0

    fun clear() {
        keys.fill(null)
        metadata = emptyMetadata(keys.size)
        count = 0
    }

    private fun emptyMetadata(capacity: Int) = LongArray((capacity + 15) / 8) { -9187201950435737472L }
}
