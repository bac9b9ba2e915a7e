// Stand-in for the decompiled handle on emoji2's EmojiCompat that app.textwatch.FormattingTextWatcher (mode 0, the
// emoji text watcher) reads; hands on to EmojiCompat.
package app.textformat

import androidx.emoji2.text.EmojiCompat

class TextFormatter private constructor(private val compat: EmojiCompat) {
    /** EmojiCompat's load state: 0 loading, 1 loaded, 2 failed, 3 not started. */
    fun getState(): Int = compat.loadState

    /** Puts emoji spans on text[start, end) with the given replace strategy, no limit on the count. */
    fun process(start: Int, end: Int, replaceStrategy: Int, text: CharSequence?): CharSequence? =
        text?.let { compat.process(it, start, end, Int.MAX_VALUE, replaceStrategy) }

    fun registerCallback(callback: EmojiCompat.InitCallback) = compat.registerInitCallback(callback)

    companion object {
        @JvmStatic
        fun isConfigured(): Boolean = EmojiCompat.isConfigured()

        @JvmStatic
        fun getInstance(): TextFormatter = TextFormatter(EmojiCompat.get())
    }
}
