package app.util.dispatch

import android.view.View
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.behavior.SwipeDismissBehavior

// SwipeDismissBehavior's settle state under the names DispatchRunnable's kind 0 reads: a is the
// behaviour's drag helper (a package-private field of the library), b its dismiss listener.
internal val SwipeDismissBehavior<*>.a: ViewDragHelper?
    get() = SwipeDismissBehavior::class.java.getDeclaredField("viewDragHelper").apply { isAccessible = true }.get(this) as ViewDragHelper?

internal val SwipeDismissBehavior<*>.b: SwipeDismissBehavior.OnDismissListener? get() = listener

internal fun ViewDragHelper.continueSettling(): Boolean = continueSettling(true)

internal fun SwipeDismissBehavior.OnDismissListener.hideView(view: View) = onDismiss(view)
