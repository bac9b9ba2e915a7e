/*
 * Recycler view holder carrying a HomeViewBinding item field, null until set.
 */
package app.ui.adapters;

import android.view.View;

public final class ItemViewHolder extends app.recycler.BaseViewHolder {
    public app.binding.HomeViewBinding itemBinding;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
