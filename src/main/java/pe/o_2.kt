package pe

/** A function of four arguments under the name the code uses (composable content with a scope and a value). */
typealias o_2<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
