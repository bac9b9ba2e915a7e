package app.insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import java.util.WeakHashMap

/** A view's window insets; the system window sides are read through the inset functions. */
class WindowInsets(@JvmField val compat: WindowInsetsCompat) {
    fun insetLeft(): Int = compat.getInsets(WindowInsetsCompat.Type.systemBars()).left
    fun insetRight(): Int = compat.getInsets(WindowInsetsCompat.Type.systemBars()).right
    fun insetBottom(): Int = compat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
}

object ViewCompatHelper {
    /** Per-view state kept while views live. */
    @JvmField
    val viewStates = WeakHashMap<View, Any?>()
}
