/*
 * Focuses a text field and raises the soft keyboard in two hops: mode 0 finds the hosting activity
 * from the field's context and posts a mode 1 copy to its UI thread, mode 1 focuses the field and
 * asks the input method manager to show the keyboard, and any other mode only requests focus.
 */
package app.exercise.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity;

public final class FocusKeyboardRunnable implements Runnable {
    public final int mode;
    public final TextInputEditText textField;

    public FocusKeyboardRunnable(TextInputEditText textInputEditText, int mode) {
        this.mode = mode;
        this.textField = textInputEditText;
    }

    @Override
    public final void run() {
        InputMethodManager inputMethodManager = null;
        Activity activity = null;
        TextInputEditText textField = this.textField;
        switch (mode) {
            case 0: {
                // Reposts itself on the UI thread in mode 1, which shows the keyboard.
                int flag = ExerciseFilterActivity.DEFAULT_FLAG;
                Context context = textField.getContext();
                // If the field's context is not itself an Activity, for example a plain wrapper
                // around one, nothing is posted and the keyboard is not shown.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    activity.runOnUiThread(new FocusKeyboardRunnable(textField, 1));
                }
                return;
            }
            case 1: {
                int flag = ExerciseFilterActivity.DEFAULT_FLAG;
                textField.requestFocus();
                // The service name is the string value of Context.INPUT_METHOD_SERVICE; a
                // non-matching result leaves the manager null and skips the show call.
                Object systemService = textField.getContext().getSystemService("input_method");
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                }
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(textField, InputMethodManager.SHOW_IMPLICIT);
                    return;
                }
                return;
            }
            default: {
                textField.requestFocus();
                return;
            }
        }
    }
}
