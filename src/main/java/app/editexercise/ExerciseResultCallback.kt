/*
 * One function-typed callback serves three result flows in the exercise-creation fragment, chosen
 * by the kind fixed at construction. Kind 0 passes the incoming Intent on to the crop launcher.
 * Kind 1 receives the cropped bitmap and either shows it or falls back to the other view. Any
 * other kind treats the argument as the saved exercise: it closes the fragment, notifies the
 * dialog helper and shows a toast. Each cast on p1 is unchecked, so a result of the wrong type
 * throws a ClassCastException.
 */
package app.editexercise

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise

class ExerciseResultCallback(
    private val fragment: CreateExerciseFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 must be an Intent here; null or any other type makes the cast throw.
                fragment.cropLauncher.launch(p1 as Intent)
            }
            1 -> {
                // A null bitmap takes the else branch, which shows the listeners view and hides
                // the image view.
                val bmp = p1 as Bitmap?
                if (bmp != null) {
                    // Disk caching is off and the memory cache is skipped, so this bitmap is
                    // neither stored in nor served from Glide's caches.
                    val request = Glide
                        .with(fragment.requireContext())
                        .load(bmp).diskCacheStrategy(
                            DiskCacheStrategy.NONE
                        )
                        .skipMemoryCache(true) as RequestBuilder<*>
                    request.into(fragment.binding!!.store as android.widget.ImageView)
                    (fragment.binding!!.store as View).visibility = View.VISIBLE
                } else {
                    (fragment.binding!!.listeners as View).visibility = View.VISIBLE
                    (fragment.binding!!.store as View).visibility = View.GONE
                }
            } else -> {
                val exercise = p1 as UserExercise?
                if (exercise != null) {
                    // The fragment is dismissed first; the helper is then told about the exercise,
                    // and only if dialogHelper is not null.
                    fragment.dismiss()
                    fragment.dialogHelper?.onExerciseSaved(exercise)
                    // A toolbar title equal to the add_exercise string selects the "created"
                    // message; any other title is treated as an edit.
                    if ((fragment.binding!!.value as com.google.android.material.appbar.MaterialToolbar).title == fragment.getString(R.string.add_exercise)) {
                        Toast.makeText(
                            fragment.context,
                            fragment.getString(R.string.exercise_created_msg),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            fragment.context,
                            fragment.getString(R.string.exercise_updated_msg),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // A null exercise shows a fixed literal message rather than a string resource.
                    Toast.makeText(
                        fragment.context,
                        "Encontramos um problema ao criar o exercicio",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    }
}
