package app.ui.base

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ListUpdateCallback

/**
 * Diffs submitted lists on the config's executor and reports the updates to [callback]; every
 * listener in [listeners] hears when the current list changes.
 */
class SeriesDiffer(callback: ListUpdateCallback, config: DifferConfig) : AsyncListDiffer<Any>(
    callback,
    AsyncDifferConfig.Builder(config.diffCallback).setBackgroundThreadExecutor(config.executor).build()
) {
    val listeners = ArrayList<AsyncListDiffer.ListListener<Any>>()

    init {
        addListListener { previous, current -> listeners.forEach { it.onCurrentListChanged(previous, current) } }
    }
}
