// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (emoji2 metadata and processing).
package emoji

import android.text.TextPaint
import java.nio.ByteBuffer

/** A table entry of the emoji metadata: [d] its buffer, [a] its position. */
class GlyphMetadata(@JvmField val d: ByteBuffer, @JvmField val a: Int) {
    /** The position of field [vtableOffset] in the table, or 0 when absent. */
    fun a(vtableOffset: Int): Int {
        val vtable = a - d.getInt(a)
        return if (vtableOffset < d.getShort(vtable)) d.getShort(vtable + vtableOffset).toInt() else 0
    }
}

/** One emoji: its metadata entry and cached glyph-check flags. */
class EmojiGlyph(private val item: GlyphMetadata) {
    @JvmField var flags: Int = 0
    fun getMetadataItem(): GlyphMetadata = item
}

/** Checks whether the system font draws a sequence. */
class GlyphChecker(@JvmField val paint: TextPaint = TextPaint()) {
    companion object {
        @JvmField
        val stringBuilder: ThreadLocal<StringBuilder?> = ThreadLocal()
    }
}

/** Walk state over the code-point tree while scanning text. */
class EmojiStateMachine(@JvmField val rootNode: MetadataNode) {
    @JvmField var state: Int = 1
    @JvmField var currentNode: MetadataNode = rootNode
    @JvmField var flushNode: MetadataNode = rootNode
    @JvmField var depth: Int = 0
    @JvmField var lastCodepoint: Int = 0

    fun reset() {
        state = 1
        currentNode = rootNode
        depth = 0
    }

    /** An emoji may end here when it is a single code point, or when the last code point was a variation selector. */
    fun isFlushable(): Boolean = currentNode.data != null && (depth > 1 || lastCodepoint == 0xFE0F)
}

/** Receives each emoji found; [getResult] gives what processing returns. */
interface ProcessCallback {
    fun handleEmoji(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean
    fun getResult(): Any?
}

typealias EmojiReplacementSpan = androidx.emoji2.text.EmojiSpan
