/*
 * Recycler view holder carrying a PlanItemBinding header field, null until someone sets it.
 */
package app.ui.adapters;

import android.view.View;

public final class HeaderViewHolder extends app.recycler.BaseViewHolder {
    public app.binding.PlanItemBinding headerBinding;

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
