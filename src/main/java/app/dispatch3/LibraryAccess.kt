package app.dispatch3

import android.graphics.drawable.Drawable
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout

// AppBarLayout's insets step, which MultiTypeHandler's insets listener runs under the names it calls: its last insets (i),
// status-bar foreground (H) and top inset, private or package-private in the served library, so reached by reflection.

private val lastInsets = AppBarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }

internal var AppBarLayout.i: WindowInsetsCompat?
    get() = lastInsets.get(this) as WindowInsetsCompat?
    set(value) = lastInsets.set(this, value)

internal val AppBarLayout.H: Drawable? get() = statusBarForeground

internal val AppBarLayout.topInset: Int
    get() = AppBarLayout::class.java.getDeclaredMethod("getTopInset").apply { isAccessible = true }.invoke(this) as Int
