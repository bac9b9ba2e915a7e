package imageloading

import android.graphics.drawable.Drawable
import app.exercise.listeners.ExerciseDetailsImageLoadListener
import com.bumptech.glide.request.RequestListener
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity

/** The details screen's image load outcomes (ExerciseDetailsImageLoadListener), typed for a drawable load. */
@Suppress("UNCHECKED_CAST")
fun ImageLoadListener(activity: ExerciseDetailsActivity, kind: Int): RequestListener<Drawable> =
    ExerciseDetailsImageLoadListener(activity, kind) as RequestListener<Drawable>
