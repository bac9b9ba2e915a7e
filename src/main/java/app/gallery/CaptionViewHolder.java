/*
 * Holder with an image, a caption text and a clickable container view; the creating adapter fills
 * all three fields after construction.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.BaseViewHolder;

public final class CaptionViewHolder extends BaseViewHolder {
    public View container;
    public ImageView image;
    public TextView caption;

    public CaptionViewHolder(View view) {
        super(view);
    }
}
