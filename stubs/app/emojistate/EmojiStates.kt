// Stand-ins for the emoji-loaded states app.editor.SwitchDelegate.loadedState() returns: a fixed state, and the
// callback that turns the observed state true once EmojiCompat has loaded.
package app.emojistate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.emoji2.text.EmojiCompat

class FixedState(override val value: Boolean) : State<Boolean>

class LoadCallback(private val state: MutableState<Boolean>, private val owner: Any?) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
    }
}
