package app.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.github.mikephil.charting.charts.LineChart
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * The typed views of a measurement chart row, whichever of the three row bindings inflated it.
 * Each view is looked up by id on first use, so a row shape without one of them only fails when
 * its holder touches that view.
 */
class ChartRowBinding(inflated: ViewBinding) : ViewBinding {
    private val rootView: View = inflated.root

    val chartContentLayout: View by lazy { rootView.findViewById(R.id.chartContentLayout) }
    val emptyLayout: View by lazy { rootView.findViewById(R.id.emptyLayout) }
    val viewLineCollapsedBottom: View by lazy { rootView.findViewById(R.id.viewLineCollapsedBottom) }
    val viewLineLeft: View by lazy { rootView.findViewById(R.id.viewLineLeft) }
    val viewLineRight: View by lazy { rootView.findViewById(R.id.viewLineRight) }
    val contentBackground: View by lazy { rootView.findViewById(R.id.contentBackground) }
    val bottomLine: View by lazy { rootView.findViewById(R.id.bottomLine) }
    val bottomViewEmpty: View by lazy { rootView.findViewById(R.id.bottomViewEmpty) }
    val topBackground: View by lazy { rootView.findViewById(R.id.topBackground) }
    val layoutTwo: View by lazy { rootView.findViewById(R.id.layoutTwo) }
    val card: View by lazy { rootView.findViewById(R.id.card) }
    val container: View by lazy { rootView.findViewById(R.id.container) }
    val image: ImageView by lazy { rootView.findViewById(R.id.image) }
    val title: TextView by lazy { rootView.findViewById(R.id.title) }
    val startLabel: TextView by lazy { rootView.findViewById(R.id.startLabel) }
    val middleLabel: TextView by lazy { rootView.findViewById(R.id.middleLabel) }
    val endLabel: TextView by lazy { rootView.findViewById(R.id.endLabel) }
    val valueText: TextView by lazy { rootView.findViewById(R.id.valueText) }
    val unitText: TextView by lazy { rootView.findViewById(R.id.unitText) }
    val measuresChart: LineChart by lazy { rootView.findViewById(R.id.measuresChart) }

    override fun getRoot(): View = rootView
}
