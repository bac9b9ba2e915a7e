/*
 * Process-wide holders: one shared instance, a default binding built once at class load, and a
 * replaceable cached binding.
 */
package app.coroutines

import binding.MuscleSelectionBinding

internal class SharedState {
    companion object {
        internal val instance = SharedState()

        internal val emptyValue: MuscleSelectionBinding = MuscleSelectionBinding(null, null, null, 8)

        internal var cached: MuscleSelectionBinding? = null
    }
}
