package app.braravik

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.dialog.ExerciseSelectViewHolder
import app.ui.adapters.MultiViewAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Restyles an exercise row's image when its Glide load fails: centred and tinted. kind 0 is a
 * finished exercise row, kind 1 a selectable exercise row.
 */
class FinishedImageListener(
    private val adapter: MultiViewAdapter,
    private val holder: Any,
    private val kind: Int,
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        val image: ImageView = when (kind) {
            0 -> (holder as FinishedExerciseViewHolder).image
            else -> (holder as ExerciseSelectViewHolder).image
        }
        image.scaleType = ImageView.ScaleType.CENTER_INSIDE
        image.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(image.context, 2131099938))
        // Glide still applies its own error drawable.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
}
