/*
 * Click handler for an OptionSheetFragment's buttons: the index given at construction picks which
 * OptionSelectListener action receives the fragment's current position, and the fragment is then
 * dismissed.
 */
package app.chronometer.ui;

import android.view.View;

public final class DialogActionListener implements View.OnClickListener {
	public final int index;
    public final OptionSheetFragment dialog;

    public DialogActionListener(OptionSheetFragment fragment, int index) {
		this.index = index;
        this.dialog = fragment;
    }

    public void onClick(View view) {
		// Index 0 moves up, 1 edits, 2 duplicates and any other value removes; a null callback
		// skips the action but the fragment is still dismissed, so the sheet closes either way.
		switch (index) {
			case 0: {
				OptionSheetFragment d = this.dialog;
        		OptionSelectListener listener = d.getCallback();
        		if (listener != null) {
					listener.onMoveUp(d.getPosition());
				}
				d.dismiss();
				break;
			}
			case 1: {
				OptionSheetFragment d = this.dialog;
        		OptionSelectListener listener = d.getCallback();
        		if (listener != null) {
					listener.onEdit(d.getPosition());
				}
				d.dismiss();
				break;
			}
			case 2: {
				OptionSheetFragment d = this.dialog;
        		OptionSelectListener listener = d.getCallback();
        		if (listener != null) {
					listener.onDuplicate(d.getPosition());
				}
				d.dismiss();
				break;
			}
			default: {
				OptionSheetFragment d = this.dialog;
        		OptionSelectListener listener = d.getCallback();
        		if (listener != null) {
					listener.onRemove(d.getPosition());
				}
				d.dismiss();
				break;
			}
		}
    }
}
