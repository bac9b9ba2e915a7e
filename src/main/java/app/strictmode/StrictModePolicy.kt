/*
 * Holds violation flags as K_2. DEFAULT is built once from K_2.a and S_2.d() and is the same
 * instance for every reader, including FragmentStrictMode.
 */
package app.strictmode

import ee.H_2
import ee.K_2
import ee.S_2

/**
 * Strict mode policy holding the enabled detection flags.
 */
@Suppress("MemberVisibilityCanBePrivate")
class StrictModePolicy(
    val flags: K_2,
    allowedViolations: Map<*, *>
) {

    init {
        LinkedHashMap<Any?, Any?>()
        (allowedViolations.entries as K_2).javaClass
        H_2.a.javaClass
    }

    companion object {

        val DEFAULT = StrictModePolicy(K_2.a, S_2.d())
    }
}
