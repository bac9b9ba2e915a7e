package dialogs;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.ui.dialogs.ConfirmDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The delete confirmation the exercise list asks before removing an exercise: the app's ConfirmDialogFragment. */
public final class UnitUtils {
    public static final Companion Companion = new Companion();

    private UnitUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Asks [title]/[message] with [confirmText] on the positive button, which runs [onConfirm]. */
        public void showDeleteDialog(String title, String message, String confirmText, FragmentManager fragmentManager, Function0<Unit> onConfirm) {
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("description", message);
            args.putString("positiveButtonText", confirmText);
            ConfirmDialogFragment dialog = new ConfirmDialogFragment();
            dialog.setArguments(args);
            dialog.setCallback(onConfirm);
            dialog.show(fragmentManager, "DeleteDialog");
        }
    }
}
