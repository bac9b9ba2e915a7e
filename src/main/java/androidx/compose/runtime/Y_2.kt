package androidx.compose.runtime

/** A mutable state under the name the code uses; reads and writes go to the runtime's [MutableState]. */
class Y_2<T>(private val state: MutableState<T>) : f0_2<T>, MutableState<T> by state
