/*
 * Holder for one thumbnail ImageView, filled in by EditorGalleryAdapter after construction.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import app.recycler.BaseViewHolder;

public final class ThumbnailHolder extends BaseViewHolder {
    public ImageView image;

    public ThumbnailHolder(View view) {
        super(view);
    }
}
