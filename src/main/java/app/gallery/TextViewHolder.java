package app.gallery;

import android.view.View;
import android.widget.TextView;

import app.recycler.BaseViewHolder;

/**
 * A single text row. textView stays null until onCreateViewHolder assigns it.
 */
public final class TextViewHolder extends BaseViewHolder {
    public TextView textView;

    public TextViewHolder(View view) {
        super(view);
    }
}
