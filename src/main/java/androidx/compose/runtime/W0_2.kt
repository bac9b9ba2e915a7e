package androidx.compose.runtime

/** A read-only state under the name the code uses; reads go to the runtime's [State]. */
class W0_2<T>(private val state: State<T>) : State<T> {
    override val value: T get() = state.value
}
