/*
 * Pins the given image to the top of the header's ConstraintLayout once a layout pass places the
 * activity's header image below y zero, rebuilding that image's constraints from the current
 * layout and applying them again.
 */
package app.evrotix.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.EvroTixPlanOverviewActivity

import android.view.ViewTreeObserver

class ImageAlignListener(val activity: EvroTixPlanOverviewActivity, val image: AppCompatImageView) : ViewTreeObserver.OnGlobalLayoutListener {
  @Override
  public override fun onGlobalLayout() {
    if ((activity.binding.header.image as AppCompatImageView).y > 0f) {
      val root = activity.binding.header.root as ConstraintLayout
      val params = image.layoutParams as h1.d_2
      val set = h1.m()
      set.d(root)
      // Attach the image's top to the parent's top with no margin
      val id = image.id
      val constraints = set.c
      // Adds an entry for the image's id when it is absent, so the lookup just below always finds
      // one.
      if (!constraints.containsKey(id)) {
        constraints.put(id, h1.h_2())
      }
      val constraint = constraints.get(id) as h1.h_2?
      if (constraint != null) {
        val layout = constraint.d
        layout.l = 0
        layout.m_2 = -1
        layout.p = -1
        layout.q = -1
        layout.r = -1
        layout.H = 0
      }
      // Drop the bottom constraint
      set.c(image.id, 4)
      set.a(root)
      image.layoutParams = params
    }
    // Removal runs on the first callback in every case, so the adjustment is never retried if the
    // header image was still at y zero.
    image.viewTreeObserver.removeOnGlobalLayoutListener(this)
  }
}
