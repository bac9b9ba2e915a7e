/*
 * Runs action whenever condition holds, checking every 6 ms until cancelled.
 */
package app.loop

suspend fun pollingLoop(condition: () -> Boolean, action: () -> Unit) {
    while (true) {
        if (condition()) action()
        kotlinx.coroutines.delay(6)
    }
}
