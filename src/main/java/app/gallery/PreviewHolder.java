/*
 * Holder with one preview ImageView, which SimpleOptionAdapter assigns after construction.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import app.recycler.BaseViewHolder;

public final class PreviewHolder extends BaseViewHolder {
    public ImageView preview;

    public PreviewHolder(View view) {
        super(view);
    }
}
