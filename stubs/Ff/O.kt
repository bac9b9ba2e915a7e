// Stand-in for kotlinx.coroutines' delay under its shrunk name; hands on to kotlinx.coroutines.delay.
package Ff

object O {
    /** delay(timeMillis). */
    suspend fun a(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
