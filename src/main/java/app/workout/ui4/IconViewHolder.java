/*
 * View holder with a single icon view, which the constructor leaves null.
 */
package app.workout.ui4;

import android.view.View;
import android.widget.ImageView;

import app.recycler.BaseViewHolder;

public final class IconViewHolder extends BaseViewHolder {
    public ImageView icon;

    public IconViewHolder(View view) {
        super(view);
    }
}
