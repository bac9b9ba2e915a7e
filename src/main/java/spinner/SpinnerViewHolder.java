/*
 * Caches a row's TextView so BaseSpinnerAdapter can reuse rows without findViewById.
 */
package spinner;

import android.widget.TextView;

public final class SpinnerViewHolder {
    public TextView textView;

    public SpinnerViewHolder() {
    }
}
