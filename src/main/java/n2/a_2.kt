package n2

import androidx.compose.runtime.p_2

object a_2 {
    /** Remembers [key] and applies [value] to the current node through [block] (a node setter). */
    @JvmStatic
    fun <V> x(key: Int, composer: p_2, value: V, block: Function2<*, *, *>) {
        composer.Z(key)
        @Suppress("UNCHECKED_CAST")
        composer.composer.apply(value, block as Function2<Any?, V, Unit>)
    }
}
