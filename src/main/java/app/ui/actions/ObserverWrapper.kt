package app.ui.actions

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to the screen's function. The extra numbers some
 * callers pass only mark the constructor they came from and change nothing.
 */
class ObserverWrapper<T>(private val function: (T) -> Any?) : Observer<T> {
    constructor(function: (T) -> Any?, vararg markers: Number) : this(function)

    override fun onChanged(value: T) {
        function(value)
    }
}
