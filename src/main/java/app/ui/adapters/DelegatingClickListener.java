package app.ui.adapters;

import dranenia.ExploreAdapter;
import android.view.View;
import app.bmi.TimelineModel;
import callbacks.ItemClickCallback;

/**
 * Click listener that hands its item and position to the host's
 * item-click callback. {@code kind} tells the binding sites apart.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    /**
     * Selects the binding site only; both branches of onClick make the same call, so every kind
     * behaves alike.
     */
    public final int kind;
    public final ExploreAdapter host;
    public final TimelineModel item;
    /**
     * Captured when the listener is built, so a row that has since moved still reports its old
     * position.
     */
    public final int position;

    public DelegatingClickListener(ExploreAdapter host, TimelineModel item, int position, int kind) {
        this.host = host;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((ItemClickCallback) host.onItemClick).invoke(item, position);
                return;
            default:
                ((ItemClickCallback) host.onItemClick).invoke(item, position);
                return;
        }
    }
}
