/*
 * Binds the summary row for a phase. On each bind it recomputes the adapter's isPro flag from
 * stored preferences and sets the view model as the click handler. It picks the title from the
 * view model's percentage and sends card taps to WeekActionClickListener with action 0.
 */
package app.evrotix.adapter

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.galdeVik.pedro.gymWorkoutPlan.R
import databinding.ItemWorkoutResumeBinding
import java.util.Calendar
import app.workout2.PhaseSummaryItem
import u2.l0_2
import app.util6.WorkoutUtils.readLongPref

class ResumeStageViewHolder(
    val adapter: EvroTixAdapter,
    val binding: ItemWorkoutResumeBinding
) : l0_2(binding.root) {

    fun bind(resumeStageEvroTixModel: PhaseSummaryItem) {

        val context = binding.root.context
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(context.packageName, MODE_PRIVATE)
        val codActivateTime = readLongPref(context, 0, "data_codigo_ativacao", -1)
        val calendar = Calendar.getInstance()
        // isPro is true while now is before the stored activation timestamp, or when either
        // boolean flag is set. The default of -1 never beats the current time.
        adapter.isPro =
            calendar.timeInMillis < codActivateTime
                    || sharedPreferences.getBoolean("isLifetimePro", false)
                    || sharedPreferences.getBoolean("isPRO", false)

        binding.mStats = resumeStageEvroTixModel

        binding.setHandler(adapter.viewModel)

        // A null percentage counts as 0. Exactly 100 selects adapter_resume_workout, and every
        // other value selects adapter_resume_workout_finished.
        if ((adapter.viewModel.percentageLazy.value.d() ?: 0) == 100) {
            binding.mTitleView.setText(R.string.adapter_resume_workout)
        } else {
            binding.mTitleView.setText(R.string.adapter_resume_workout_finished)
        }

        // Action 0 advances to the next phase, or calls actionFinish when percentage is 100.
        binding.mRootCard.setOnClickListener(WeekActionClickListener(adapter, 0))
    }
}
