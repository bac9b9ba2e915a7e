/*
 * A ViewModel that only holds the DatabaseHolder passed to it.
 */
package app.activity

import androidx.lifecycle.ViewModel
import app.holder4.DatabaseHolder

class StatsViewModel (
    val repository: DatabaseHolder
) : ViewModel()
