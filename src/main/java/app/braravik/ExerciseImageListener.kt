package app.braravik

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.binding2.HomeScreenBinding
import app.workout.assistant2.WorkoutSuperSerieFragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The super-series card's user-exercise image: a loaded image is tinted like the single-exercise
 * card's (CurrentExerciseFragment); a failed load is left to Glide.
 */
class ExerciseImageListener(
    val binding: HomeScreenBinding,
    val fragment: WorkoutSuperSerieFragment
) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        resource.setTint(ContextCompat.getColor(fragment.requireContext(), androidx.appcompat.R.color.abc_decor_view_status_guard_light))
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false
}
