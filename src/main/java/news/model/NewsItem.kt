package news.model

/** One row of the news list that NewsAdapter binds: title and body string resources, and an optional icon drawable. */
data class NewsItem(val titleRes: Int, val bodyRes: Int, val iconRes: Int?)
