package app.helpers

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo

/** Starts loading a built-in exercise's picture (its drawable resource). */
fun load(info: InternalExerciseInfo, manager: RequestManager): RequestBuilder<Drawable> = manager.load(info.id_imagem)
