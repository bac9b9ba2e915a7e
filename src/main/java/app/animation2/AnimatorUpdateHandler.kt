/*
 * Forwards each animation frame to one of five targets, picked by the type given at construction.
 * It sets a scrim's alpha and fraction, swaps a TextView's text at the midpoint, refreshes or
 * notifies an OpenClickListener, fades a clear button, or scrolls a NestedScrollView. The target
 * is cast to the type that the branch expects.
 */
package app.animation2

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.task2.ExerciseAdapterFactory
import app.task2.OpenClickListener
import app.textfield.ClearableFieldController
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

/**
 * The target must match the type: 0 needs a ConfirmClickListener, 1 a TextView, 2 an
 * OpenClickListener, 3 a ClearableFieldController, and any other value a NestedScrollView.
 * Otherwise the cast throws ClassCastException.
 */
internal class AnimatorUpdateHandler(
	private val target: Any,
	private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animation: ValueAnimator) {
		when (type) {
			0 -> {
				val overlay = target as ConfirmClickListener
				// Needs a Float animator, so a value of 0.5 gives a scrim alpha of (0.5 *
				// 255).toInt() = 127.
				val progress = (animation.animatedValue as Float)
				overlay.scrim.alpha = (progress * 255).toInt()
				overlay.fraction = progress
			}

			1 -> {
				val promo = MainActivity.promotionModel
				// Uses the time fraction, not the animated value, so the text switches once half
				// the duration has passed.
				if (animation.animatedFraction >= 0.5) {
					(target as TextView).setText(R.string.btn_promotion_available)
				} else {
					(target as TextView).setText(R.string.label_new_promotion)
				}
			}

			2 -> {
				val overlay = target as OpenClickListener
				// A null mode is treated as AUTOMATIC, which takes the callback path below.
				val mode = overlay.mode ?: ExerciseAdapterFactory.AUTOMATIC
				if (mode == ExerciseAdapterFactory.ENABLED) {
					overlay.invalidateSelf()
				} else {
					overlay.callback?.onChange(overlay.source.current())
				}
			}

			3 -> {
				val controller = target as ClearableFieldController
				val alpha2 = animation.animatedValue as Float
				controller.clearButton.alpha = alpha2
			}

			else -> {
				val wa = WorkoutAssistant1RMActivity.isEditMode

				// Needs an Int animator; the value is used directly as the vertical scroll offset
				// in pixels.
				val value = animation.animatedValue as Int

				(target as NestedScrollView).scrollTo(0, value)
			}
		}
	}
}
