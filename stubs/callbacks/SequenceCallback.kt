// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (emoji2 processing).
package callbacks

import emoji.EmojiGlyph
import emoji.ProcessCallback

/** Marks the glyph of an exact [sequence] match (kind 4) as one to keep, flag bit 4. */
class SequenceCallback(@JvmField val sequence: String, @JvmField val kind: Int, @JvmField var found: Boolean) : ProcessCallback {
    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        if (start == 0 && end == this.sequence.length) {
            glyph.flags = glyph.flags or 4
            found = true
        }
        return true
    }

    override fun getResult(): Any? = found
}
