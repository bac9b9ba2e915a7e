/*
 * Handles clicks for an InfoFragment. Kind 0 only dismisses it. Any other kind first invokes the
 * fragment's allowClickListener field, if set, and then dismisses.
 */
package app.ui.dialogs;

import android.view.View;

import dranenia.AllowClickListener;

public final class DismissOrInvokeClickListener implements View.OnClickListener {
    public final int kind;
    public final InfoFragment owner;

    public DismissOrInvokeClickListener(InfoFragment infoFragment, int i) {
        this.kind = i;
        this.owner = infoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                InfoFragment infoFragment = this.owner;
                // The field is read on each click, so a null value skips straight to dismissal.
                AllowClickListener allowClickListener = infoFragment.allowClickListener;
                if (allowClickListener != null) {
                    allowClickListener.invoke();
                }
                infoFragment.dismiss();
                return;
        }
    }
}
