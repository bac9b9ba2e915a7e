package androidx.compose.runtime

/** A value provided to a composition local. */
typealias n0_2 = ProvidedValue<*>
