package app.charts

/**
 * The chart value formatter the app's formatters extend, with one-argument label methods: the
 * chart asks b() for value labels and a() for axis labels, which come here. By default every
 * label is the formatted value.
 */
open class ApplyClickListener : J4.e_2() {
    open fun getFormattedValue(value: Float): String = super.b(value)

    open fun getAxisLabel(value: Float): String = getFormattedValue(value)

    open fun getPieLabel(value: Float): String = getFormattedValue(value)

    override fun b(value: Float): String = getFormattedValue(value)

    override fun a(value: Float): String = getAxisLabel(value)

    override fun getPieLabel(value: Float, entry: com.github.mikephil.charting.data.PieEntry?): String =
        getPieLabel(value)
}
