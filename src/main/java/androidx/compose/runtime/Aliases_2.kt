package androidx.compose.runtime

// Runtime types the code names under these names; they are the library's own.

/** The composition locals in scope. */
typealias j0_2 = CompositionLocalMap

/** The recomposer and its state. */
typealias y0_2 = Recomposer
typealias r0_2 = Recomposer.State
