// androidx core's ResourcesCompat pieces under the renamed names WorkoutHelpers uses: the shared scratch TypedValue and the themed drawable load.
package app.res

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

object ResourceCache {
    @JvmField
    val tempValue = TypedValue()
}

object DrawableLoader {
    @JvmStatic
    fun load(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? = ResourcesCompat.getDrawable(resources, id, theme)
}
