package appcompatsupport

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatDrawableManager

/** AppCompat's drawable loading (AppCompatDrawableManager), as the tint rules take it. */
open class DrawableResources {
    open fun drawable(context: Context, id: Int): Drawable = AppCompatDrawableManager.get().getDrawable(context, id)!!
}
