/*
 * Suspend helper that awaits DelayHelper.delay with 500L and then returns.
 */
package app.evrotix.fragment

import app.tasks.DelayHelper

suspend fun delayCoroutine() {
            DelayHelper.delay(500L)
        }
