package app.workout.ui

import android.view.View

/**
 * Click on the exercise list's block banner: codes 0/1 are the square banner's CTA and root, 2/3
 * the pair banner's. Every one opens the landing page.
 */
class BlockBannerClickListener(val adapter: ExerciseListAdapter, val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) = ExerciseListAdapter.openLandingPage(adapter)
}
