// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package saveable

import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2

object SaveableState {
    /** The value remembered in the composition, built by [factory] on the first pass. */
    @JvmStatic
    fun rememberSaved(inputs: Array<Any?>, saver: Any?, factory: Function0<*>, composer: p_2, changed: Int): Any? {
        val remembered = composer.G()
        if (remembered !== k_2.a) return remembered
        val created = factory()
        composer.Z(created)
        return created
    }
}
