/*
 * Presents a wrapped ListAdapter minus the entry at skipPosition. getCount is one less than the
 * wrapped count, and getItem shifts indices at or past skipPosition up by one.
 */
package spinner;

import android.content.Context;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SkipFirstAdapter extends BaseSpinnerAdapter {
    public final ListAdapter adapter;

    public SkipFirstAdapter(Context context, ListAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override // spinner.BaseSpinnerAdapter
    public Object itemAt(int index) {
        return this.adapter.getItem(index);
    }

    @Override // spinner.BaseSpinnerAdapter
    public List<?> getItems() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < getCount(); i++) {
            arrayList.add(getItem(i));
        }
        return arrayList;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.adapter.getCount() - 1;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        // For example, with wrapped items A, B, C and skipPosition 1, getItem(0) is A and
        // getItem(1) is C. An empty wrapped adapter gives a count of -1.
        return position >= this.skipPosition ? this.adapter.getItem(position + 1) : this.adapter.getItem(position);
    }
}
