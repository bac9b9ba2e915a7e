// Stand-in for inlined library helpers (node key-hash setter, index messages) under the renamed package the merged utils import.
package helpers

import androidx.compose.runtime.p_2

object InlineHelpers {
    /** Remembers [key] and sets [value] on the current node through [setter]. */
    @JvmStatic
    fun applyCompositeKeyHash(key: Int, composer: p_2, value: Int, setter: Function2<*, *, *>) =
        n2.a_2.x(key, composer, value, setter)

    /** [prefix] + [first] + [infix] + [second], e.g. "index: 3, size: 2". */
    @JvmStatic
    fun concatTwoInts(first: Int, second: Int, prefix: String, infix: String): String = prefix + first + infix + second
}
