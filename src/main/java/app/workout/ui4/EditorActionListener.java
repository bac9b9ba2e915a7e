/*
 * Editor-action listener that reacts only to actionId 6, which is EditorInfo.IME_ACTION_DONE, and
 * then returns true to mark the action handled. caseId 1 clicks skipButton; case 0 and any other
 * value move focus to nameInput.
 */
package app.workout.ui4;

import android.view.KeyEvent;
import android.widget.TextView;

import app.binding2.ExerciseEditBinding;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int caseId;
    public final ExerciseEditBinding binding;

    public EditorActionListener(ExerciseEditBinding exerciseEditBinding, int caseId) {
        this.caseId = caseId;
        this.binding = exerciseEditBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        switch (this.caseId) {
            case 0:
                // Any other action returns false, so the text view's default handling still runs.
                if (actionId != 6) {
                    return handled;
                }
                this.binding.nameInput.requestFocus();
                return true;
            case 1:
                if (actionId != 6) {
                    return handled;
                }
                this.binding.skipButton.performClick();
                return true;
            default:
                if (actionId != 6) {
                    return handled;
                }
                this.binding.nameInput.requestFocus();
                return true;
        }
    }
}
