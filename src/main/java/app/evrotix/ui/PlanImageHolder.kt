/*
 * Image target that puts an arriving PlanDrawable, or null, into activity.binding.secondary, while
 * the constructor's view goes to ImageTargetBase. A non-null drawable's loopCount is set to 1
 * after it is attached.
 */
package app.evrotix.ui

import androidx.appcompat.widget.AppCompatImageView
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.CustomPlanInfoActivity
import drawables.PlanDrawable
import imageloading.ImageTargetBase

class PlanImageHolder(val activity: CustomPlanInfoActivity, view: AppCompatImageView) : ImageTargetBase(view) {
    override fun applyResource(listener: Any?) {
        val drawable = listener as PlanDrawable?
        (activity.binding.secondary as AppCompatImageView).setImageDrawable(drawable)
        if (drawable != null) {
            drawable.loopCount = 1
        }
    }
}
