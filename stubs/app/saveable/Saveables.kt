// Compose runtime's rememberSaveable under the renamed name WorkoutHelpers calls with an explicit composer.
package app.saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object Saveables {
    /** The value kept across recompositions and saved-state restores, made with init the first time. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, saver: Any, init: Function0<*>, composer: Composer, changed: Int): Any =
        androidx.compose.runtime.p_2(composer).call {
            rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = { init()!! })
        }
}
