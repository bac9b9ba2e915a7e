package app.stats

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of a statistics row (chart card): its views as the adapter looked them up; kind tells the row type. */
class ItemStatisticsBinding(
    @JvmField val rootView: View,
    @JvmField val card: View,
    @JvmField val constraintBlurInfo: View,
    @JvmField val constraintPaiBlur: View,
    @JvmField val premiumIcon: View,
    @JvmField val lineChart: View,
    @JvmField val valueText: View,
    @JvmField val unitText: View,
    @JvmField val titleText: View,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
