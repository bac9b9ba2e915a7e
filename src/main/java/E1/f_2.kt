package E1

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** ImageView helpers under the name the code uses (androidx ImageViewCompat). */
object f_2 {
    /** Tints the image with the colour list (null clears the tint). */
    @JvmStatic
    fun c(view: ImageView, tint: ColorStateList?) = ImageViewCompat.setImageTintList(view, tint)
}
