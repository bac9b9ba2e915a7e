package view

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

/** Accessibility actions of a view, handed on to androidx ViewCompat. */
object ViewCompatHelper {

    @JvmStatic
    fun removeAccessibilityAction(view: View, actionId: Int) = ViewCompat.removeAccessibilityAction(view, actionId)

    /** Replaces the action of the same id with one that runs command (no label). */
    @JvmStatic
    fun replaceAccessibilityAction(view: View, action: AccessibilityActionCompat, command: AccessibilityViewCommand?) =
        ViewCompat.replaceAccessibilityAction(view, action, null, command)

    /** Tells accessibility services that the view's content changed (changeTypes as in AccessibilityEvent). */
    @JvmStatic
    fun notifyStateChanged(view: View, changeTypes: Int) {
        val manager = view.context.getSystemService(android.content.Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (manager == null || !manager.isEnabled || !view.isAttachedToWindow) return
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        event.contentChangeTypes = changeTypes
        view.sendAccessibilityEventUnchecked(event)
    }
}
