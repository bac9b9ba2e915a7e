package retrospective

/** One retrospective page: its type and the data it shows (none for the introduction). */
data class RetrospectivePage(val pageType: PageType, val data: Any? = null)
