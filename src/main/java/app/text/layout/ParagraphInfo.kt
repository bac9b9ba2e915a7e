package app.text.layout

/**
 * Where one paragraph of a multi-paragraph text sits: its character range (startIndex until
 * endIndex) and its line range (startLineIndex until endLineIndex).
 */
class ParagraphInfo(
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField val startLineIndex: Int,
    @JvmField val endLineIndex: Int
)
