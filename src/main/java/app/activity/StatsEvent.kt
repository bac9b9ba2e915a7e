package app.activity

/** One-time event of the statistics screen (ActivityFragmentViewModel.events): DownloadPDF or ToastMessage. */
sealed class StatsEvent
