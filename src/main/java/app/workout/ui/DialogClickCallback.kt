package app.workout.ui

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import java.util.Calendar

/**
 * The clicks of EditExerciseHistoryFragment, chosen by kind: 0 closes, 1-4, 8 and 9 pick a type
 * card (the cards' ids are wired in onViewCreated), 5 changes the date (premium only), 6 and 7
 * remove or add a series row.
 */
class DialogClickCallback(
    val fragment: EditExerciseHistoryFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.dismiss()
            1 -> fragment.updateTypeSelection(2, -1)
            2 -> fragment.updateTypeSelection(0, -1)
            // Type 1 keeps its sub card; before one was chosen it takes sub card 1, as stored type 1 does.
            3 -> fragment.updateTypeSelection(1, if (fragment.currentSubType == -1) 1 else fragment.currentSubType)
            4 -> fragment.updateTypeSelection(1, 1)
            5 -> {
                if (!fragment.isPro) {
                    fragment.startActivity(Intent(fragment.requireContext(), LandingPageActivity::class.java))
                } else {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = fragment.dateMillis
                    DatePickerDialog(fragment.requireContext(), { _, year, month, day ->
                        calendar.set(year, month, day)
                        fragment.dateMillis = calendar.timeInMillis
                        fragment.dateLabel.setText(com.bumptech.glide.e_2.g(fragment.dateMillis))
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
                }
            }
            6 -> if (fragment.seriesCount > 1) fragment.setSeriesCount(fragment.seriesCount - 1)
            7 -> fragment.setSeriesCount(fragment.seriesCount + 1)
            8 -> fragment.updateTypeSelection(3, -1)
            else -> fragment.updateTypeSelection(1, 0)
        }
    }
}
