/*
 * Holder for one ImageView, which MultiModeAdapter sets after constructing the holder.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import app.recycler.BaseViewHolder;

public final class IconHolder extends BaseViewHolder {
    public ImageView icon;

    public IconHolder(View view) {
        super(view);
    }
}
