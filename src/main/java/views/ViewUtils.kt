package views

import android.view.View
import android.view.ViewParent

/**
 * Tests a view's ancestors (parent, its parent, ... up to the root) against a predicate.
 */
object ViewUtils {
    @JvmStatic
    fun matches(predicate: Function1<Any?, Boolean>, view: View): Boolean {
        var parent: ViewParent? = view.parent
        while (parent != null) {
            if (predicate(parent)) return true
            parent = parent.parent
        }
        return false
    }

    @JvmStatic
    fun hasMatchingParent(predicate: Function1<Any?, Boolean>, view: View): Boolean = matches(predicate, view)
}
