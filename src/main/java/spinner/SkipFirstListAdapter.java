/*
 * List-backed counterpart of SkipFirstAdapter. getCount and getItem hide the entry at
 * skipPosition, while itemAt and getItems use the full list unchanged.
 */
package spinner;

import android.content.Context;

import java.util.List;

public final class SkipFirstListAdapter extends BaseSpinnerAdapter {
    public final List<?> items;

    public SkipFirstListAdapter(Context context, List<?> items) {
        super(context);
        this.items = items;
    }

    @Override // spinner.BaseSpinnerAdapter
    public Object itemAt(int index) {
        return this.items.get(index);
    }

    @Override // spinner.BaseSpinnerAdapter
    public List<?> getItems() {
        // Returns the backing list itself, hidden entry included. By contrast, SkipFirstAdapter's
        // getItems copies only the visible items.
        return this.items;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size() - 1;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return position >= this.skipPosition ? this.items.get(position + 1) : this.items.get(position);
    }
}
