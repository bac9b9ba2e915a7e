/*
 * Handles item clicks for four kinds of owner, picked by kind: a MaterialSpinner popup, a
 * ListSpinnerHolder, a MaterialAutoCompleteTextView drop-down and an ExerciseDetailAction list.
 * Each branch turns the clicked position into the owner's selection. Every branch except kind 1
 * ends with a dismiss call.
 */
package spinner;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import holder.ExerciseDetailAction;
import holder.StatisticsClickListener;
import lists.ListSpinnerBase;
import lists.ListSpinnerHolder;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;

    public SpinnerItemClickListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                MaterialSpinner materialSpinner = (MaterialSpinner) this.owner;
                int i2 = materialSpinner.v;
                // The adapter hides the selected entry, so positions from it onward are shifted by one
                if (i >= i2 && i < materialSpinner.b.getCount()) {
                    i++;
                }
                // For example, with v at 1 and b.getCount() at 3, a click at position 1 becomes 2,
                // while a click at 0 stays 0. This shifted value is stored in v and passed to
                // itemAt and to the listener.
                materialSpinner.v = i;
                materialSpinner.i = false;
                Object itemAt = materialSpinner.b.itemAt(i);
                // skipPosition is the field that the BaseSpinnerAdapter subclasses use to decide
                // which full-list entry getItem hides.
                materialSpinner.b.skipPosition = i;
                materialSpinner.setText(itemAt.toString());
                if (!materialSpinner.f) {
                    materialSpinner.a(false);
                }
                materialSpinner.c.dismiss();
                OnSpinnerItemSelectedListener onSpinnerItemSelectedListener = materialSpinner.a;
                if (onSpinnerItemSelectedListener != null) {
                    onSpinnerItemSelectedListener.onItemSelected(i, itemAt);
                    return;
                }
                return;
            case 1:
                ListSpinnerBase listSpinner = (ListSpinnerHolder) this.owner;
                // Forwards the raw position and the list view's item at that position, with no
                // index shifting.
                listSpinner.selectionHandler.onItemPicked(i, listSpinner.listView.getItemAtPosition(i));
                return;
            case 2:
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) this.owner;
                Object obj = null;
                // For a negative position, the item comes from the drop-down's selected item while
                // the popup shows; otherwise it stays null.
                if (i < 0) {
                    StatisticsClickListener statisticsClickListener = materialAutoCompleteTextView.e;
                    if (statisticsClickListener.popup.isShowing()) {
                        obj = statisticsClickListener.dropDownList.getSelectedItem();
                    }
                } else {
                    obj = materialAutoCompleteTextView.getAdapter().getItem(i);
                }
                MaterialAutoCompleteTextView.a(materialAutoCompleteTextView, obj);
                AdapterView.OnItemClickListener onItemClickListener = materialAutoCompleteTextView.getOnItemClickListener();
                StatisticsClickListener listPopup = materialAutoCompleteTextView.e;
                if (onItemClickListener != null) {
                    // A missing view or negative position is replaced by the drop-down's selected
                    // view, position and id. When the popup is hidden, null, -1 and Long.MIN_VALUE
                    // are used instead.
                    if (view == null || i < 0) {
                        view = listPopup.popup.isShowing() ? listPopup.dropDownList.getSelectedView() : null;
                        i = !listPopup.popup.isShowing() ? -1 : listPopup.dropDownList.getSelectedItemPosition();
                        if (!listPopup.popup.isShowing()) {
                            j = Long.MIN_VALUE;
                        } else {
                            j = listPopup.dropDownList.getSelectedItemId();
                        }
                    }
                    onItemClickListener.onItemClick(listPopup.dropDownList, view, i, j);
                }
                // The drop-down is dismissed whether or not a click listener was set.
                listPopup.dismiss();
                return;
            default:
                ExerciseDetailAction exerciseDetailAction = (ExerciseDetailAction) this.owner;
                AdapterView spinnerView = exerciseDetailAction.spinnerView;
                spinnerView.setSelection(i);
                // The selection is always updated first; performItemClick runs only when a
                // listener is set.
                if (spinnerView.getOnItemClickListener() != null) {
                    spinnerView.performItemClick(view, i, exerciseDetailAction.listAdapter.getItemId(i));
                }
                exerciseDetailAction.dismiss();
                return;
        }
    }
}
