/*
 * Adjusts the exercise image view on ExerciseInfoActivity when a Glide image request finishes, in
 * one of two visual styles picked by mode. A failed load centres the image and shows
 * btnChangeImageProfile. A ready load clears the tint, stretches the image with FIT_XY and hides
 * that button. Both callbacks return false, so Glide still does its normal handling of the target
 * afterwards.
 */
package app.exercise.listeners

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity

class ExerciseImageLoadListener(
    val activity: ExerciseInfoActivity,
    val mode: Int
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // On failure, mode 0 puts the image view on a primary-colour background with a gray tint.
        when (mode) {
            0 -> {
                val activity = this.activity
                activity.binding.ivExercicio.scaleType = ImageView.ScaleType.CENTER_INSIDE
                activity.binding.btnChangeImageProfile.visibility = View.VISIBLE
                activity.binding.ivExercicio.setBackgroundColor(ContextCompat.getColor(activity, R.color.PRIMARY))
                activity.binding.ivExercicio.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.GRAY))
                activity.binding.imageContainer.setBackgroundResource(R.drawable.shape_3txt_corner_transparent_stroke)
                return false
            }

            else -> {
                // On failure, any other mode uses a white background and leaves the tint as it
                // was.
                val activity = this.activity
                activity.binding.ivExercicio.scaleType = ImageView.ScaleType.CENTER_INSIDE
                activity.binding.ivExercicio.setBackgroundColor(ContextCompat.getColor(activity, R.color.WHITE))
                activity.binding.btnChangeImageProfile.visibility = View.VISIBLE
                activity.binding.imageContainer.setBackgroundResource(R.drawable.shape_3txt_corner_transparent_stroke)
                return false
            }
        }
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // On success, mode 0 sets no background colour, so a primary background from an earlier
        // failure stays. Other modes reset the background to white.
        when (mode) {
            0 -> {
                val activity = this.activity
                activity.binding.imageContainer.setBackgroundResource(R.drawable.shape_3txt_corner_transparent_stroke)
                // Clearing the tint undoes the gray set on failure, so the loaded picture shows in
                // its own colours.
                activity.binding.ivExercicio.imageTintList = null
                activity.binding.ivExercicio.scaleType = ImageView.ScaleType.FIT_XY
                activity.binding.btnChangeImageProfile.visibility = View.GONE
                return false
            }

            else -> {
                val activity = this.activity
                activity.binding.ivExercicio.scaleType = ImageView.ScaleType.FIT_XY
                activity.binding.ivExercicio.setBackgroundColor(ContextCompat.getColor(activity, R.color.WHITE))
                activity.binding.ivExercicio.imageTintList = null
                activity.binding.btnChangeImageProfile.visibility = View.GONE
                activity.binding.imageContainer.setBackgroundResource(R.drawable.shape_3txt_corner_transparent_stroke)
                return false
            }
        }
    }
}
