package app.editor.listeners;

import android.view.View;

/**
 * Callback fired when the user asks to remove a view from the editor.
 */
public interface RemoveViewListener {

    /**
     * Receives the view to remove. Removing it is left to the implementation.
     */
    void onRemoveView(View view);
}
