package viewcompat

import android.view.KeyEvent
import android.view.View
import androidx.core.view.ViewCompat
import java.util.WeakHashMap

/** View compatibility helpers under the name the key dispatch and the nav menu use (androidx ViewCompat). */
object ViewCompatHelper {
    /** Per-view animator bookkeeping, as ViewCompat keeps it. */
    @JvmField
    val viewMap = WeakHashMap<View, Any>()

    // ViewCompat keeps this step package-private for its own KeyEventDispatcher, so it is reached
    // by reflection.
    private val beforeCallback by lazy {
        ViewCompat::class.java.getDeclaredMethod(
            "dispatchUnhandledKeyEventBeforeCallback", View::class.java, KeyEvent::class.java
        ).apply { isAccessible = true }
    }

    /** Gives the view's unhandled-key listeners the event before the window's callback does. */
    @JvmStatic
    fun dispatchUnhandled(view: View, event: KeyEvent): Boolean =
        beforeCallback.invoke(null, view, event) as Boolean
}
