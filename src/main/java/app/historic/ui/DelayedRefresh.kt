/*
 * Waits half a second, then reloads the fragment's historic data.
 */
package app.historic.ui

import kotlinx.coroutines.delay

suspend fun HistoricFragment.delayedRefresh()  {
    delay(500)
    loadHistoricData()
}
