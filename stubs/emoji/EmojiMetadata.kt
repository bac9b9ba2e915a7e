// Stand-in for emoji2's renamed per-emoji metadata view, reached only by core/BodyInfoRepository's kind 17.
package emoji

import core.BodyInfoRepository

/** Item [index] of the repository's metadata list (its target). */
class EmojiMetadata(@JvmField val repo: BodyInfoRepository, @JvmField val index: Int) {
    /** The list's field-6 vector of tables, element [index]. */
    fun getMetadataItem(): GlyphMetadata {
        val list = repo.target as GlyphMetadata
        val field = list.a(6) + list.a
        val element = list.d.getInt(field) + field + 4 + index * 4
        return GlyphMetadata(list.d, element + list.d.getInt(element))
    }

    /** Each item stands for the one code point its id field holds (the repository reads it so). */
    fun getCodepointsLength(): Int = 1

    fun getCodepointAt(position: Int): Int {
        val item = getMetadataItem()
        val offset = item.a(4)
        return if (offset != 0) item.d.getInt(offset + item.a) else 0
    }
}
