package viewcompat

import android.view.View
import androidx.core.view.allViews

/** Walks a view and all of its descendants, depth first (androidx View.allViews). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DescendantsWalker(view: View, continuation: Any?): suspend SequenceScope<View>.() -> Unit =
    { yieldAll(view.allViews) }
