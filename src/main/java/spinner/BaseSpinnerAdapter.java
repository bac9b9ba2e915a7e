/*
 * Base for spinner adapters that show one text row per item and hide one entry chosen by
 * skipPosition. The two subclasses here supply getCount and getItem with the skip applied, and
 * itemAt without it. getView inflates a fixed row layout once per recycled view and caches its
 * TextView in a SpinnerViewHolder tag.
 */
package spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public abstract class BaseSpinnerAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Full-list index of the hidden entry. Being an int field it starts at 0, so the first entry
     * is hidden until this changes.
     */
    public int skipPosition;
    public int textColor;

    public abstract List<?> getItems();

    public abstract Object itemAt(int index);

    public BaseSpinnerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            Context context = this.context;
            convertView = LayoutInflater.from(context).inflate(2131558870, parent, false);
            textView = (TextView) convertView.findViewById(2131364630);
            // Text color and direction are set only when a row is inflated; recycled rows keep the
            // values they had.
            textView.setTextColor(this.textColor);
            if (context.getResources().getConfiguration().getLayoutDirection() == 1) {
                textView.setTextDirection(4);
            }
            SpinnerViewHolder spinnerViewHolder = new SpinnerViewHolder();
            spinnerViewHolder.textView = textView;
            convertView.setTag(spinnerViewHolder);
        } else {
            textView = ((SpinnerViewHolder) convertView.getTag()).textView;
        }
        textView.setText(getItem(position).toString());
        return convertView;
    }
}
