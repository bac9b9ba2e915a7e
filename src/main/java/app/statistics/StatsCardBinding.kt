package app.statistics

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.github.mikephil.charting.charts.LineChart

/**
 * The views of one statistics card (title, value and unit, period, chart, lock and blur layers), looked
 * up once: the blurred card moves its info layer out of the card's tree into a compose view.
 */
class StatsCardBinding(private val rootView: View) : ViewBinding {
    val cont: View = rootView.findViewById(R.id.cont)
    val tvInfoTitle: TextView = rootView.findViewById(R.id.tvInfoTitle)
    val textViewInfo: TextView = rootView.findViewById(R.id.textViewInfo)
    val textViewInfoUnit: TextView = rootView.findViewById(R.id.textViewInfoUnit)
    val tvInfoDay: TextView = rootView.findViewById(R.id.tvInfoDay)
    val tvNoChart: TextView = rootView.findViewById(R.id.tvNoChart)
    val lineChart: LineChart = rootView.findViewById(R.id.lineChart)
    val imageViewLock: View = rootView.findViewById(R.id.imageViewLock)
    val constraintPaiBlur: ViewGroup = rootView.findViewById(R.id.constraintPaiBlur)
    val constraintBlurInfo: View = rootView.findViewById(R.id.constraintBlurInfo)

    override fun getRoot(): View = rootView
}
