package app.path

import com.google.android.material.slider.LabelFormatter

/** Kind 28: the filter sheet's intensity slider label, its 0 to 100 value as a percentage (40 shows "40%"). */
class ChipViewHolder(@JvmField val kind: Int) : LabelFormatter {
    override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
}
