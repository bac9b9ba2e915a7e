package app.bmi

/** A measure card under the names the measures screen builds it with (no reading yet: null). */
fun MeasurementData(title: String, type: String, measure: Float?, unit: String, measureEvolution: List<ChartMeasureModel>) =
    MeasurementData(name = title, type = type, value = measure, unit = unit, measureHistory = measureEvolution)

/** One dated reading of a measure's chart; a record without that reading gives -1 (left off the chart). */
fun ChartMeasureModel(title: String, date: Long, measure: Float?) =
    ChartMeasureModel(name = title, date = date, value = measure ?: -1f)
