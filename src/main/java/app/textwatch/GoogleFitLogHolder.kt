package app.textwatch

import android.widget.EditText
import androidx.emoji2.text.EmojiCompat
import java.lang.ref.WeakReference

/**
 * FormattingTextWatcher's (mode 0) load callback: once the emoji data has loaded, the whole text of
 * the EditText is formatted. The view is held weakly, so a registered callback does not keep it alive.
 */
class GoogleFitLogHolder(editText: EditText) : EmojiCompat.InitCallback() {
    private val editText = WeakReference(editText)

    override fun onInitialized() = FormattingTextWatcher.reformatPreservingSelection(editText.get(), 1)

    override fun onFailed(throwable: Throwable?) = FormattingTextWatcher.reformatPreservingSelection(editText.get(), 2)
}
