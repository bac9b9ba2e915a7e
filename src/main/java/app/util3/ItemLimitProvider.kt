/*
 * Overrides d to return 250 whatever item count it receives.
 */
package app.util3

import android.content.Context
import u2.E

class ItemLimitProvider(context: Context) : E(context) {
    override fun d(itemsCount: Int): Int {
        return limit
    }

    val limit = 250
}
