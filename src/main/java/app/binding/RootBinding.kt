package app.binding

import android.view.View

/** Gives the root view of a bound layout. */
interface RootBinding {
    fun root(): View
}
