package app.pictures

/** One picture offered in a picture list: source is its file path. */
data class PictureOption(val source: String)
