/*
 * Recycler view holder carrying a CardViewBinding footer field, null until someone sets it.
 */
package app.ui.adapters;

import android.view.View;

public final class FooterViewHolder extends app.recycler.BaseViewHolder {
    public app.binding.CardViewBinding footerBinding;

    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
