/*
 * Recycler view holder carrying a BottomLineChartBinding section field, null until someone sets
 * it.
 */
package app.ui.adapters;

import android.view.View;

public final class SectionViewHolder extends app.recycler.BaseViewHolder {
    public app.analytics.BottomLineChartBinding sectionBinding;

    public SectionViewHolder(View itemView) {
        super(itemView);
    }
}
