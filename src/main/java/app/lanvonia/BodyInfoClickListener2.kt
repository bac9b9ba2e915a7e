/*
 * Handles a click on the weight screen, with position choosing what happens. Position 0 opens the
 * weight picker seeded with the goal weight. Position 1 resets the selection. Positions 2 and 3
 * either open LandingPageActivity or reset the body info. Position 4 and every other value show
 * recent history. All state is read from and written to the fragment and its viewModel; the
 * listener itself holds only fragment and position.
 */
package app.lanvonia

import android.content.Intent
import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import app.ui.sheet.BottomSheetType

/**
 * Click listener shared by the weight screen; [position] selects the action.
 */
class BodyInfoClickListener2(
    val fragment: WeightFragment,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (position) {
            0 -> {
                if (fragment.viewModel.goalWeight.value != null) {
                    val goalWeight = fragment.viewModel.goalWeight.value
                    // The goal weight is read a second time after the null check; when it is null
                    // the picker is seeded with 0.0f instead.
                    fragment.showWeightPicker(goalWeight!!.toFloat())
                } else {
                    fragment.showWeightPicker(0.0f)
                }
            }

            1 -> {
                val viewModel = fragment.viewModel
                // Puts currentSelection back to defaultSelection and then marks the selection
                // inactive.
                viewModel.currentSelection.value = viewModel.defaultSelection
                viewModel.selectionActive.value = false
            }

            2 -> {
                if (fragment.shouldShowPremiumBlock()) {
                    val intent = Intent(
                        fragment.context,
                        LandingPageActivity::class.java
                    )
                    // FLAG_ACTIVITY_CLEAR_TOP is OR-ed into the existing flags so that any flags
                    // already on the intent are kept.
                    intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    fragment.startActivity(intent)
                } else {
                    val viewModel = fragment.viewModel
                    val sheetType = BottomSheetType.PHOTO_GALLERY_BOTTOM_SHEET
                    // When no premium block is shown, a newly constructed MyBodyInfo is passed to
                    // updatebodyInfo.
                    viewModel.updatebodyInfo(MyBodyInfo())
                }
            }

            // Behaves the same as position 2.
            3 -> {
                if (fragment.shouldShowPremiumBlock()) {
                    val intent = Intent(
                        fragment.context,
                        LandingPageActivity::class.java
                    )
                    intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    fragment.startActivity(intent)
                } else {
                    val viewModel = fragment.viewModel
                    val sheetType = BottomSheetType.PHOTO_GALLERY_BOTTOM_SHEET
                    viewModel.updatebodyInfo(MyBodyInfo())
                }
            }

            4 -> {
                fragment.showRecentHistory()
            }

            else -> {
                // Position 4 and every unlisted position both end in showRecentHistory.
                fragment.showRecentHistory()
            }
        }
    }
}
