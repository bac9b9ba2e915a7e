/*
 * Click listener whose kind, fixed at construction, picks one of four branches in onClick. Each
 * branch only reads a view-type constant from SerieViewHolder or SeriesViewHolder into a local,
 * and kind 0 runs no branch, so a click changes no state here.
 */
package app.discovery;

import android.view.View;

import app.workout.ui4.SerieViewHolder;
import app.workout.ui4.SerieViewHolder3;
import app.workout.ui4.SeriesViewHolder;

public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;

    public IndexedClickListener(int n) {
        this.kind = n;
    }

    private void ignoreTap(View view) {
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        int n2 = SerieViewHolder.TYPE_NONE;
                    } else {
                        int n3 = SerieViewHolder.TYPE_NONE;
                    }
                } else {
                    int n4 = SeriesViewHolder.DEFAULT_VIEW_TYPE;
                }
            } else {
                int n5 = SerieViewHolder.TYPE_NONE;
            }
        }
    }
}
