package app.statistics

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.github.mikephil.charting.charts.LineChart

/** The views of one statistics card (title, value and unit, period, chart, lock and blur layers). */
class StatsCardBinding(private val rootView: View) : ViewBinding {
    val cont: View get() = rootView.findViewById(R.id.cont)
    val tvInfoTitle: TextView get() = rootView.findViewById(R.id.tvInfoTitle)
    val textViewInfo: TextView get() = rootView.findViewById(R.id.textViewInfo)
    val textViewInfoUnit: TextView get() = rootView.findViewById(R.id.textViewInfoUnit)
    val tvInfoDay: TextView get() = rootView.findViewById(R.id.tvInfoDay)
    val tvNoChart: TextView get() = rootView.findViewById(R.id.tvNoChart)
    val lineChart: LineChart get() = rootView.findViewById(R.id.lineChart)
    val imageViewLock: View get() = rootView.findViewById(R.id.imageViewLock)
    val constraintPaiBlur: ViewGroup get() = rootView.findViewById(R.id.constraintPaiBlur)
    val constraintBlurInfo: View get() = rootView.findViewById(R.id.constraintBlurInfo)

    override fun getRoot(): View = rootView
}
