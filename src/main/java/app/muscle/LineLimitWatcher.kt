/*
 * Caps the note editor's line count by undoing any change that both pushes it past maxLines and
 * lengthens the text. It restores the last accepted text and moves the cursor to its end.
 */
package app.muscle

import android.text.Editable
import android.text.TextWatcher

/** Reverts text growth once the editor exceeds [maxLines] lines. */
internal class LineLimitWatcher(
    private var textBeforeChange: String,
    private val dialog: NoteDialogFragment,
    private val maxLines: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val dialog1 = this.dialog
        val lineCount = dialog1.binding!!.tertiaryView.lineCount
        val textBefore = this.textBeforeChange
        val length = s?.length ?: 0
        // Deletions are kept even while over the limit, so an over-long note can still shrink.
        if (lineCount > this.maxLines && length > textBefore.length) {
            // This setText fires onTextChanged again, but the length is no longer greater, so the
            // restored text is stored and the recursion stops.
            dialog1.binding!!.tertiaryView.setText(textBefore)
            dialog1.binding!!.tertiaryView.setSelection(textBefore.length)
        } else {
            this.textBeforeChange = s?.toString() ?: ""
        }
    }
}
