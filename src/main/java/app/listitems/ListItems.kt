package app.listitems

/** A numbered row: shown as "number. title" over its description. */
data class ListItem(val number: Int, val title: String, val description: String)

/** A section heading with a caption under it. */
data class SectionItem(val title: String, val caption: String)

/** A plain title row. */
data class TitleItem(val title: String)

/** A row with a picture loaded from imageUrl; showDivider 0 hides the divider under it. */
data class ImageItem(
    val title: String,
    val subtitle: String,
    val detail: String,
    val imageUrl: String,
    val showDivider: Int,
)
