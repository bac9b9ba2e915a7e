package imageloading

import android.graphics.drawable.Drawable
import app.exercise.listeners.ExerciseImageLoadListener2
import com.bumptech.glide.request.RequestListener
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity

/** The details screen's image load outcomes (ExerciseImageLoadListener2), typed for a drawable load. */
@Suppress("UNCHECKED_CAST")
fun ImageLoadListener(activity: ExerciseDetailsActivity, kind: Int): RequestListener<Drawable> =
    ExerciseImageLoadListener2(activity, kind) as RequestListener<Drawable>
