/*
 * When Glide fails to load an image, this listener restyles the view that was meant to show it. It
 * sets a scale type and tints the view with one fixed color resource. The constructor's `kind`
 * picks which screen or row owns the view. `target` must be that owner, because each branch casts
 * it to a fixed type. A successful load is left to Glide, and a failure still goes on to Glide's
 * own handling because every path returns false.
 */
package app.workout.exercises

import core.BodyInfoRepository
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.binding.HomeViewBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import app.teldavex.EditWorkoutExerciseFragment
import app.editexercise.EditWorkoutExerciseDialog
import app.workout.ui2.EditWorkoutExerciseFragment as EditWorkoutExerciseFragment2

class ImageTintListener(val target: Any, private val kind: Int) : RequestListener<Drawable> {
    /**
     * Returning false lets Glide go on to show any error or fallback drawable on the target. That
     * drawable then carries the tint and scale type set here.
     */
    override fun onLoadFailed(
        glideException: GlideException?,
        model: Any?,
        glideTarget: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // If `kind` does not match the runtime type of `target`, the cast throws
        // ClassCastException. Any value outside 0..6 takes the last branch.
        when (this.kind) {
            // This is a row in an exercise list. It is the only branch that uses CENTER_CROP, and
            // it reads a color state list rather than a single color.
            0 -> {
                val binding = (this.target as ExerciseViewHolder)
                binding.binding.apply {
                    (this.avatarImage as ShapeableImageView).scaleType =
                        ImageView.ScaleType.CENTER_CROP
                    this.avatarImage.imageTintList =
                        ContextCompat.getColorStateList(
                            this.rootLayout.context,
                            2131099938
                        )
                }
                return false
            }

            // Reads the color through the fragment's resources, so the fragment must be attached.
            1 -> {
                val binding = (this.target as EditWorkoutExerciseFragment)
                with(binding) {
                    this.binding.icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    this.binding.icon.imageTintList =
                        ColorStateList.valueOf(
                            binding.resources.getColor(2131099938)
                        )
                }
                return false
            }

            // Kinds 2 and 3 run the same code on the dialog's left icon. requireContext throws if
            // the dialog is no longer attached.
            2 -> {
                val binding = (this.target as EditWorkoutExerciseDialog)
                with(binding) {
                    this.binding.iconLeft.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    this.binding.iconLeft.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.requireContext(),
                                2131099938
                            )
                        )
                }
                return false
            }

            3 -> {
                val binding = (this.target as EditWorkoutExerciseDialog)
                with(binding) {
                    this.binding.iconLeft.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    this.binding.iconLeft.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.requireContext(),
                                2131099938
                            )
                        )
                }
                return false
            }

            // Applies the same styling as the dialog branches to the fragment from the ui2
            // package.
            4 -> {
                val binding = (this.target as EditWorkoutExerciseFragment2)
                with(binding) {
                    this.binding.iconLeft.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    this.binding.iconLeft.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.requireContext(),
                                2131099938
                            )
                        )
                }
                return false
            }

            // Inside this block, the image view is cast to ShapeableImageView and the view that
            // supplies the context is cast to MaterialCardView.
            5 -> {
                val binding = (this.target as BodyInfoRepository)
                with(binding) {
                    (this.helper as ShapeableImageView).scaleType = ImageView.ScaleType.CENTER_INSIDE
                    (this.helper as ShapeableImageView).imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                (this.target as MaterialCardView).context,
                                2131099938
                            ),
                        )
                }
                return false
            }

            // For a binding target, the context comes from the root, which must be a
            // LinearLayoutCompat.
            6 -> {
                val binding = (this.target as HomeViewBinding)
                binding.apply {
                    (this.imageView as ShapeableImageView).scaleType = ImageView.ScaleType.CENTER_INSIDE
                    this.imageView.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                (this.root as LinearLayoutCompat).context,
                                2131099938
                            )
                        )
                }
                return false
            }

            else ->{
                // Every other kind is treated as the activity, which reads the color through its
                // own resources.
                val binding = (this.target as WorkoutAssistantActivity)
                with(binding) {
                    this.exerciseImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    this.exerciseImage.imageTintList =
                        ColorStateList.valueOf(
                            binding.resources.getColor(
                                2131099938
                            )
                        )
                }
                return false
            }
        }
    }

    /**
     * Nothing here undoes the tint or scale type from an earlier failure, so a reused view keeps
     * them after a later successful load.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        glideTarget: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Let Glide put the loaded image on its target as usual.
        return false
    }
}
