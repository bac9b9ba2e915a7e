// Stand-in for renamed Compose focus internals reached only by the merged library kinds of app/task/FocusActionFunction.kt.
package androidx.compose.ui.focus

import app.focus.FilterItem

/** Runs [b] while the focus target [d] is inactive. */
class a_2(@JvmField val b: () -> Unit, @JvmField val d: FilterItem)
