// Stand-in for the decompiled handle on emoji2's EmojiCompat that app.editor.SwitchDelegate.loadedState() reads; hands on to EmojiCompat.
package app.emoji

import androidx.emoji2.text.EmojiCompat

class EmojiLoader private constructor(private val compat: EmojiCompat) {
    fun loadState(): Int = compat.loadState

    fun registerInitCallback(callback: EmojiCompat.InitCallback) = compat.registerInitCallback(callback)

    companion object {
        @JvmStatic
        fun get(): EmojiLoader = EmojiLoader(EmojiCompat.get())
    }
}
