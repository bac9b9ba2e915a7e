/*
 * Copies each change of the watched text into a target TextView. Only onTextChanged acts, and it
 * acts the same for every mode. The before and after callbacks and the private helpers do nothing,
 * so edits flow one way only, from the watched field to the target.
 */
package app.editor.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * A {@link TextWatcher} that copies the watched text into the given
 * {@link TextView} whenever it changes.
 */
public final class MirrorTextWatcher implements TextWatcher {

    public final int mode;
    public final TextView textView;

    /**
     * The mode only selects a switch branch, and no value changes what is copied.
     */
    public MirrorTextWatcher(TextView textView, int mode) {
        this.mode = mode;
        this.textView = textView;
    }

    private void updateEditable(Editable editable) {
    }

    private void onCharsChanged(int start, int before, int count, CharSequence text) {
    }

    private void notifyEditable(Editable editable) {
    }

    private void onCharsReplaced(int start, int before, int count, CharSequence text) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (mode) {
            default:
                // toString takes a snapshot of the text at this moment, so the target gets a
                // String of its own rather than the live CharSequence still being edited.
                textView.setText(text.toString());
                break;
            case 0:
                textView.setText(text.toString());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int before, int count) {
        switch (mode) {
            default:
                break;
            case 0:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode) {
            default:
                break;
            case 0:
                break;
        }
    }
}
