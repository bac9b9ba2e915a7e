/*
 * A StatsEvent that carries the PDF report's figures: downloadPdf fills in the names, the period
 * label, the per-day stats and the weight unit.
 */
package app.activity

data class DownloadPDF(
    val stringMuscles: String,
    val names: ArrayList<String>,
    val datePeriod: String,
    val entries_pieChart_equipamentos: Pair<*, *>,
    val relatorioTreinoObjectAdapterArrayList: ArrayList<*>,
    val chartDataList: ArrayList<*>,
    val previousPeriodChartDataList: ArrayList<*>,
    val unitType: String,
) : StatsEvent()
