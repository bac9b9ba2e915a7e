/*
 * Holder for a popup title row. The constructor leaves its text and icon view fields null.
 */
package app.popup;

import android.view.View;
import android.widget.TextView;

import app.recycler.BaseViewHolder;

public final class TitleViewHolder extends BaseViewHolder {
    public TextView titleView;
    public View iconView;

    public TitleViewHolder(View view) {
        super(view);
    }
}
