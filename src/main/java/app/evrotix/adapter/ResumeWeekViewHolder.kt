package app.evrotix.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.phase.BaseCardBinding
import app.phase.StatsCardBinding2
import app.billing2.AppHelpers.readLongPref
import app.workout2.ResumeWeekModel
import java.util.Calendar

class ResumeWeekViewHolder(val adapter: EvroTixAdapter, val binding: BaseCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindResumeWeek(data: ResumeWeekModel) {
        val context = binding.root.context
        val sharedPreferences = context.getSharedPreferences(
            context.packageName, Context.MODE_PRIVATE
        )
        // Pro while the activation code has not expired or a lifetime/PRO flag is stored
        val dueDate = readLongPref(context, 0, "data_codigo_ativacao", -1L)
        // Stored on the adapter so other holders read the same result. With no saved date, the -1
        // default is never later than now.
        adapter.isPro = Calendar.getInstance().timeInMillis < dueDate
                || sharedPreferences.getBoolean("isLifetimePro", false)
                || sharedPreferences.getBoolean("isPRO", false)
        // Throws ClassCastException unless this holder was built with a StatsCardBinding2.
        val statsBinding = binding as StatsCardBinding2
        statsBinding.stats = data
        binding.presenter = adapter.viewModel

        binding.firstCard.setOnClickListener(WeekActionClickListener(adapter, 1))
    }

}
