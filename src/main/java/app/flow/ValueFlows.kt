package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

object ValueFlows {
    /** A new flow holding [initial]. */
    @JvmStatic
    fun create(initial: Any?): ValueFlow = MutableStateFlow(initial)
}
