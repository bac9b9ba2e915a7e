package textlayout

import paragraph.ParagraphSpec

/** A paragraph to lay out with at most maxLines lines within the packed Compose constraints. */
class TextLayoutSpec(
    val spec: ParagraphSpec,
    val maxLines: Int,
    val softWrap: Boolean,
    val constraints: Long
)
