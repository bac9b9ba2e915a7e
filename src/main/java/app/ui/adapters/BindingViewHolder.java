/*
 * Recycler view holder carrying an AppRatingPrompt binding field, null until someone sets it.
 */
package app.ui.adapters;

import android.view.View;

public final class BindingViewHolder extends app.recycler.BaseViewHolder {
    public app.analytics.AppRatingPrompt binding;

    public BindingViewHolder(View itemView) {
        super(itemView);
    }
}
