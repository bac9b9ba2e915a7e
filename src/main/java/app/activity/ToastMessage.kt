/*
 * A StatsEvent that carries a single message string, alongside DownloadPDF.
 */
package app.activity

data class ToastMessage(val message: String) : StatsEvent()
