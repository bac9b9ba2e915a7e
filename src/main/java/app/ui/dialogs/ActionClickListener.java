/*
 * Handles clicks for a CameraPermissionFragment. Kind 0 only dismisses it. Any other kind first
 * runs the fragment's callback, when one is set, and then dismisses it.
 */
package app.ui.dialogs;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final CameraPermissionFragment owner;

    public ActionClickListener(CameraPermissionFragment cameraPermissionFragment, int kind) {
        this.kind = kind;
        this.owner = cameraPermissionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                CameraPermissionFragment cameraPermissionFragment = this.owner;
                Function0<Unit> function0 = cameraPermissionFragment.getCallback();
                if (function0 != null) {
                    function0.invoke();
                }
                // Dismissal comes after the callback, so the callback runs while the fragment is
                // still showing. A null callback skips straight to this line.
                cameraPermissionFragment.dismiss();
                return;
        }
    }
}
