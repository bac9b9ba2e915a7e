package androidx.compose.runtime

/** A mutable state under the name the code uses. */
interface f0_2<T> : MutableState<T>
